/*
 * Serializable holder for a type string plus a thirdPartToken and thirdPartUserId, each stored and
 * returned unchanged by its accessors. Nothing here limits which values type may take; any string,
 * or null, is accepted.
 */
package com.dw.bianmin.utils.requestData;

import java.io.Serializable;

/**
 * 描述：第三方登录
 */
public class RequestThirdPartLogin implements Serializable{
    String type;
    String thirdPartToken;
    String thirdPartUserId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getThirdPartToken() {
        return thirdPartToken;
    }

    public void setThirdPartToken(String thirdPartToken) {
        this.thirdPartToken = thirdPartToken;
    }

    public String getThirdPartUserId() {
        return thirdPartUserId;
    }

    public void setThirdPartUserId(String thirdPartUserId) {
        this.thirdPartUserId = thirdPartUserId;
    }
}
