/*
 * Registers merchant endpoints as lambdas in the backend's endpoint map. Each lambda takes the
 * request data and the session, searches the JSON arrays in b.db with filter, find and page, and
 * shapes its reply with pick and array. requestCollectMerchant adds to or removes from the shared
 * "collections" array, and requestReceiveCoupon appends to "userCoupons". The helpers collection
 * and claimed look up those entries by the session user's userId. The detail and coupon-list
 * endpoints call them only when a session is present, and otherwise report "0".
 */
package com.dw.bianmin.stub;

import static com.dw.bianmin.stub.Backend.array;
import static com.dw.bianmin.stub.Backend.filter;
import static com.dw.bianmin.stub.Backend.find;
import static com.dw.bianmin.stub.Backend.page;
import static com.dw.bianmin.stub.Backend.pick;
import static com.dw.bianmin.stub.Backend.str;
import static com.dw.bianmin.stub.Backend.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server: the endpoints of merchants: detail, goods, coupons, comments, collections.
 * Data: merchants (their detail fields), goods, coupons, comments (newest first by "time"); per user:
 * collections {userId, merchantId} and userCoupons (the claimed coupons: userId, the coupon's fields, status
 * "1" unused / "2" used / "3" expired).
 */
final class MerchantApi {

    private MerchantApi() {
    }

    static void register(Backend b) {
        b.endpoints.put("requestMerchantDetail", (d, s) -> {
            JsonObject m = merchant(b, d);
            JsonObject detail = b.merchants(Collections.singletonList(m), d).get(0).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : pick(m, "openTime", "content", "address", "images",
                    "hotValue", "havaNoSmokingRoom", "havaAirCondition", "have24hourWater", "haveParking", "haveWifi",
                    "isCallCenter", "mobile").entrySet()) {
                detail.add(e.getKey(), e.getValue());
            }
            detail.addProperty("kfmobile", str(b.db.getAsJsonObject("config"), "plat_kfmobile"));
            detail.addProperty("totalComment", String.valueOf(comments(b, str(m, "merchantId"), "").size()));
            detail.addProperty("isCollect", s != null && collection(b, s, str(m, "merchantId")) != null ? "1" : "0");
            return detail;
        });
        b.endpoints.put("requestMerchantGoodsList", (d, s) -> array(page(filter(b.db.getAsJsonArray("goods"),
                g -> str(g, "merchantId").equals(str(d, "merchantId"))), d), "goodsId", "merchantId", "goodsName",
                "suggestPeople", "originUrl", "discountedPrice", "price", "sales", "startTime", "endTime", "startuseTime",
                "enduseTime", "useRule"));
        b.endpoints.put("requestMerchantCouponList", (d, s) -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : page(filter(b.db.getAsJsonArray("coupons"),
                    c -> str(c, "merchantId").equals(str(d, "merchantId"))), d)) {
                JsonObject coupon = coupon(b, c);
                coupon.addProperty("isReceived", s != null && claimed(b, s, str(c, "couponId")) != null ? "1" : "0");
                list.add(coupon);
            }
            return list;
        });
        b.endpoints.put("requestMerchantCommentList", (d, s) -> {
            List<JsonObject> list = comments(b, str(d, "merchantId"), str(d, "goodsId"));
            JsonObject result = new JsonObject();
            result.addProperty("totalCount", list.size());
            result.add("datalist", array(page(list, d), "avatarUrl", "userName", "star", "content", "images"));
            return result;
        });
        b.endpoints.put("requestCollectMerchant", (d, s) -> {
            String userId = str(user(s), "userId");
            String merchantId = str(merchant(b, d), "merchantId");
            JsonObject collection = collection(b, s, merchantId);
            if ("1".equals(str(d, "type"))) {
                if (collection == null) {
                    collection = new JsonObject();
                    collection.addProperty("userId", userId);
                    collection.addProperty("merchantId", merchantId);
                    b.db.getAsJsonArray("collections").add(collection);
                }
            } else if ("2".equals(str(d, "type"))) {
                b.db.getAsJsonArray("collections").remove(collection);
            } else {
                throw new Backend.ApiError("2015", "输入不合法");
            }
            JsonObject result = new JsonObject();
            result.addProperty("isCollect", "1".equals(str(d, "type")) ? "1" : "0");
            return result;
        });
        b.endpoints.put("requestCollectMerchantList", (d, s) -> {
            String userId = str(user(s), "userId");
            JsonArray list = new JsonArray();
            for (JsonObject c : filter(b.db.getAsJsonArray("collections"), c -> str(c, "userId").equals(userId))) {
                JsonObject m = find(b.db.getAsJsonArray("merchants"), x -> str(x, "merchantId").equals(str(c, "merchantId")));
                if (m != null) {
                    list.add(pick(m, "merchantId", "merchantType", "iconUrl", "merchantName"));
                }
            }
            return list;
        });
        b.endpoints.put("requestGoodsInfo", (d, s) -> {
            JsonObject goods = find(b.db.getAsJsonArray("goods"), g -> str(g, "goodsId").equals(str(d, "goodsId")));
            if (goods == null) {
                throw new Backend.ApiError("2016", "商品不存在");
            }
            List<JsonObject> list = comments(b, str(goods, "merchantId"), str(goods, "goodsId"));
            double stars = 0;
            for (JsonObject c : list) {
                stars += c.get("star").getAsDouble();
            }
            JsonObject info = pick(goods, "images");
            info.addProperty("commentCount", String.valueOf(list.size()));
            info.addProperty("star", list.isEmpty() ? 0 : Math.round(stars / list.size() * 10) / 10.0);
            return info;
        });
        b.endpoints.put("requestReceiveCoupon", (d, s) -> {
            JsonObject user = user(s);
            JsonObject c = find(b.db.getAsJsonArray("coupons"), x -> str(x, "couponId").equals(str(d, "couponId")));
            if (c == null) {
                throw new Backend.ApiError("2018", "优惠券不存在");
            }
            if (claimed(b, s, str(c, "couponId")) != null) {
                throw new Backend.ApiError("2008", "已经领取");
            }
            JsonArray claims = b.db.getAsJsonArray("userCoupons");
            JsonObject claim = new JsonObject();
            claim.addProperty("userCouponId", String.valueOf(claims.size() + 1));
            claim.addProperty("userId", str(user, "userId"));
            for (Map.Entry<String, JsonElement> e : coupon(b, c).entrySet()) {
                claim.add(e.getKey(), e.getValue());
            }
            claim.addProperty("status", "1");
            claim.addProperty("receiveTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            claims.add(claim);
            return new JsonObject();
        });
    }

    /** The merchant that the request's merchantId names, or the "wrong input" error. */
    private static JsonObject merchant(Backend b, JsonObject d) {
        JsonObject m = find(b.db.getAsJsonArray("merchants"), x -> str(x, "merchantId").equals(str(d, "merchantId")));
        if (m == null) {
            throw new Backend.ApiError("2015", "输入不合法");
        }
        return m;
    }

    /** A coupon with the logo and name of its merchant. */
    private static JsonObject coupon(Backend b, JsonObject c) {
        JsonObject coupon = c.deepCopy();
        JsonObject m = find(b.db.getAsJsonArray("merchants"), x -> str(x, "merchantId").equals(str(c, "merchantId")));
        coupon.addProperty("iconUrl", str(m, "iconUrl"));
        coupon.addProperty("merchantName", str(m, "merchantName"));
        return coupon;
    }

    /** The comments of a merchant, or of one of its goods when goodsId is not empty, newest first. */
    private static List<JsonObject> comments(Backend b, String merchantId, String goodsId) {
        List<JsonObject> list = filter(b.db.getAsJsonArray("comments"), c -> str(c, "merchantId").equals(merchantId)
                && (goodsId.isEmpty() || str(c, "goodsId").equals(goodsId)));
        list.sort(Comparator.comparing((JsonObject c) -> str(c, "time")).reversed());
        return list;
    }

    private static JsonObject collection(Backend b, Backend.Session s, String merchantId) {
        String userId = str(user(s), "userId");
        return find(b.db.getAsJsonArray("collections"),
                c -> str(c, "userId").equals(userId) && str(c, "merchantId").equals(merchantId));
    }

    private static JsonObject claimed(Backend b, Backend.Session s, String couponId) {
        String userId = str(user(s), "userId");
        return find(b.db.getAsJsonArray("userCoupons"),
                c -> str(c, "userId").equals(userId) && str(c, "couponId").equals(couponId));
    }
}
