package com.dw.bianmin.stub;

import static com.dw.bianmin.stub.Backend.find;
import static com.dw.bianmin.stub.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Part of the stand-in server: the endpoints of the account: register, passwords, third-party sign-in, profile, feedback, merchant sign-up. */
final class AccountApi {

    /** Verification code types, as the app asks for them (RequestDataArray, NewBusinessActivity). */
    static final String CODE_REGISTER = "1", CODE_PASSWORD = "2", CODE_MERCHANT = "3", CODE_BIND = "5";

    private AccountApi() {
    }

    static JsonObject byMobile(Backend b, String mobile) {
        return find(b.db.getAsJsonArray("users"), u -> str(u, "mobile").equals(mobile));
    }

    /** The user's field for the platform's account id ("1" QQ, "2" WeChat) and for its token. */
    private static String[] thirdPart(String type) {
        if ("1".equals(type)) {
            return new String[]{"qqId", "qqToken"};
        }
        if ("2".equals(type)) {
            return new String[]{"wechatId", "wechaToken"};
        }
        throw new Backend.ApiError("2015", "输入不合法");
    }

    private static void bind(JsonObject user, String[] fields, JsonObject d) {
        user.addProperty(fields[0], str(d, "thirdPartUserId"));
        user.addProperty(fields[1], str(d, "thirdPartToken"));
    }

    private static JsonObject newUser(Backend b, String mobile, String password) {
        JsonArray users = b.db.getAsJsonArray("users");
        JsonObject user = new JsonObject();
        String id = "u" + (users.size() + 1);
        user.addProperty("userId", id);
        user.addProperty("mobile", mobile);
        user.addProperty("password", password);
        user.addProperty("userName", mobile.substring(0, 3) + "****" + mobile.substring(7));
        for (String key : new String[]{"signature", "avatarUrl", "gender", "birthday", "qqId", "qqToken", "wechatId", "wechaToken"}) {
            user.addProperty(key, "");
        }
        user.addProperty("pushAlias", id);
        user.addProperty("inviteCode", String.format("BM%04d", users.size() + 1));
        user.add("signDays", new JsonArray());
        user.addProperty("score", 0);
        users.add(user);
        return user;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static void require(JsonObject d, String... keys) {
        for (String key : keys) {
            if (str(d, key).trim().isEmpty()) {
                throw new Backend.ApiError("2015", "输入不合法");
            }
        }
    }

    static void register(Backend b) {
        b.endpoints.put("requestRegister", (d, s) -> {
            String mobile = str(d, "mobile");
            if (byMobile(b, mobile) != null) {
                throw new Backend.ApiError("11", "手机号已经注册");
            }
            require(d, "password", "regionId");
            JsonObject inviter = null;
            if (d.has("inviter")) {
                inviter = find(b.db.getAsJsonArray("users"), u -> str(u, "inviteCode").equalsIgnoreCase(str(d, "inviter")));
                if (inviter == null) {
                    throw new Backend.ApiError("27", "邀请码不存在");
                }
            }
            b.checkCode(mobile, CODE_REGISTER, str(d, "verifyCode"));
            JsonObject user = newUser(b, mobile, str(d, "password"));
            for (String key : new String[]{"provinceId", "cityId", "regionId"}) {
                user.addProperty(key, str(d, key));
            }
            if (inviter != null) {
                user.addProperty("inviter", str(inviter, "userId"));
            }
            return b.newSession(user);
        });
        b.endpoints.put("ResetPwd", (d, s) -> {
            JsonObject user = byMobile(b, str(d, "mobile"));
            if (user == null) {
                throw new Backend.ApiError("24", "该手机号未注册");
            }
            require(d, "password");
            b.checkCode(str(d, "mobile"), CODE_PASSWORD, str(d, "verifyCode"));
            user.addProperty("password", str(d, "password"));
            return JsonNull.INSTANCE;
        });
        b.endpoints.put("requestThirdPartLogin", (d, s) -> {
            String[] fields = thirdPart(str(d, "type"));
            require(d, "thirdPartUserId");
            JsonObject user = find(b.db.getAsJsonArray("users"), u -> str(u, fields[0]).equals(str(d, "thirdPartUserId")));
            if (user == null) {
                throw new Backend.ApiError("12", "请绑定手机号");
            }
            user.addProperty(fields[1], str(d, "thirdPartToken"));
            return b.newSession(user);
        });
        b.endpoints.put("requestBindPhoneNum", (d, s) -> {
            String[] fields = thirdPart(str(d, "type"));
            require(d, "thirdPartUserId", "password");
            String mobile = str(d, "mobile");
            JsonObject user = byMobile(b, mobile);
            if (user != null && !str(user, fields[0]).isEmpty()) {
                throw new Backend.ApiError("21", "该手机已绑定");
            }
            if (user != null && !str(user, "password").equals(str(d, "password"))) {
                throw new Backend.ApiError("3", "用户名或密码错误");
            }
            b.checkCode(mobile, CODE_BIND, str(d, "verifyCode"));
            if (user == null) {
                user = newUser(b, mobile, str(d, "password"));
                for (String key : new String[]{"userName", "avatarUrl", "gender"}) {
                    if (!str(d, key).isEmpty()) {
                        user.addProperty(key, str(d, key));
                    }
                }
            }
            bind(user, fields, d);
            return b.newSession(user);
        });
        b.endpoints.put("requestThirdPartBind", (d, s) -> {
            JsonObject user = Backend.user(s);
            String[] fields = thirdPart(str(d, "type"));
            require(d, "thirdPartUserId");
            if (find(b.db.getAsJsonArray("users"), u -> u != user && str(u, fields[0]).equals(str(d, "thirdPartUserId"))) != null) {
                throw new Backend.ApiError("22", "该账号已绑定其他用户");
            }
            bind(user, fields, d);
            return JsonNull.INSTANCE;
        });
        b.endpoints.put("requestUnbindSocialAccount", (d, s) -> {
            JsonObject user = Backend.user(s);
            String[] fields = thirdPart(str(d, "type"));
            if (str(user, fields[0]).isEmpty()) {
                throw new Backend.ApiError("2003", "解绑失败");
            }
            user.addProperty(fields[0], "");
            user.addProperty(fields[1], "");
            return JsonNull.INSTANCE;
        });
        b.endpoints.put("requestModifyUserInfo", (d, s) -> {
            JsonObject user = Backend.user(s);
            require(d, "userName");
            for (String key : new String[]{"userName", "signature", "gender", "birthday", "avatarUrl"}) {
                if (d.has(key)) {
                    user.addProperty(key, str(d, key));
                }
            }
            return JsonNull.INSTANCE;
        });
        b.endpoints.put("requestFeedback", (d, s) -> {
            JsonObject user = Backend.user(s);
            if (str(d, "content").trim().isEmpty()) {
                throw new Backend.ApiError("17", "请填写反馈内容");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("userId", str(user, "userId"));
            feedback.addProperty("content", str(d, "content"));
            feedback.addProperty("createTime", now());
            b.db.getAsJsonArray("feedback").add(feedback);
            return JsonNull.INSTANCE;
        });
        b.endpoints.put("requestMerchantApply", (d, s) -> {
            require(d, "merchantName", "address", "regionId", "password");
            if (!"1".equals(str(d, "merchantType")) && !"2".equals(str(d, "merchantType"))) {
                throw new Backend.ApiError("2015", "输入不合法");
            }
            b.checkCode(str(d, "mobile"), CODE_MERCHANT, str(d, "verifyCode"));
            JsonObject apply = Backend.pick(d, "merchantType", "merchantName", "mobile", "password", "provinceId",
                    "cityId", "regionId", "address");
            apply.addProperty("status", "0");
            apply.addProperty("createTime", now());
            b.db.getAsJsonArray("merchantApplications").add(apply);
            return JsonNull.INSTANCE;
        });
    }
}
