/*
 * Holds assorted account and platform settings from one response: a result code, referral links,
 * image-server credentials, watermark settings, a service phone number and a travel refund link.
 * The fields are package-private and have no @Expose. A Gson set to skip unexposed fields would
 * therefore leave all of them null, while the plain new Gson() in GsonUtils binds each one by its
 * exact name.
 */
package com.dw.bianmin.utils.Gson;

public class RequestWalletData {
    /**
     * Carries the same kind of result code that GsonUtils compares against
     * RequestDataArray.requestIsSuccess before trusting the rest of a response.
     */
    String resultCode;
    String referralCode;/*推荐码*/
    String referralReglUrl;/*注册连接*/
    String referralUrl;/*推荐*/
    /*
    * 评论 图片
    * */
    String image_hostname;
    /**
     * Image-server fields keep their underscores, so the JSON keys must be image_hostname,
     * image_account and image_password exactly.
     */
    String image_account;
    String image_password;

    /*
    * 水印相关
    * */
    String waterLogo;
    /**
     * The watermark switch is a string, not a boolean, so callers compare its text.
     */
    String waterSwitch;

    /**
     * Declared ahead of its field, which Java allows; the value still binds from the JSON key
     * plat_kfmobile.
     */
    public String getPlat_kfmobile() {
        return plat_kfmobile;
    }

    public void setPlat_kfmobile(String plat_kfmobile) {
        this.plat_kfmobile = plat_kfmobile;
    }

    /*
    * 客服电话
    * */
    String plat_kfmobile;

    /*
    * 旅游退款链接
    * */
    String travelRefundLink;

    public String getTravelRefundLink() {
        return travelRefundLink;
    }

    public void setTravelRefundLink(String travelRefundLink) {
        this.travelRefundLink = travelRefundLink;
    }

    public String getWaterSwitch() {
        return waterSwitch;
    }

    public void setWaterSwitch(String waterSwitch) {
        this.waterSwitch = waterSwitch;
    }

    public String getWaterLogo() {
        return waterLogo;
    }

    public void setWaterLogo(String waterLogo) {
        this.waterLogo = waterLogo;
    }

    public String getImage_hostname() {
        return image_hostname;
    }

    public void setImage_hostname(String image_hostname) {
        this.image_hostname = image_hostname;
    }

    public String getImage_account() {
        return image_account;
    }

    public void setImage_account(String image_account) {
        this.image_account = image_account;
    }

    public String getImage_password() {
        return image_password;
    }

    public void setImage_password(String image_password) {
        this.image_password = image_password;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getReferralReglUrl() {
        return referralReglUrl;
    }

    public void setReferralReglUrl(String referralReglUrl) {
        this.referralReglUrl = referralReglUrl;
    }

    public String getReferralUrl() {
        return referralUrl;
    }

    public void setReferralUrl(String referralUrl) {
        this.referralUrl = referralUrl;
    }

}
