package com.dw.bianmin.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * Part of the stand-in server: the backend's data and endpoints. The data lives in one plain file,
 * stubs/server/data.json ("{host}" in it stands for the server's address), loaded into memory;
 * every answer is computed from it and the request.
 */
class Backend {

    static final File DIR = new File(System.getProperty("bianmin.stubdir", "stubs/server"));

    interface Endpoint {
        JsonElement call(JsonObject data, Session session);
    }

    static class Session {
        final JsonObject user;
        final String key;
        /** When the token expires: the setting bianmin.sessionSeconds after login (default a week). */
        final long expires = System.currentTimeMillis() + 1000 * Long.getLong("bianmin.sessionSeconds", 7 * 24 * 3600);

        Session(JsonObject user, String key) {
            this.user = user;
            this.key = key;
        }
    }

    static class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final StubServer server;
    final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** The verification codes sent, by mobile and type: the SMS gateway's stand-in. */
    final Map<String, String> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    JsonObject db;

    Backend(StubServer server) throws IOException {
        this.server = server;
        load();
        register();
        HomeApi.register(this);
        MerchantApi.register(this);
        AccountApi.register(this);
        GoodsOrderApi.register(this);
        BianminApi.register(this);
        TravelApi.register(this);
        PointsApi.register(this);
    }

    synchronized void load() throws IOException {
        String text = new String(Files.readAllBytes(new File(DIR, "data.json").toPath()), StandardCharsets.UTF_8);
        db = JsonParser.parseString(text.replace("{host}", server.baseUrl)).getAsJsonObject();
        sessions.clear();
        codes.clear();
    }

    Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    synchronized JsonObject call(String method, JsonObject data, Session session) {
        Endpoint endpoint = endpoints.get(method);
        if (endpoint == null) {
            throw new ApiError("19", "系统异常");
        }
        return ok(endpoint.call(data, session));
    }

    static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("resultCode", "1");
        reply.addProperty("msg", "成功");
        reply.add("data", data);
        return reply;
    }

    String page(String name) {
        JsonObject pages = db.getAsJsonObject("pages");
        return pages.has(name) ? pages.get(name).getAsString() : null;
    }

    // ---------------------------------------------------------------- endpoints

    private void register() {
        endpoints.put("requestLogin", (d, s) -> {
            JsonObject user = find(db.getAsJsonArray("users"), u -> str(u, "mobile").equals(str(d, "mobile")));
            if (user == null || !str(user, "password").equals(str(d, "password"))) {
                throw new ApiError("3", "用户名或密码错误");
            }
            return newSession(user);
        });
        endpoints.put("requestCode", (d, s) -> {
            String mobile = str(d, "mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new ApiError("4", "请填写正确的手机号码");
            }
            boolean known = AccountApi.byMobile(this, mobile) != null;
            if (AccountApi.CODE_REGISTER.equals(str(d, "type")) && known) {
                throw new ApiError("11", "手机号已经注册");
            }
            if (AccountApi.CODE_PASSWORD.equals(str(d, "type")) && !known) {
                throw new ApiError("24", "该手机号未注册");
            }
            // The app takes codes of 4 digits (RegisterActivity, RevisePasswordActivity, BindPhoneNumActivity).
            String code = String.format("%04d", random.nextInt(10000));
            codes.put(mobile + "/" + str(d, "type"), code);
            System.out.println("[SMS] to " + mobile + " (type " + str(d, "type") + "): " + code);
            return JsonNull.INSTANCE;
        });
        endpoints.put("requestConfig", (d, s) -> {
            JsonObject config = db.getAsJsonObject("config").deepCopy();
            config.addProperty("image_hostname", server.baseUrl + "api?m=upload");
            return config;
        });
        endpoints.put("upload", (d, s) -> {
            user(s);
            return JsonNull.INSTANCE;
        });
        endpoints.put("requestAgreementLinks", (d, s) -> db.get("links"));
        endpoints.put("requestVersionUpdate", (d, s) -> db.get("version"));
        endpoints.put("requestUserInfo", (d, s) -> {
            JsonObject user = user(s);
            JsonObject info = pick(user, "userName", "signature", "avatarUrl", "pushAlias", "gender", "birthday",
                    "qqToken", "wechaToken");
            info.addProperty("isSign", contains(user.getAsJsonArray("signDays"), today()) ? "1" : "0");
            return info;
        });
        endpoints.put("requestServiceReigon", (d, s) -> {
            List<JsonObject> regions = filter(db.getAsJsonArray("regions"), r -> true);
            // The city screen reads the list from its end, so it goes out in descending pinyin order.
            regions.sort(Comparator.comparing((JsonObject r) -> str(r, "pinyin")).reversed());
            return array(regions, "regionId", "regionName", "isHot");
        });
        endpoints.put("requestHomePageAdList", (d, s) -> array(filter(db.getAsJsonArray("ads"),
                a -> str(a, "regionId").equals(str(d, "regionId")) && str(a, "position").equals(str(d, "position"))),
                "originUrl", "type", "merchantId", "merchantType", "linkUrl", "merchantCategoryId"));
        endpoints.put("requestMenuList", (d, s) -> array(filter(db.getAsJsonArray("categories"),
                c -> "1".equals(str(c, "isHome"))), "icon", "categoryName", "merchantCategoryId"));
        endpoints.put("requestActiveList", (d, s) -> array(page(filter(db.getAsJsonArray("actives"),
                a -> str(a, "regionId").equals(str(d, "regionId"))), d), "activeId", "title", "content", "logoUrl"));
        endpoints.put("requestRecommendMerchantList", (d, s) -> merchants(page(filter(db.getAsJsonArray("merchants"),
                m -> "1".equals(str(m, "recommend")) && str(m, "regionId").equals(str(d, "regionId"))
                        && str(m, "merchantType").equals(str(d, "merchantType"))), d), d));
        endpoints.put("requestCateAndBusinessarea", (d, s) -> {
            JsonObject result = new JsonObject();
            result.add("category", db.getAsJsonArray("categories"));
            result.add("businessarea", array(filter(db.getAsJsonArray("businessAreas"),
                    b -> str(b, "regionId").equals(str(d, "regionId"))), "businessAreaId", "name"));
            return result;
        });
        endpoints.put("requestMerchantList", (d, s) -> {
            String category = str(d, "merchantCategoryId");
            String area = str(d, "businessAreaId");
            String keyword = str(d, "keyword");
            String type = str(d, "merchantType");
            List<JsonObject> list = filter(db.getAsJsonArray("merchants"), m -> str(m, "regionId").equals(str(d, "regionId"))
                    && (category.isEmpty() || "0".equals(category) || inCategory(str(m, "merchantCategoryId"), category))
                    && (area.isEmpty() || "0".equals(area) || str(m, "businessAreaId").equals(area))
                    && (type.isEmpty() || str(m, "merchantType").equals(type))
                    && str(m, "merchantName").contains(keyword));
            if ("1".equals(str(d, "sort"))) {
                list.sort(Comparator.comparing((JsonObject m) -> Integer.valueOf(str(m, "sales"))).reversed());
            } else if ("2".equals(str(d, "sort"))) {
                list.sort(Comparator.comparing((JsonObject m) -> meters(d, m)));
            }
            return merchants(page(list, d), d);
        });
    }

    /** The merchant rows the lists show, each with its distance from the asker's position. */
    JsonArray merchants(List<JsonObject> list, JsonObject d) {
        JsonArray rows = array(list, "merchantId", "merchantType", "iconUrl", "merchantName", "lng", "lat",
                "haveoffice", "sales", "star");
        for (JsonElement row : rows) {
            double m = meters(d, row.getAsJsonObject());
            row.getAsJsonObject().addProperty("distance",
                    Double.isNaN(m) ? "" : m < 1000 ? Math.round(m) + "m" : String.format("%.1fkm", m / 1000));
        }
        return rows;
    }

    private boolean inCategory(String merchantCategory, String category) {
        if (merchantCategory.equals(category)) {
            return true;
        }
        for (JsonElement parent : db.getAsJsonArray("categories")) {
            if (str(parent.getAsJsonObject(), "merchantCategoryId").equals(category)) {
                return find(parent.getAsJsonObject().getAsJsonArray("_child"),
                        c -> str(c, "merchantCategoryId").equals(merchantCategory)) != null;
            }
        }
        return false;
    }

    /** Great-circle distance in meters between the asker (lat/lng of the request) and a place. */
    private static double meters(JsonObject from, JsonObject to) {
        double lat1 = number(str(from, "lat")), lng1 = number(str(from, "lng"));
        if (lat1 == 0 || lng1 == 0) {
            return Double.NaN;
        }
        double lat2 = Math.toRadians(Double.parseDouble(str(to, "lat"))), lng2 = Math.toRadians(Double.parseDouble(str(to, "lng")));
        lat1 = Math.toRadians(lat1);
        lng1 = Math.toRadians(lng1);
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    // ---------------------------------------------------------------- uploads

    /** Image upload: the envelope signed as a type 2 request, the image account, and the files. */
    JsonObject upload(Multipart part) {
        try {
            JsonObject config = db.getAsJsonObject("config");
            String hostname = server.baseUrl + "api?m=upload";
            String account = str(config, "image_account");
            if (!account.equals(part.fields.get("image_account")) || !StubServer.md5(account + hostname
                    + str(config, "image_password")).equals(part.fields.get("image_password"))) {
                throw new ApiError("16", "文件上传错误");
            }
            JsonObject check = server.call("upload", new HashMap<>(part.fields));
            if (!"1".equals(str(check, "resultCode"))) {
                return check;
            }
            if (part.files.isEmpty()) {
                throw new ApiError("20", "没有文件上传");
            }
            JsonArray images = new JsonArray();
            for (int i = 0; i < part.files.size(); i++) {
                String name = UUID.randomUUID() + (part.fileNames.get(i).endsWith(".png") ? ".png" : ".jpg");
                Files.write(new File(server.uploadDir, name).toPath(), part.files.get(i));
                JsonObject image = new JsonObject();
                for (String key : new String[]{"originUrl", "middleUrl", "smallUrl"}) {
                    image.addProperty(key, server.baseUrl + "images/" + name);
                }
                images.add(image);
            }
            return ok(images);
        } catch (ApiError e) {
            JsonObject reply = new JsonObject();
            reply.addProperty("resultCode", e.code);
            reply.addProperty("msg", e.getMessage());
            return reply;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- helpers

    /** Checks the code sent to the mobile for that type of request; a code serves once. */
    void checkCode(String mobile, String type, String code) {
        if (code.isEmpty()) {
            throw new ApiError("6", "验证码不能为空");
        }
        if (!code.equals(codes.get(mobile + "/" + type))) {
            throw new ApiError("7", "验证码不正确");
        }
        codes.remove(mobile + "/" + type);
    }

    JsonObject newSession(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        StringBuilder key = new StringBuilder();
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        for (int i = 0; i < 16; i++) {
            key.append(chars.charAt(random.nextInt(chars.length())));
        }
        sessions.put(token, new Session(user, key.toString()));
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        result.addProperty("key", key.toString());
        return result;
    }

    static JsonObject user(Session session) {
        if (session == null) {
            throw new ApiError("13", "请先登录");
        }
        if (System.currentTimeMillis() >= session.expires) {
            throw new ApiError("14", "登录已过期");
        }
        return session.user;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double number(String s) {
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    static boolean contains(String[] array, String value) {
        for (String s : array) {
            if (s.equals(value)) {
                return true;
            }
        }
        return false;
    }

    static List<JsonObject> filter(JsonArray array, Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            if (test.test(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    static JsonObject find(JsonArray array, Predicate<JsonObject> test) {
        List<JsonObject> list = filter(array, test);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The page of the list that the request's pageIndex (from 1) and pageCount ask for. */
    static List<JsonObject> page(List<JsonObject> list, JsonObject d) {
        int count = (int) number(str(d, "pageCount"));
        int index = Math.max(1, (int) number(str(d, "pageIndex")));
        if (count <= 0) {
            return list;
        }
        int from = Math.min(list.size(), (index - 1) * count);
        return list.subList(from, Math.min(list.size(), from + count));
    }

    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject result = new JsonObject();
        for (String key : keys) {
            if (o.has(key)) {
                result.add(key, o.get(key));
            }
        }
        return result;
    }

    static JsonArray array(List<JsonObject> list, String... keys) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) {
            array.add(pick(o, keys));
        }
        return array;
    }
}
