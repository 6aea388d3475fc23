package com.dw.bianmin.stub;

import static com.dw.bianmin.stub.Backend.array;
import static com.dw.bianmin.stub.Backend.contains;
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

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Part of the stand-in server: the endpoints of goods orders: submitting, paying, listing, cancelling, refunds,
 * comments, the user's coupons. Data: goodsOrders (per user: the goods, unit price, number, payAmount, the coupon
 * used with its type and values, status "0" unpaid / "1" to use / "2" refunding / "3" to comment / "4" refunded /
 * "5" cancelled / "6" completed / "8" refund, payType "1" Alipay / "2" WeChat of a paid order, createTime, and its
 * vouchers "coupons": goodsOrderCouponId, couponNo, status "0" unused / "1" used / "2" refunding / "4" refunded),
 * goodsRefunds (goodsOrderId, userId, content, returnAmount, createTime) and payAccounts (the accounts that sign
 * the payment orders). The user's claimed coupons are MerchantApi's userCoupons. An order is paid only when the
 * app reports the payment to the server, which it never does: the orders it places stay unpaid here.
 */
final class GoodsOrderApi {

    /** The order statuses of the My tab's four badges, and of the order list's types "1" to "4". */
    private static final String[][] GROUPS = {{"0"}, {"1"}, {"3"}, {"2", "4", "8"}};

    private GoodsOrderApi() {
    }

    static void register(Backend b) {
        b.endpoints.put("requestMyCouponList", (d, s) -> {
            String userId = str(user(s), "userId");
            String status = str(d, "status");
            String merchantId = str(d, "merchantId");
            return array(page(filter(b.db.getAsJsonArray("userCoupons"), c -> str(c, "userId").equals(userId)
                    && (status.isEmpty() || "0".equals(status) || str(c, "status").equals(status))
                    && (merchantId.isEmpty() || str(c, "merchantId").equals(merchantId))), d),
                    "couponId", "couponType", "mPrice", "mVaule", "lValue", "dValue", "status", "iconUrl", "merchantName",
                    "expireTime");
        });
        b.endpoints.put("requestAddGoodsOrder", (d, s) -> {
            String userId = str(user(s), "userId");
            JsonObject goods = find(b.db.getAsJsonArray("goods"), g -> str(g, "goodsId").equals(str(d, "goodsId")));
            if (goods == null) {
                throw new Backend.ApiError("2016", "商品不存在");
            }
            if (!str(d, "number").matches("[1-9]\\d{0,3}")) {
                throw new Backend.ApiError("2015", "输入不合法");
            }
            BigDecimal pay = new BigDecimal(str(goods, "discountedPrice")).multiply(new BigDecimal(str(d, "number")));
            JsonObject order = new JsonObject();
            JsonArray orders = b.db.getAsJsonArray("goodsOrders");
            order.addProperty("goodsOrderId", String.valueOf(orders.size() + 1));
            order.addProperty("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                    + String.format("%03d", orders.size() + 1));
            order.addProperty("userId", userId);
            for (String key : new String[]{"merchantId", "goodsId", "goodsName"}) {
                order.add(key, goods.get(key));
            }
            order.add("smallUrl", goods.get("originUrl"));
            order.add("price", goods.get("discountedPrice"));
            order.addProperty("goodsNumber", str(d, "number"));
            if (!str(d, "couponId").isEmpty()) {
                JsonObject claim = find(b.db.getAsJsonArray("userCoupons"), c -> str(c, "userId").equals(userId)
                        && str(c, "couponId").equals(str(d, "couponId")) && "1".equals(str(c, "status"))
                        && str(c, "merchantId").equals(str(goods, "merchantId")));
                if (claim == null) {
                    throw new Backend.ApiError("2018", "优惠券不存在");
                }
                pay = discounted(claim, pay);
                claim.addProperty("status", "2");
                order.add("couponId", claim.get("couponId"));
                order.add("couponType", claim.get("couponType"));
                for (String key : new String[]{"mVaule", "mPrice", "lValue", "dValue"}) {
                    if (claim.has(key)) {
                        order.add(key, claim.get(key));
                    }
                }
            }
            pay = pay.max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
            order.addProperty("payAmount", pay.toPlainString());
            // Unpaid; its vouchers come with the payment, which the app never reports.
            order.addProperty("status", "0");
            order.addProperty("createTime", now());
            order.add("coupons", new JsonArray());
            orders.add(order);
            return pick(order, "status", "goodsOrderId", "orderNo", "merchantId");
        });
        b.endpoints.put("requestPayOrder", (d, s) -> {
            JsonObject order = order(b, s, d);
            if (!"0".equals(str(order, "status"))) {
                throw new Backend.ApiError("2031", "当前状态不可支付");
            }
            JsonObject pay = pick(order, "goodsOrderId", "orderNo", "merchantId", "smallUrl", "price", "goodsName",
                    "payAmount", "goodsNumber");
            JsonObject accounts = b.db.getAsJsonObject("payAccounts");
            if ("1".equals(str(d, "payType"))) {
                String info = "partner=\"" + str(accounts, "alipayPartner") + "\"&out_trade_no=\"" + str(order, "orderNo")
                        + "\"&subject=\"" + str(order, "goodsName") + "\"&total_fee=\"" + str(order, "payAmount")
                        + "\"&notify_url=\"" + b.server.baseUrl + "alipay/notify\"";
                pay.addProperty("prealipay", info + "&sign=\"" + StubServer.md5(info + str(accounts, "key"))
                        + "\"&sign_type=\"MD5\"");
            } else if ("2".equals(str(d, "payType"))) {
                pay.addProperty("appid", str(accounts, "wechatAppId"));
                pay.addProperty("partnerid", str(accounts, "wechatPartnerId"));
                pay.addProperty("prepayid", "wx" + str(order, "orderNo"));
                pay.addProperty("noncestr", StubServer.md5(str(order, "orderNo") + now()).substring(0, 16));
                pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                pay.addProperty("package", "Sign=WXPay");
                StringBuilder text = new StringBuilder();
                for (String key : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"}) {
                    text.append(key).append('=').append(str(pay, key)).append('&');
                }
                pay.addProperty("sign", StubServer.md5(text + "key=" + str(accounts, "key")).toUpperCase());
            } else {
                throw new Backend.ApiError("2015", "输入不合法");
            }
            return pay;
        });
        b.endpoints.put("requestMyGoodsOrderNumber", (d, s) -> {
            JsonArray numbers = new JsonArray();
            for (String[] statuses : GROUPS) {
                JsonObject number = new JsonObject();
                number.addProperty("number", String.valueOf(orders(b, s, statuses).size()));
                numbers.add(number);
            }
            return numbers;
        });
        b.endpoints.put("requestMyGoodsOrderList", (d, s) -> {
            int type = (int) number(str(d, "type"));
            if (type < 0 || type > GROUPS.length) {
                throw new Backend.ApiError("2015", "输入不合法");
            }
            List<JsonObject> list = orders(b, s, type == 0 ? null : GROUPS[type - 1]);
            list.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
            return array(page(list, d), "status", "orderNo", "goodsOrderId", "merchantId", "goodsId", "createTime",
                    "goodsName", "smallUrl", "goodsNumber", "payAmount", "price");
        });
        b.endpoints.put("requestCancelGoodsOrder", (d, s) -> {
            JsonObject order = order(b, s, d);
            if (!"0".equals(str(order, "status"))) {
                throw new Backend.ApiError("2021", "未付款才能取消");
            }
            order.addProperty("status", "5");
            JsonObject claim = find(b.db.getAsJsonArray("userCoupons"), c -> str(c, "userId").equals(str(order, "userId"))
                    && order.has("couponId") && str(c, "couponId").equals(str(order, "couponId")));
            if (claim != null) {
                claim.addProperty("status", "1");
            }
            return JsonNull.INSTANCE;
        });
        b.endpoints.put("requestMyGoodsOrderDetail", (d, s) -> {
            JsonObject order = order(b, s, d);
            JsonObject goods = find(b.db.getAsJsonArray("goods"), g -> str(g, "goodsId").equals(str(order, "goodsId")));
            JsonObject detail = pick(order, "goodsOrderId", "orderNo", "merchantId", "goodsId", "smallUrl", "goodsName",
                    "price", "goodsNumber", "payAmount", "couponId", "couponType", "mVaule", "mPrice", "lValue", "dValue",
                    "status", "createTime", "coupons");
            detail.add("content", goods.get("useRule"));
            detail.add("endTime", goods.get("endTime"));
            detail.addProperty("returnAmount", returnAmount(order));
            boolean refundable = "1".equals(str(order, "status"));
            detail.addProperty("isSupportRefund", refundable ? "1" : "0");
            if (!refundable) {
                detail.addProperty("reason", "只有待使用的订单可以退款");
            }
            return detail;
        });
        b.endpoints.put("requestRefundGoodsOrder", (d, s) -> {
            JsonObject order = order(b, s, d);
            if (str(d, "content").trim().isEmpty()) {
                throw new Backend.ApiError("2015", "输入不合法");
            }
            if (!"1".equals(str(order, "status"))) {
                throw new Backend.ApiError("2028", "不支持退款");
            }
            JsonObject refund = new JsonObject();
            refund.add("goodsOrderId", order.get("goodsOrderId"));
            refund.add("userId", order.get("userId"));
            refund.addProperty("content", str(d, "content"));
            refund.addProperty("returnAmount", returnAmount(order));
            refund.addProperty("createTime", now());
            b.db.getAsJsonArray("goodsRefunds").add(refund);
            order.addProperty("status", "2");
            for (JsonObject voucher : filter(order.getAsJsonArray("coupons"), v -> "0".equals(str(v, "status")))) {
                voucher.addProperty("status", "2");
            }
            return JsonNull.INSTANCE;
        });
        b.endpoints.put("requestRefundGoodsOrderDetail", (d, s) -> {
            JsonObject order = order(b, s, d);
            JsonObject refund = find(b.db.getAsJsonArray("goodsRefunds"),
                    r -> str(r, "goodsOrderId").equals(str(order, "goodsOrderId")));
            if (refund == null) {
                throw new Backend.ApiError("26", "暂无数据");
            }
            JsonObject detail = pick(order, "orderNo", "payType");
            for (String key : new String[]{"returnAmount", "content", "createTime"}) {
                detail.add(key, refund.get(key));
            }
            return detail;
        });
        b.endpoints.put("requestAddGoodsComment", (d, s) -> {
            JsonObject user = user(s);
            JsonObject order = order(b, s, d);
            if (!"3".equals(str(order, "status"))) {
                throw new Backend.ApiError("2026", "消费完才能评价");
            }
            int star = (int) number(str(d, "star"));
            if (star < 1 || star > 5 || str(d, "content").length() < 15) {
                throw new Backend.ApiError("2015", "输入不合法");
            }
            JsonArray comments = b.db.getAsJsonArray("comments");
            JsonObject comment = new JsonObject();
            comment.addProperty("commentId", String.valueOf(comments.size() + 1));
            comment.add("merchantId", order.get("merchantId"));
            comment.add("goodsId", order.get("goodsId"));
            comment.add("userName", user.get("userName"));
            comment.add("avatarUrl", user.get("avatarUrl"));
            comment.addProperty("star", star);
            comment.addProperty("content", str(d, "content"));
            JsonArray images = new JsonArray();
            if (d.has("images")) {
                for (JsonElement image : d.getAsJsonArray("images")) {
                    images.add(pick(image.getAsJsonObject(), "originUrl"));
                }
            }
            comment.add("images", images);
            comment.addProperty("time", now());
            comments.add(comment);
            order.addProperty("status", "6");
            return JsonNull.INSTANCE;
        });
    }

    /** The user's orders whose status is one of these (all of them for null). */
    private static List<JsonObject> orders(Backend b, Backend.Session s, String[] statuses) {
        String userId = str(user(s), "userId");
        return filter(b.db.getAsJsonArray("goodsOrders"), o -> str(o, "userId").equals(userId)
                && (statuses == null || contains(statuses, str(o, "status"))));
    }

    /** The user's order that the request's goodsOrderId and orderNo name, or the "wrong input" error. */
    private static JsonObject order(Backend b, Backend.Session s, JsonObject d) {
        String userId = str(user(s), "userId");
        JsonObject order = find(b.db.getAsJsonArray("goodsOrders"), o -> str(o, "userId").equals(userId)
                && str(o, "goodsOrderId").equals(str(d, "goodsOrderId")) && str(o, "orderNo").equals(str(d, "orderNo")));
        if (order == null) {
            throw new Backend.ApiError("2015", "输入不合法");
        }
        return order;
    }

    /** The total after a claimed coupon: 满减 from its threshold on, 立减, or 折扣 in hundredths ("85" pays 85%). */
    private static BigDecimal discounted(JsonObject coupon, BigDecimal total) {
        switch (str(coupon, "couponType")) {
            case "1":
                if (total.compareTo(new BigDecimal(str(coupon, "mPrice"))) < 0) {
                    throw new Backend.ApiError("2019", "使用满减券金额不够");
                }
                return total.subtract(new BigDecimal(str(coupon, "mVaule")));
            case "2":
                return total.subtract(new BigDecimal(str(coupon, "lValue")));
            case "3":
                return total.multiply(new BigDecimal(str(coupon, "dValue"))).divide(new BigDecimal("100"));
            default:
                throw new Backend.ApiError("2018", "优惠券不存在");
        }
    }

    /** What a refund returns: the paid amount less the unit price of each voucher already used. */
    private static String returnAmount(JsonObject order) {
        int used = filter(order.getAsJsonArray("coupons"), v -> "1".equals(str(v, "status"))).size();
        BigDecimal amount = new BigDecimal(str(order, "payAmount"))
                .subtract(new BigDecimal(str(order, "price")).multiply(BigDecimal.valueOf(used)));
        return amount.max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
