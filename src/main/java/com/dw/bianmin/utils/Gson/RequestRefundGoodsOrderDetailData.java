/*
 * The detail of one refund on a goods order, filled by Gson from a JSON response. Ids, amounts,
 * counts and times all arrive as strings and are returned unchanged. The coupons list carries the
 * coupon rows tied to this refund. Two fields, userCancelTime and refuseReason, are typed Object,
 * so their runtime type follows whatever JSON value the server sent.
 */
package com.dw.bianmin.utils.Gson;

import java.util.ArrayList;
import java.util.List;

public class RequestRefundGoodsOrderDetailData {

    /**
     * Times such as createTime, merApproveTime and refundTime are plain strings; no date parsing
     * happens here.
     */
    @com.google.gson.annotations.Expose
    private String createTime;
    @com.google.gson.annotations.Expose
    private String userId;
    @com.google.gson.annotations.Expose
    private String refundGoodsOrderId;
    /**
     * The goods count and refund goods count are strings, so any comparison or sum needs parsing
     * first.
     */
    @com.google.gson.annotations.Expose
    private String goodsNumber;
    /**
     * As an Object field, Gson fills this with null for JSON null, a String for a JSON string, a
     * Double for a number and a map for an object. Callers must check the type before casting.
     */
    @com.google.gson.annotations.Expose
    private Object userCancelTime;
    @com.google.gson.annotations.Expose
    private String merApproveTime;
    /**
     * The amount stays as text exactly as sent, so no rounding happens here; arithmetic needs an
     * explicit parse.
     */
    @com.google.gson.annotations.Expose
    private String returnAmount;
    @com.google.gson.annotations.Expose
    private String alipayBatchNo;
    /**
     * Status is a raw string code; this class attaches no meaning to its values.
     */
    @com.google.gson.annotations.Expose
    private String status;
    @com.google.gson.annotations.Expose
    private String merchantId;
    @com.google.gson.annotations.Expose
    private String refundGoodsNumber;
    @com.google.gson.annotations.Expose
    private String orderNo;
    @com.google.gson.annotations.Expose
    private String alipayTradeNo;
    @com.google.gson.annotations.Expose
    private String goodsOrderId;
    @com.google.gson.annotations.Expose
    private String payType;
    @com.google.gson.annotations.Expose
    private String content;
    @com.google.gson.annotations.Expose
    private String refundTime;
    /**
     * Typed Object like userCancelTime, so a refusal reason sent as text arrives as a String and
     * an absent one as null.
     */
    @com.google.gson.annotations.Expose
    private Object refuseReason;
    /**
     * Starts empty, so a refund with no coupons key gives an empty list, not null.
     */
    @com.google.gson.annotations.Expose
    private List<RequestRefundGoodsOrderDetailDataCouponList> coupons = new ArrayList<RequestRefundGoodsOrderDetailDataCouponList>();

    public String getRefundGoodsOrderId() {
        return refundGoodsOrderId;
    }

    public void setRefundGoodsOrderId(String refundGoodsOrderId) {
        this.refundGoodsOrderId = refundGoodsOrderId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getGoodsOrderId() {
        return goodsOrderId;
    }

    public void setGoodsOrderId(String goodsOrderId) {
        this.goodsOrderId = goodsOrderId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(String returnAmount) {
        this.returnAmount = returnAmount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getRefundGoodsNumber() {
        return refundGoodsNumber;
    }

    public void setRefundGoodsNumber(String refundGoodsNumber) {
        this.refundGoodsNumber = refundGoodsNumber;
    }

    public String getAlipayTradeNo() {
        return alipayTradeNo;
    }

    public void setAlipayTradeNo(String alipayTradeNo) {
        this.alipayTradeNo = alipayTradeNo;
    }

    public String getAlipayBatchNo() {
        return alipayBatchNo;
    }

    public void setAlipayBatchNo(String alipayBatchNo) {
        this.alipayBatchNo = alipayBatchNo;
    }

    /**
     * Returns the value as Gson produced it; calling toString on a null here throws.
     */
    public Object getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(Object refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getMerApproveTime() {
        return merApproveTime;
    }

    public void setMerApproveTime(String merApproveTime) {
        this.merApproveTime = merApproveTime;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    /**
     * The result may be a String, a Double, a map or null, depending on the JSON.
     */
    public Object getUserCancelTime() {
        return userCancelTime;
    }

    public void setUserCancelTime(Object userCancelTime) {
        this.userCancelTime = userCancelTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<RequestRefundGoodsOrderDetailDataCouponList> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<RequestRefundGoodsOrderDetailDataCouponList> coupons) {
        this.coupons = coupons;
    }

}
