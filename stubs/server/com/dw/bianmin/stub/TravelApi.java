package com.dw.bianmin.stub;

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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Part of the stand-in server: the endpoints of travel: trip plans (a driver's car on a route and
 * day; "day" in the data counts from today), trip orders and their payment, refunds, the drivers'
 * positions, and the older bus trips with their orders.
 */
final class TravelApi {

    private static final String[] PLAN_FIELDS = {"planId", "regionId", "driveTime", "startPlace", "endPlace",
            "startPlaceLat", "startPlaceLng", "endPlaceLat", "endPlaceLng", "price"};
    private static final String[] DRIVER_FIELDS = {"realName", "gender", "avatarUrl", "mobile", "carNo",
            "carColor", "carBrand", "carType"};

    private TravelApi() {
    }

    static void register(Backend b) {
        b.endpoints.put("requestTravelPlanList", (d, s) -> {
            String date = str(d, "date");
            List<JsonObject> list = filter(b.db.getAsJsonArray("travelPlans"), p -> str(p, "regionId").equals(str(d, "regionId"))
                    && day(p).equals(date) && str(p, "startPlace").contains(str(d, "startPlace"))
                    && str(p, "endPlace").contains(str(d, "endPlace")));
            list.sort(Comparator.comparing((JsonObject p) -> str(p, "time")));
            JsonArray rows = new JsonArray();
            for (JsonObject p : page(list, d)) {
                rows.add(plan(b, p));
            }
            return rows;
        });
        b.endpoints.put("requestTravelPlanInfo", (d, s) -> plan(b, findPlan(b, d)));
        b.endpoints.put("requestAddOrder", (d, s) -> {
            JsonObject user = user(s);
            JsonObject plan = findPlan(b, d);
            String status = str(plan(b, plan), "planStatus");
            if ("2".equals(status)) {
                throw new Backend.ApiError("2035", "票数超出");
            } else if (!"1".equals(status)) {
                throw new Backend.ApiError("3860", "车次已过期");
            }
            if (str(d, "name").isEmpty()) {
                throw new Backend.ApiError("2015", "输入不合法");
            }
            if (!str(d, "tel").matches("1\\d{10}")) {
                throw new Backend.ApiError("4", "请填写正确的手机号码");
            }
            b.checkCode(str(d, "tel"), "4", str(d, "verifyCode"));
            JsonObject order = newOrder(b, user, "T");
            order.addProperty("planId", str(plan, "planId"));
            order.addProperty("name", str(d, "name"));
            order.addProperty("tel", str(d, "tel"));
            order.addProperty("remark", str(d, "remark"));
            order.addProperty("payAmount", str(plan, "price"));
            b.db.getAsJsonArray("tripOrders").add(order);
            return order(b, order);
        });
        b.endpoints.put("requestTripPayOrder", (d, s) -> {
            JsonObject order = payable(b, d, s);
            if (new BigDecimal(str(order, "payAmount")).compareTo(BigDecimal.valueOf(number(str(d, "payAmount")))) != 0) {
                throw new Backend.ApiError("2033", "当前金额输入不正确");
            }
            JsonObject pay = pick(order, "orderNo");
            String type = str(d, "payType");
            if ("1".equals(type)) {
                pay.addProperty("prealipay", "out_trade_no=\"" + str(order, "orderNo") + "\"&subject=\"出行车票\"&total_fee=\""
                        + str(order, "payAmount") + "\"&notify_url=\"" + b.server.baseUrl + "api?m=alipayNotify\"");
            } else if ("2".equals(type)) {
                pay.addProperty("appid", "wxbianmin");
                pay.addProperty("partnerid", "1230000109");
                pay.addProperty("prepayid", "wx" + str(order, "orderNo"));
                pay.addProperty("noncestr", StubServer.md5(str(order, "orderNo")).substring(0, 16));
                pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                pay.addProperty("package", "Sign=WXPay");
                // This sign is the uppercase md5 of the reply's JSON text, made without any
                // merchant key. WeChat Pay signs the key=value pairs sorted by name, with the
                // merchant key appended, so only a client that does not check the sign itself
                // accepts it.
                pay.addProperty("sign", StubServer.md5(pay.toString()).toUpperCase());
            } else if ("4".equals(type)) {
                // Paying offline: the order counts as paid once the app says so.
                order.addProperty("status", "2");
                order.addProperty("payType", type);
            } else {
                throw new Backend.ApiError("2015", "输入不合法");
            }
            return pay;
        });
        b.endpoints.put("requestOrderCancel", (d, s) -> {
            JsonObject order = payable(b, d, s);
            order.addProperty("status", order.has("tripId") ? "3" : "7");
            return JsonNull.INSTANCE;
        });
        b.endpoints.put("requestTripMyOrderList", (d, s) -> {
            String userId = str(user(s), "userId");
            List<JsonObject> list = filter(b.db.getAsJsonArray("tripOrders"), o -> str(o, "userId").equals(userId));
            list.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject o : page(list, d)) {
                rows.add(pick(order(b, o), "orderNo", "orderId", "realName", "avatarUrl", "gender", "carNo", "carColor",
                        "carBrand", "startPlace", "endPlace", "status"));
            }
            return rows;
        });
        b.endpoints.put("requestMyOrderInfo", (d, s) -> order(b, order(b, "tripOrders", d, s)));
        b.endpoints.put("requestOrderToMobile", (d, s) -> {
            JsonObject order = order(b, "tripOrders", d, s);
            status(order, "2");
            JsonObject o = order(b, order);
            System.out.println("[SMS] to " + str(order, "tel") + ": 订单" + str(o, "orderNo") + " " + str(o, "startTime") + " "
                    + str(o, "startPlace") + "-" + str(o, "endPlace") + " " + str(o, "carColor") + str(o, "carBrand")
                    + str(o, "carNo") + " 司机" + str(o, "realName") + str(o, "mobile"));
            return JsonNull.INSTANCE;
        });
        b.endpoints.put("requestOrderComplete", (d, s) -> {
            JsonObject order = order(b, "tripOrders", d, s);
            status(order, "3");
            order.addProperty("status", "4");
            return JsonNull.INSTANCE;
        });
        b.endpoints.put("requestPosition", (d, s) -> {
            user(s);
            JsonObject driver = find(b.db.getAsJsonArray("drivers"), r -> str(r, "driverId").equals(str(d, "driverId")));
            if (driver == null) {
                throw new Backend.ApiError("26", "暂无数据");
            }
            return pick(driver, "lat", "lng");
        });
        b.endpoints.put("requestRefundconfig", (d, s) -> {
            JsonObject order = order(b, "tripOrders", d, s);
            JsonObject config = b.db.getAsJsonObject("travelConfig");
            JsonObject refund = refundTerms(b, order);
            refund.addProperty("reason", str(config, "refundReason"));
            refund.addProperty("isSupportRefund", refundable(order) ? "1" : "0");
            refund.add("reasonList", config.get("reasonList"));
            return refund;
        });
        b.endpoints.put("requestApplyRefund", (d, s) -> {
            JsonObject order = order(b, "tripOrders", d, s);
            if (!refundable(order)) {
                throw new Backend.ApiError("2028", "不支持退款");
            }
            if (str(d, "content").isEmpty()) {
                throw new Backend.ApiError("2015", "输入不合法");
            }
            JsonObject refund = refundTerms(b, order);
            refund.remove("payAmount");
            refund.addProperty("status", "1");
            refund.addProperty("content", str(d, "content"));
            refund.addProperty("createTime", now());
            order.add("refund", refund);
            order.addProperty("status", "5");
            return JsonNull.INSTANCE;
        });
        b.endpoints.put("requestRefundInfo", (d, s) -> {
            JsonObject order = order(b, "tripOrders", d, s);
            if (!order.has("refund")) {
                throw new Backend.ApiError("26", "暂无数据");
            }
            JsonObject refund = order.getAsJsonObject("refund").deepCopy();
            refund.addProperty("payAmount", str(order, "payAmount"));
            return refund;
        });

        // The older bus trips: a trip with its stations, booked by ticket count.
        b.endpoints.put("requestAddTripList", (d, s) -> {
            JsonObject user = user(s);
            if (find(b.db.getAsJsonArray("regions"), r -> str(r, "regionId").equals(str(d, "regionId"))) == null) {
                throw new Backend.ApiError("2015", "输入不合法");
            }
            JsonObject request = pick(d, "regionId", "endPlace");
            request.addProperty("userId", str(user, "userId"));
            request.addProperty("createTime", now());
            b.db.getAsJsonArray("tripRequests").add(request);
            return JsonNull.INSTANCE;
        });
        b.endpoints.put("requestMyTripList", (d, s) -> {
            JsonObject user = user(s);
            JsonArray rows = new JsonArray();
            for (JsonObject o : filter(b.db.getAsJsonArray("oldTripOrders"), o -> str(o, "userId").equals(str(user, "userId")))) {
                JsonObject trip = oldTrip(b, o);
                JsonObject row = new JsonObject();
                row.addProperty("startPalce", str(trip, "startPlace"));
                row.addProperty("endPalce", str(trip, "endPlace"));
                row.addProperty("contactMobile", str(user, "mobile"));
                row.addProperty("startTime", str(trip, "startTime").substring(0, 16));
                row.addProperty("peopleAccount", str(o, "ticketCount"));
                rows.add(row);
            }
            return rows;
        });
        b.endpoints.put("requestTripDetail", (d, s) -> oldTrip(b, d));
        b.endpoints.put("requestAddTriporder", (d, s) -> {
            JsonObject user = user(s);
            JsonObject trip = oldTrip(b, d);
            int count = (int) number(str(d, "ticketCount"));
            if (count <= 0 || str(d, "getOnPlace").isEmpty() || str(d, "getDownPlace").isEmpty()) {
                throw new Backend.ApiError("2015", "输入不合法");
            }
            if (number(str(trip, "hadTicketCount")) + count > number(str(trip, "ticketCount"))) {
                throw new Backend.ApiError("2035", "票数超出");
            }
            JsonObject order = newOrder(b, user, "J");
            order.addProperty("tripId", str(d, "tripId"));
            order.addProperty("ticketCount", String.valueOf(count));
            order.addProperty("getOnPlace", str(d, "getOnPlace"));
            order.addProperty("getDownPlace", str(d, "getDownPlace"));
            order.addProperty("payAmount", new BigDecimal(str(trip, "price")).multiply(BigDecimal.valueOf(count)).toPlainString());
            b.db.getAsJsonArray("oldTripOrders").add(order);
            return JsonNull.INSTANCE;
        });
        b.endpoints.put("requestTriporderDetail", (d, s) -> oldOrder(b, order(b, "oldTripOrders", d, s)));
        b.endpoints.put("requestUnsubscribeTriporder", (d, s) -> {
            JsonObject order = order(b, "oldTripOrders", d, s);
            if (!"1".equals(str(order, "status")) && !"2".equals(str(order, "status"))) {
                throw new Backend.ApiError("2034", "当前状态不正确");
            }
            order.addProperty("status", "3");
            return JsonNull.INSTANCE;
        });
    }

    // ---------------------------------------------------------------- plans and orders

    /** The plan the request names by planId (and regionId, when it gives one). */
    private static JsonObject findPlan(Backend b, JsonObject d) {
        JsonObject plan = find(b.db.getAsJsonArray("travelPlans"), p -> str(p, "planId").equals(str(d, "planId"))
                && (str(d, "regionId").isEmpty() || str(p, "regionId").equals(str(d, "regionId"))));
        if (plan == null) {
            throw new Backend.ApiError("26", "暂无数据");
        }
        return plan;
    }

    /** A plan as the app reads it: its route, day and times, its driver and car, the seats left. */
    private static JsonObject plan(Backend b, JsonObject plan) {
        JsonObject reply = pick(plan, PLAN_FIELDS);
        JsonObject driver = find(b.db.getAsJsonArray("drivers"), r -> str(r, "driverId").equals(str(plan, "driverId")));
        for (String key : DRIVER_FIELDS) {
            reply.add(key, driver.get(key));
        }
        String date = day(plan);
        reply.addProperty("date", date);
        reply.addProperty("time", str(plan, "time"));
        reply.addProperty("startTime", date + " " + str(plan, "time") + ":00");
        reply.addProperty("arriveTime", later(date + " " + str(plan, "time") + ":00", number(str(plan, "driveTime"))));
        int rest = (int) number(str(plan, "seats")) - filter(b.db.getAsJsonArray("tripOrders"), o -> str(o, "planId")
                .equals(str(plan, "planId")) && !"6".equals(str(o, "status")) && !"7".equals(str(o, "status"))).size();
        reply.addProperty("restNumber", String.valueOf(rest));
        reply.addProperty("lastTicketCount", String.valueOf(rest));
        reply.addProperty("planStatus", "1".equals(str(plan, "planStatus")) && rest <= 0 ? "2" : str(plan, "planStatus"));
        return reply;
    }

    /** A trip order as the app reads it: the plan's fields, then the order's own. */
    private static JsonObject order(Backend b, JsonObject order) {
        JsonObject plan = findPlan(b, pick(order, "planId"));
        JsonObject reply = plan(b, plan);
        for (String key : new String[]{"orderNo", "orderId", "remark", "payAmount", "createTime", "status"}) {
            reply.add(key, order.get(key));
        }
        reply.addProperty("driverId", str(plan, "driverId"));
        reply.addProperty("payTimeLimit", payTimeLeft(b, order));
        reply.addProperty("isShowPosition", "2".equals(str(order, "status")) || "3".equals(str(order, "status")) ? "1" : "0");
        return reply;
    }

    /** The user's own order of that kind that the request names by orderNo (and orderId, when given). */
    private static JsonObject order(Backend b, String kind, JsonObject d, Backend.Session s) {
        String userId = str(user(s), "userId");
        JsonObject order = find(b.db.getAsJsonArray(kind), o -> str(o, "userId").equals(userId)
                && str(o, "orderNo").equals(str(d, "orderNo")) && (str(d, "orderId").isEmpty() || str(o, "orderId").equals(str(d, "orderId"))));
        if (order == null) {
            throw new Backend.ApiError("26", "暂无数据");
        }
        return order;
    }

    /** The user's unpaid order, of either kind, that a payment or a cancel names. */
    private static JsonObject payable(Backend b, JsonObject d, Backend.Session s) {
        JsonObject order;
        try {
            order = order(b, "tripOrders", d, s);
        } catch (Backend.ApiError e) {
            order = order(b, "oldTripOrders", d, s);
        }
        if (!"1".equals(str(order, "status"))) {
            throw "7".equals(str(order, "status")) || order.has("tripId") && "3".equals(str(order, "status"))
                    ? new Backend.ApiError("2032", "该订单已取消") : new Backend.ApiError("2034", "当前状态不正确");
        }
        return order;
    }

    private static JsonObject newOrder(Backend b, JsonObject user, String prefix) {
        int id = 0;
        for (String kind : new String[]{"tripOrders", "oldTripOrders"}) {
            for (JsonElement o : b.db.getAsJsonArray(kind)) {
                id = Math.max(id, (int) number(str(o.getAsJsonObject(), "orderId")));
            }
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", String.valueOf(id + 1));
        order.addProperty("orderNo", prefix + new SimpleDateFormat("yyMMdd").format(new Date()) + String.format("%06d", id + 1));
        order.addProperty("userId", str(user, "userId"));
        order.addProperty("status", "1");
        order.addProperty("createTime", now());
        return order;
    }

    /** The seconds left to pay an unpaid order, from its creation and the configured limit. */
    private static String payTimeLeft(Backend b, JsonObject order) {
        long limit = (long) number(str(b.db.getAsJsonObject("travelConfig"), "payTimeLimit"));
        return String.valueOf("1".equals(str(order, "status")) ? Math.max(0, limit - seconds(str(order, "createTime"))) : 0);
    }

    private static void status(JsonObject order, String status) {
        if (!status.equals(str(order, "status"))) {
            throw new Backend.ApiError("2034", "当前状态不正确");
        }
    }

    // ---------------------------------------------------------------- refunds

    /** Paid and not yet boarded, or a refund that was turned down and may be asked for again. */
    private static boolean refundable(JsonObject order) {
        return "2".equals(str(order, "status")) || "5".equals(str(order, "status"))
                && "2".equals(str(order.getAsJsonObject("refund"), "status"));
    }

    /** What a refund of the order pays back: the amount paid less the fee at the configured rate. */
    private static JsonObject refundTerms(Backend b, JsonObject order) {
        BigDecimal paid = new BigDecimal(str(order, "payAmount"));
        BigDecimal fee = paid.multiply(new BigDecimal(str(b.db.getAsJsonObject("travelConfig"), "refundFeeRate")))
                .setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        JsonObject terms = new JsonObject();
        terms.addProperty("payAmount", paid.toPlainString());
        terms.addProperty("refundServiceFee", fee.toPlainString());
        terms.addProperty("refundAmount", paid.subtract(fee).toPlainString());
        return terms;
    }

    // ---------------------------------------------------------------- the older trips

    /** The old trip the request names by tripId (and regionId, when given), with its times and tickets sold. */
    private static JsonObject oldTrip(Backend b, JsonObject d) {
        JsonObject trip = find(b.db.getAsJsonArray("oldTrips"), t -> str(t, "tripId").equals(str(d, "tripId"))
                && (str(d, "regionId").isEmpty() || str(t, "regionId").equals(str(d, "regionId"))));
        if (trip == null) {
            throw new Backend.ApiError("26", "暂无数据");
        }
        JsonObject reply = pick(trip, "carType", "startPlace", "endPlace", "driveTime", "kilometer", "price",
                "ticketCount", "stationNameList");
        String start = Backend.today() + " " + str(trip, "time") + ":00";
        reply.addProperty("startTime", start);
        reply.addProperty("arriveTime", later(start, number(str(trip, "driveTime"))));
        int had = 0;
        for (JsonObject o : filter(b.db.getAsJsonArray("oldTripOrders"), o -> str(o, "tripId").equals(str(trip, "tripId"))
                && !"3".equals(str(o, "status")))) {
            had += (int) number(str(o, "ticketCount"));
        }
        reply.addProperty("hadTicketCount", String.valueOf(had));
        return reply;
    }

    private static JsonObject oldOrder(Backend b, JsonObject order) {
        JsonObject reply = oldTrip(b, pick(order, "tripId"));
        reply.remove("stationNameList");
        reply.remove("hadTicketCount");
        for (String key : new String[]{"orderNo", "orderId", "ticketCount", "getOnPlace", "getDownPlace", "payAmount",
                "createTime", "status"}) {
            reply.add(key, order.get(key));
        }
        reply.addProperty("payTimeLimit", payTimeLeft(b, order));
        return reply;
    }

    // ---------------------------------------------------------------- time

    /** The plan's day, yyyy-MM-dd: its "day" counts from today. */
    private static String day(JsonObject plan) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, (int) number(str(plan, "day")));
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The time some decimal hours after a yyyy-MM-dd HH:mm:ss time, in the same form. */
    private static String later(String time, double hours) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return format.format(new Date(format.parse(time).getTime() + Math.round(hours * 3600000)));
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Seconds since a yyyy-MM-dd HH:mm:ss time. */
    private static long seconds(String time) {
        try {
            return (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime()) / 1000;
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}
