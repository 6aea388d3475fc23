package com.dw.bianmin.stub;

import static com.dw.bianmin.stub.Backend.filter;
import static com.dw.bianmin.stub.Backend.find;
import static com.dw.bianmin.stub.Backend.page;
import static com.dw.bianmin.stub.Backend.str;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/** Part of the stand-in server: the endpoints of the home screens: messages, activities, gov affairs. */
final class HomeApi {

    private HomeApi() {
    }

    static void register(Backend b) {
        // The logged-in user's own messages, newest first, a page at a time.
        b.endpoints.put("requestMessageList", (d, s) -> {
            String userId = str(Backend.user(s), "userId");
            List<JsonObject> messages = filter(b.db.getAsJsonArray("messages"), m -> str(m, "userId").equals(userId));
            messages.sort(Comparator.comparing((JsonObject m) -> str(m, "createTime")).reversed());
            return Backend.array(page(messages, d), "title", "createTime", "content");
        });
        // The merchants of one activity, a page at a time, each with its distance from the asker.
        b.endpoints.put("requestActiveInfo", (d, s) -> {
            JsonObject active = find(b.db.getAsJsonArray("actives"), a -> str(a, "activeId").equals(str(d, "activeId")));
            if (active == null) {
                throw new Backend.ApiError("26", "暂无数据");
            }
            return b.merchants(page(filter(b.db.getAsJsonArray("merchants"),
                    m -> Backend.contains(active.getAsJsonArray("merchantIds"), str(m, "merchantId"))), d), d);
        });
        b.endpoints.put("requestGovAffairsList", (d, s) -> Backend.array(page(filter(b.db.getAsJsonArray("govAffairs"),
                g -> true), d), "imageUrl", "title", "subTitle", "linkUrl"));
    }
}
