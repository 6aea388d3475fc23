/*
 * Carries a single type string; accessors store and return it unchanged.
 */
package com.dw.bianmin.utils.requestData;

public class UnbindSocialAccount {
    String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
