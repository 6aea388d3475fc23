package com.dw.bianmin.stub;

import static com.dw.bianmin.stub.Backend.array;
import static com.dw.bianmin.stub.Backend.filter;
import static com.dw.bianmin.stub.Backend.find;
import static com.dw.bianmin.stub.Backend.number;
import static com.dw.bianmin.stub.Backend.page;
import static com.dw.bianmin.stub.Backend.pick;
import static com.dw.bianmin.stub.Backend.str;
import static com.dw.bianmin.stub.Backend.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/** Part of the stand-in server: the endpoints of convenience-service (bianmin) services and orders, and shipping addresses. */
final class BianminApi {

    /** Order statuses: waiting for the merchant, accepted, to be paid, done, cancelled (5: refused). */
    private static final String WAITING = "0", ACCEPTED = "1", TO_PAY = "2", DONE = "3", CANCELLED = "4";

    private BianminApi() {
    }

    static void register(Backend b) {
        b.endpoints.put("requestBminserviceList", (d, s) -> {
            String merchantId = str(serviceMerchant(b, str(d, "merchantId")), "merchantId");
            return array(filter(b.db.getAsJsonArray("bminServices"), x -> str(x, "merchantId").equals(merchantId)),
                    "serviceName", "price");
        });
        b.endpoints.put("requestAddBminorder", (d, s) -> {
            String userId = str(user(s), "userId");
            String merchantId = str(serviceMerchant(b, str(d, "merchantId")), "merchantId");
            JsonArray chosen = d.has("bminServiceList") ? d.getAsJsonArray("bminServiceList") : new JsonArray();
            if (chosen.size() == 0) {
                throw new Backend.ApiError("2015", "输入不合法");
            }
            JsonArray services = new JsonArray();
            double price = 0;
            for (JsonElement e : chosen) {
                JsonObject service = find(b.db.getAsJsonArray("bminServices"), x -> str(x, "merchantId").equals(merchantId)
                        && str(x, "serviceName").equals(str(e.getAsJsonObject(), "serviceName")));
                if (service == null) {
                    throw new Backend.ApiError("2030", "存在服务项目已删除");
                }
                services.add(pick(service, "serviceName", "price"));
                price += number(str(service, "price"));
            }
            if (Math.abs(price - number(str(d, "price"))) > 0.001) {
                throw new Backend.ApiError("2033", "当前金额输入不正确");
            }
            if (str(d, "name").isEmpty() || str(d, "address").isEmpty()) {
                throw new Backend.ApiError("2015", "输入不合法");
            }
            if (!str(d, "tel").matches("1\\d{10}")) {
                throw new Backend.ApiError("4", "请填写正确的手机号码");
            }
            JsonArray orders = b.db.getAsJsonArray("bminOrders");
            String id = String.valueOf(nextId(orders, "bminOrderId"));
            JsonObject order = new JsonObject();
            order.addProperty("bminOrderId", id);
            order.addProperty("orderNo", "BM" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", Integer.valueOf(id)));
            order.addProperty("goodsOrderId", "");
            order.addProperty("userId", userId);
            order.addProperty("merchantId", merchantId);
            order.add("bminServiceList", services);
            order.addProperty("name", str(d, "name"));
            order.addProperty("tel", str(d, "tel"));
            order.addProperty("address", str(d, "address"));
            order.addProperty("bookingStartTime", bookingTime(str(d, "bookingStartTime")));
            order.addProperty("bookingEndTime", bookingTime(str(d, "bookingEndTime")));
            order.addProperty("content", str(d, "content"));
            order.addProperty("status", WAITING);
            order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            order.addProperty("price", price % 1 == 0 ? String.valueOf((long) price) : String.valueOf(price));
            order.addProperty("payAmount", "");
            orders.add(order);
            return pick(order, "orderNo", "bminOrderId");
        });
        b.endpoints.put("requestMyBminorderList", (d, s) -> {
            String userId = str(user(s), "userId");
            List<JsonObject> list = filter(b.db.getAsJsonArray("bminOrders"), o -> str(o, "userId").equals(userId));
            list.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
            JsonArray rows = array(page(list, d), "orderNo", "bminOrderId", "merchantId", "bminServiceList", "status");
            for (JsonElement row : rows) {
                withMerchant(b, row.getAsJsonObject());
            }
            return rows;
        });
        b.endpoints.put("requestMyBminorderDetail", (d, s) -> {
            JsonObject detail = withMerchant(b, pick(order(b, d, s), "orderNo", "bminOrderId", "goodsOrderId", "merchantId",
                    "bminServiceList", "name", "tel", "address", "bookingStartTime", "bookingEndTime", "content", "status",
                    "createTime", "price", "payAmount"));
            String start = str(detail, "bookingStartTime"), end = str(detail, "bookingEndTime");
            detail.addProperty("bookingTime", start.substring(0, 16) + "-" + end.substring(11, 16));
            return detail;
        });
        b.endpoints.put("requestBminUrge", (d, s) -> {
            JsonObject order = order(b, d, s);
            inStatus(order, WAITING, ACCEPTED);
            order.addProperty("urges", (int) number(str(order, "urges")) + 1);
            return JsonNull.INSTANCE;
        });
        b.endpoints.put("requestBminCancelOrder", (d, s) -> {
            JsonObject order = order(b, d, s);
            inStatus(order, WAITING);
            order.addProperty("status", CANCELLED);
            return JsonNull.INSTANCE;
        });
        b.endpoints.put("requestPayBminOrder", (d, s) -> {
            JsonObject order = order(b, d, s);
            if (!TO_PAY.equals(str(order, "status"))) {
                throw new Backend.ApiError("2031", "当前状态不可支付");
            }
            String payType = str(d, "payType");
            if ("4".equals(payType)) {
                if (Math.abs(number(str(d, "payAmount")) - number(str(order, "payAmount"))) > 0.001) {
                    throw new Backend.ApiError("2033", "当前金额输入不正确");
                }
                order.addProperty("payType", payType);
                order.addProperty("status", DONE);
                return JsonNull.INSTANCE;
            }
            if (!"1".equals(payType) && !"2".equals(payType)) {
                throw new Backend.ApiError("2015", "输入不合法");
            }
            // What the payment SDKs are handed; the order stays unpaid until the app reports a payment.
            JsonObject merchant = find(b.db.getAsJsonArray("merchants"), m -> str(m, "merchantId").equals(str(order, "merchantId")));
            String nonce = Long.toHexString(System.nanoTime());
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            JsonObject pay = new JsonObject();
            pay.addProperty("orderNo", str(order, "orderNo"));
            pay.addProperty("prealipay", "out_trade_no=\"" + str(order, "orderNo") + "\"&subject=\"" + str(merchant, "merchantName")
                    + "\"&total_fee=\"" + str(order, "payAmount") + "\"&sign_type=\"RSA\"");
            pay.addProperty("appid", "bianmin-stand-in");
            pay.addProperty("partnerid", "bianmin");
            pay.addProperty("prepayid", "wx" + str(order, "orderNo"));
            pay.addProperty("noncestr", nonce);
            pay.addProperty("timestamp", timestamp);
            pay.addProperty("package", "Sign=WXPay");
            pay.addProperty("sign", StubServer.md5(str(order, "orderNo") + nonce + timestamp).toUpperCase());
            return pay;
        });

        b.endpoints.put("requestListAddress", (d, s) -> array(page(addresses(b, s), d),
                "addressId", "userName", "mobile", "zone", "address", "postcode", "isDefault"));
        b.endpoints.put("requestAddAddress", (d, s) -> {
            JsonObject address = new JsonObject();
            address.addProperty("addressId", String.valueOf(nextId(b.db.getAsJsonArray("addresses"), "addressId")));
            address.addProperty("userId", str(user(s), "userId"));
            fill(b, s, address, d);
            b.db.getAsJsonArray("addresses").add(address);
            return JsonNull.INSTANCE;
        });
        b.endpoints.put("requestUpdateAddress", (d, s) -> {
            fill(b, s, address(b, d, s), d);
            return JsonNull.INSTANCE;
        });
        b.endpoints.put("requestDeleteAddress", (d, s) -> {
            b.db.getAsJsonArray("addresses").remove(address(b, d, s));
            return JsonNull.INSTANCE;
        });
    }

    /** The convenience-service merchant of that id, or the "wrong input" error. */
    private static JsonObject serviceMerchant(Backend b, String merchantId) {
        JsonObject merchant = find(b.db.getAsJsonArray("merchants"),
                m -> str(m, "merchantId").equals(merchantId) && "2".equals(str(m, "merchantType")));
        if (merchant == null) {
            throw new Backend.ApiError("2015", "输入不合法");
        }
        return merchant;
    }

    /** An order row or detail with its merchant's name and logo in place of the merchant's id. */
    private static JsonObject withMerchant(Backend b, JsonObject row) {
        JsonObject merchant = find(b.db.getAsJsonArray("merchants"), m -> str(m, "merchantId").equals(str(row, "merchantId")));
        row.remove("merchantId");
        row.addProperty("merchantName", str(merchant, "merchantName"));
        row.addProperty("iconUrl", str(merchant, "iconUrl"));
        return row;
    }

    /** The asker's own order that the request names by orderNo and bminOrderId. */
    private static JsonObject order(Backend b, JsonObject d, Backend.Session s) {
        String userId = str(user(s), "userId");
        JsonObject order = find(b.db.getAsJsonArray("bminOrders"), o -> str(o, "userId").equals(userId)
                && str(o, "orderNo").equals(str(d, "orderNo")) && str(o, "bminOrderId").equals(str(d, "bminOrderId")));
        if (order == null) {
            throw new Backend.ApiError("2015", "输入不合法");
        }
        return order;
    }

    private static void inStatus(JsonObject order, String... statuses) {
        if (CANCELLED.equals(str(order, "status"))) {
            throw new Backend.ApiError("2032", "该订单已取消");
        }
        if (!Backend.contains(statuses, str(order, "status"))) {
            throw new Backend.ApiError("2034", "当前状态不正确");
        }
    }

    /** A booked time as the app sends it ("yyyy-MM-dd HH:mm"), stored with its seconds. */
    private static String bookingTime(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setLenient(false);
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(format.parse(time));
        } catch (ParseException e) {
            throw new Backend.ApiError("2015", "输入不合法");
        }
    }

    private static int nextId(JsonArray records, String key) {
        int max = 0;
        for (JsonElement e : records) {
            max = Math.max(max, (int) number(str(e.getAsJsonObject(), key)));
        }
        return max + 1;
    }

    private static List<JsonObject> addresses(Backend b, Backend.Session s) {
        String userId = str(user(s), "userId");
        return filter(b.db.getAsJsonArray("addresses"), a -> str(a, "userId").equals(userId));
    }

    /** The asker's own address that the request names by addressId. */
    static JsonObject address(Backend b, JsonObject d, Backend.Session s) {
        JsonObject address = find(b.db.getAsJsonArray("addresses"),
                a -> str(a, "userId").equals(str(user(s), "userId")) && str(a, "addressId").equals(str(d, "addressId")));
        if (address == null) {
            throw new Backend.ApiError("2015", "输入不合法");
        }
        return address;
    }

    /** Checks an added or changed address and writes it; a new default takes the mark from the others. */
    private static void fill(Backend b, Backend.Session s, JsonObject address, JsonObject d) {
        if (str(d, "userName").isEmpty() || str(d, "address").isEmpty() || !str(d, "postcode").matches("\\d{6}")) {
            throw new Backend.ApiError("2015", "输入不合法");
        }
        if (!str(d, "mobile").matches("1\\d{10}")) {
            throw new Backend.ApiError("4", "请填写正确的手机号码");
        }
        for (String key : new String[]{"userName", "mobile", "postcode", "address", "zone"}) {
            address.addProperty(key, str(d, key));
        }
        if (!str(d, "regionId").isEmpty()) {
            address.addProperty("regionId", str(d, "regionId"));
        }
        String isDefault = "1".equals(str(d, "isDefault")) ? "1" : "0";
        if ("1".equals(isDefault)) {
            for (JsonObject other : addresses(b, s)) {
                other.addProperty("isDefault", "0");
            }
        }
        address.addProperty("isDefault", isDefault);
    }
}
