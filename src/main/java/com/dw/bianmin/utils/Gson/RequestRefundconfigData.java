package com.dw.bianmin.utils.Gson;

import java.util.List;

/**
 * Refund data of a trip order. requestRefundconfig fills the amounts, the hint (reason), whether a
 * refund is allowed (isSupportRefund "1"/"0") and the reasons to pick from; requestRefundInfo fills
 * the amounts, the applied reason (content), the dates, the rejection reason and status
 * ("1" in review, "2" rejected, "3" refunded). Amounts are shown as sent.
 */
public class RequestRefundconfigData {

    @com.google.gson.annotations.Expose
    private String payAmount;
    @com.google.gson.annotations.Expose
    private String refundServiceFee;
    @com.google.gson.annotations.Expose
    private String refundAmount;
    @com.google.gson.annotations.Expose
    private String reason;
    @com.google.gson.annotations.Expose
    private String isSupportRefund;
    @com.google.gson.annotations.Expose
    private List<RequestRefundconfigReasonList> reasonList;
    @com.google.gson.annotations.Expose
    private String content;
    @com.google.gson.annotations.Expose
    private String createTime;
    @com.google.gson.annotations.Expose
    private String refuseReason;
    @com.google.gson.annotations.Expose
    private String refundTime;
    @com.google.gson.annotations.Expose
    private String status;

    public String getPayAmount() {
        return payAmount;
    }

    public String getRefundServiceFee() {
        return refundServiceFee;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getReason() {
        return reason;
    }

    public String getIsSupportRefund() {
        return isSupportRefund;
    }

    public List<RequestRefundconfigReasonList> getReasonList() {
        return reasonList;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getStatus() {
        return status;
    }
}
