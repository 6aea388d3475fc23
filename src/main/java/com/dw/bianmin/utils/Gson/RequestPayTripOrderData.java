package com.dw.bianmin.utils.Gson;

/**
 * Payment parameters of a trip order: prealipay is the signed Alipay order string; appid ..
 * sign (with "package") are the WeChat PayReq fields.
 */
public class RequestPayTripOrderData {

    @com.google.gson.annotations.Expose
    private String orderNo;
    @com.google.gson.annotations.Expose
    private String prealipay;
    @com.google.gson.annotations.Expose
    private String appid;
    @com.google.gson.annotations.Expose
    private String partnerid;
    @com.google.gson.annotations.Expose
    private String prepayid;
    @com.google.gson.annotations.Expose
    private String noncestr;
    @com.google.gson.annotations.Expose
    private String timestamp;
    /**
     * JSON key "package" (a Java keyword, hence the field name).
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("package")
    private String packageValue;
    @com.google.gson.annotations.Expose
    private String sign;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPrealipay() {
        return prealipay;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackage() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
