package com.dw.bianmin.utils.Gson;

/**
 * A single-field bean whose type string is read and written only through its getter and setter.
 */
public class JPushMyReceiver {
    /*
    * 来源于极光推送的bean
    * */
    String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
