package com.dw.bianmin.utils.requestData;

/**
 * Request data of requestCollectMerchantList. It carries nothing: the server knows the user from
 * the token, so the body is "{}".
 */
public class MerchantCouponList {
}
