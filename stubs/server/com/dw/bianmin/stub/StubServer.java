package com.dw.bianmin.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 speaking the
 * app's request protocol. POST /api?m=NAME takes the form fields "request" (JSON envelope
 * {data, encryptionType, token}) and "sign" (also taken from the query). Type 1 data is plain JSON
 * signed with md5 of its text; type 2 data is AES text (with the key issued at login) signed with
 * md5 of that text. Replies are {"resultCode":"1","msg":..,"data":..} or an error code the app
 * knows. Multipart uploads go to /api?m=upload; GET /images/NAME serves stored images,
 * /pages/NAME the web pages the app links to and /files/NAME the files it downloads (the update).
 * Everything else lives in {@link Backend}.
 * The address comes from the system property "bianmin.server" (default http://127.0.0.1:8787/).
 */
public class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static StubServer running;

    final String baseUrl;
    final Backend backend;
    final File uploadDir;
    private final HttpServer http;

    private StubServer(String baseUrl) throws IOException {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        URI uri = URI.create(this.baseUrl);
        uploadDir = Files.createTempDirectory("bianmin-uploads").toFile();
        backend = new Backend(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    /** Starts the server once per JVM at the address of the setting; later calls return it. */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            running = new StubServer(System.getProperty("bianmin.server", "http://127.0.0.1:8787/"));
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("stand-in server listening at " + start().baseUrl);
    }

    /** Puts the data back as the data file has it (users, orders, everything). */
    public void reset() throws IOException {
        backend.load();
    }

    /** The verification code last sent to the mobile for that type of request, as the SMS log shows it. */
    public String sentCode(String mobile, String type) {
        return backend.codes.get(mobile + "/" + type);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/images/")) {
                serveImage(ex, path.substring("/images/".length()));
            } else if (path.startsWith("/files/") && !path.contains("..") && new File(Backend.DIR, path).isFile()) {
                sendFile(ex, new File(Backend.DIR, path), "application/vnd.android.package-archive");
            } else if (path.startsWith("/pages/")) {
                String html = backend.page(path.substring("/pages/".length()));
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", html == null ? "not found" : html);
            } else if (path.equals("/api")) {
                Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
                String method = query.get("m");
                String contentType = ex.getRequestHeaders().getFirst("Content-Type");
                byte[] body = readAll(ex.getRequestBody());
                JsonObject reply;
                if (contentType != null && contentType.startsWith("multipart/form-data")) {
                    reply = backend.upload(Multipart.parse(contentType, body));
                } else {
                    Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8));
                    if (!form.containsKey("sign") && query.containsKey("sign")) {
                        form.put("sign", query.get("sign"));
                    }
                    reply = call(method, form);
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply));
            } else {
                send(ex, 404, "text/plain", "not found");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    /** Checks the envelope and the sign, opens type 2 data, and hands the call to the backend. */
    JsonObject call(String method, Map<String, String> form) {
        try {
            String request = form.get("request");
            String sign = form.get("sign");
            if (request == null || sign == null) {
                throw new Backend.ApiError("2015", "输入不合法");
            }
            JsonObject envelope = JsonParser.parseString(request).getAsJsonObject();
            String type = envelope.has("encryptionType") ? envelope.get("encryptionType").getAsString() : "1";
            String token = envelope.has("token") && !envelope.get("token").isJsonNull()
                    ? envelope.get("token").getAsString() : null;
            Backend.Session session = backend.session(token);
            JsonElement data = envelope.get("data");
            JsonObject plain;
            if ("2".equals(type)) {
                String aes = data.getAsString();
                if (!sign.equals(md5(aes))) {
                    throw new Backend.ApiError("2015", "签名错误");
                }
                if (session == null) {
                    throw new Backend.ApiError("13", "请先登录");
                }
                plain = asObject(JsonParser.parseString(aes(Cipher.DECRYPT_MODE, aes, session.key)));
            } else {
                if (data == null || !(sign.equals(md5(new Gson().toJson(data))) || sign.equals(md5(sortedJson(data))))) {
                    throw new Backend.ApiError("2015", "签名错误");
                }
                plain = asObject(data);
            }
            return backend.call(method, plain, session);
        } catch (Backend.ApiError e) {
            JsonObject reply = new JsonObject();
            reply.addProperty("resultCode", e.code);
            reply.addProperty("msg", e.getMessage());
            return reply;
        }
    }

    private static JsonObject asObject(JsonElement data) {
        return data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
    }

    /** JSON text with object keys in sorted order, as fastjson writes a bean. */
    static String sortedJson(JsonElement e) {
        if (e.isJsonObject()) {
            TreeMap<String, JsonElement> sorted = new TreeMap<>();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                sorted.put(entry.getKey(), entry.getValue());
            }
            StringBuilder sb = new StringBuilder("{");
            for (Map.Entry<String, JsonElement> entry : sorted.entrySet()) {
                if (entry.getValue().isJsonNull()) {
                    continue;
                }
                if (sb.length() > 1) {
                    sb.append(',');
                }
                sb.append(GSON.toJson(entry.getKey())).append(':').append(sortedJson(entry.getValue()));
            }
            return sb.append('}').toString();
        }
        if (e.isJsonArray()) {
            StringBuilder sb = new StringBuilder("[");
            for (JsonElement item : e.getAsJsonArray()) {
                if (sb.length() > 1) {
                    sb.append(',');
                }
                sb.append(sortedJson(item));
            }
            return sb.append(']').toString();
        }
        return GSON.toJson(e);
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** AES/ECB/PKCS5Padding with the UTF-8 bytes of the key, Base64 text, as the app's DWAESUtils. */
    static String aes(int mode, String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            if (mode == Cipher.DECRYPT_MODE) {
                return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
            }
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new Backend.ApiError("2015", "解密失败");
        }
    }

    private void serveImage(HttpExchange ex, String name) throws IOException {
        File file = new File(uploadDir, name);
        if (!file.isFile()) {
            file = new File(Backend.DIR, "images/" + name);
        }
        if (name.contains("..") || !file.isFile()) {
            send(ex, 404, "text/plain", "not found");
            return;
        }
        sendFile(ex, file, name.endsWith(".png") ? "image/png" : "image/jpeg");
    }

    private static void sendFile(HttpExchange ex, File file, String type) throws IOException {
        byte[] bytes = Files.readAllBytes(file.toPath());
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
