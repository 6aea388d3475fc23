/*
 * Registers points endpoints that read "scoreConf" and "scoreGoods" and the session user's JSON
 * object. requestAddScoreOrder and requestUserSignin change the user's "score" through addScore,
 * which also appends a signed entry such as "-50" to "scoreHistory". newest reverses a user's
 * records before its stable sort by createTime. Records with the same createTime therefore come
 * out with the most recently added first.
 */
package com.dw.bianmin.stub;

import static com.dw.bianmin.stub.Backend.array;
import static com.dw.bianmin.stub.Backend.contains;
import static com.dw.bianmin.stub.Backend.filter;
import static com.dw.bianmin.stub.Backend.find;
import static com.dw.bianmin.stub.Backend.number;
import static com.dw.bianmin.stub.Backend.page;
import static com.dw.bianmin.stub.Backend.pick;
import static com.dw.bianmin.stub.Backend.str;
import static com.dw.bianmin.stub.Backend.today;
import static com.dw.bianmin.stub.Backend.user;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/** Part of the stand-in server: the endpoints of points: score goods, exchanges, the score history, daily sign-in. */
final class PointsApi {

    private PointsApi() {
    }

    static void register(Backend b) {
        b.endpoints.put("requestScoreConf", (d, s) -> pick(b.db.getAsJsonObject("scoreConf"), "logo"));
        b.endpoints.put("requestScoreGoodsList", (d, s) -> array(page(filter(b.db.getAsJsonArray("scoreGoods"), g -> true), d),
                "scoreGoodsId", "goodsName", "score", "price", "originUrl"));
        b.endpoints.put("requestTotalScore", (d, s) -> {
            JsonObject total = new JsonObject();
            total.addProperty("totalScore", str(user(s), "score"));
            return total;
        });
        b.endpoints.put("requestAddScoreOrder", (d, s) -> {
            JsonObject user = user(s);
            JsonObject goods = find(b.db.getAsJsonArray("scoreGoods"), g -> str(g, "scoreGoodsId").equals(str(d, "scoreGoodsId")));
            if (goods == null) {
                throw new Backend.ApiError("2016", "商品不存在");
            }
            JsonObject address = BianminApi.address(b, d, s);
            int score = (int) number(str(goods, "score"));
            if (number(str(user, "score")) < score) {
                throw new Backend.ApiError("2010", "积分不足");
            }
            JsonObject order = pick(goods, "scoreGoodsId", "goodsName", "score");
            order.addProperty("userId", str(user, "userId"));
            order.add("addressId", address.get("addressId"));
            order.add("middleUrl", goods.get("originUrl"));
            order.addProperty("status", "1");
            order.addProperty("createTime", now());
            b.db.getAsJsonArray("scoreOrders").add(order);
            addScore(b, user, -score, "兑换 " + str(goods, "goodsName"), str(goods, "originUrl"));
            return JsonNull.INSTANCE;
        });
        b.endpoints.put("requestScoreHistoryList", (d, s) -> array(page(newest(b, "scoreHistory", user(s)), d),
                "title", "desc", "createTime", "score", "smallUrl"));
        b.endpoints.put("requestScoreOrderList", (d, s) -> array(page(newest(b, "scoreOrders", user(s)), d),
                "goodsName", "middleUrl", "status", "score"));
        b.endpoints.put("requestUserSignin", (d, s) -> {
            JsonObject user = user(s);
            if (contains(user.getAsJsonArray("signDays"), today())) {
                throw new Backend.ApiError("18", "已经签到过");
            }
            user.getAsJsonArray("signDays").add(today());
            JsonObject conf = b.db.getAsJsonObject("scoreConf");
            addScore(b, user, (int) number(str(conf, "signScore")), "每日签到", str(conf, "signIcon"));
            return JsonNull.INSTANCE;
        });
        b.endpoints.put("requestUserSigninList", (d, s) -> {
            List<JsonObject> days = new ArrayList<>();
            for (JsonElement signDay : user(s).getAsJsonArray("signDays")) {
                String[] ymd = signDay.getAsString().split("-");
                JsonObject day = new JsonObject();
                day.add("signDay", signDay);
                day.addProperty("month", String.valueOf(Integer.parseInt(ymd[1])));
                day.addProperty("day", String.valueOf(Integer.parseInt(ymd[2])));
                days.add(day);
            }
            days.sort(Comparator.comparing((JsonObject o) -> str(o, "signDay")).reversed());
            return array(page(days, d), "signDay", "month", "day");
        });
    }

    /** Adds (or takes) points from the user's balance and writes the change into the score history. */
    private static void addScore(Backend b, JsonObject user, int score, String title, String smallUrl) {
        user.addProperty("score", (int) number(str(user, "score")) + score);
        JsonObject record = new JsonObject();
        record.addProperty("userId", str(user, "userId"));
        record.addProperty("title", title);
        record.addProperty("desc", title);
        record.addProperty("createTime", now());
        record.addProperty("score", (score > 0 ? "+" : "") + score);
        record.addProperty("smallUrl", smallUrl);
        b.db.getAsJsonArray("scoreHistory").add(record);
    }

    /** The user's records of a list, the newest first. */
    private static List<JsonObject> newest(Backend b, String name, JsonObject user) {
        List<JsonObject> list = filter(b.db.getAsJsonArray(name), o -> str(o, "userId").equals(str(user, "userId")));
        Collections.reverse(list);
        list.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
        return list;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
