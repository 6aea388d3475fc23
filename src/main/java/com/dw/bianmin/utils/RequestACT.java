package com.dw.bianmin.utils;

/**
 * Addresses of the backend's endpoints. The server's base address comes from the system property
 * "bianmin.server" (default: the stand-in server on this machine); every address already holds a
 * '?', so a caller may append "&sign=...".
 */
public class RequestACT {

    /**
     * Read only once, at class initialization: setting the bianmin.server property after
     * RequestACT is first used changes no address. The default ends with '/', and any value set
     * must too, because API appends "api?m=" directly after it; without the slash the path would
     * run straight into the port or host.
     */
    public static final String HOST = System.getProperty("bianmin.server", "http://127.0.0.1:8787/");
    /**
     * API is built from HOST, so HOST must be declared above it. Java runs static initializers in
     * text order, and a reference to HOST placed before its declaration would not compile.
     */
    private static final String API = HOST + "api?m=";

    /**
     * From here on each constant is API plus a method string. The constant's name only serves
     * callers; the server receives the string on the right.
     */
    public static final String ResetPwd = API + "ResetPwd";
    public static final String requestActiveInfo = API + "requestActiveInfo";
    public static final String requestActiveList = API + "requestActiveList";
    public static final String requestAddAddress = API + "requestAddAddress";
    public static final String requestAddBminorder = API + "requestAddBminorder";
    public static final String requestAddGoodsComment = API + "requestAddGoodsComment";
    public static final String requestAddGoodsOrder = API + "requestAddGoodsOrder";
    public static final String requestAddOrder = API + "requestAddOrder";
    public static final String requestAddScoreOrder = API + "requestAddScoreOrder";
    public static final String requestAddTripList = API + "requestAddTripList";
    public static final String requestAddTriporder = API + "requestAddTriporder";
    public static final String requestAgreementLinks = API + "requestAgreementLinks";
    public static final String requestApplyRefund = API + "requestApplyRefund";
    public static final String requestBindPhoneNum = API + "requestBindPhoneNum";
    public static final String requestBminCancelOrder = API + "requestBminCancelOrder";
    public static final String requestBminUrge = API + "requestBminUrge";
    public static final String requestBminserviceList = API + "requestBminserviceList";
    public static final String requestCallPlatform = API + "requestCallPlatform";
    public static final String requestCancelGoodsOrder = API + "requestCancelGoodsOrder";
    public static final String requestCateAndBusinessarea = API + "requestCateAndBusinessarea";
    public static final String requestCode = API + "requestCode";
    public static final String requestCollectMerchant = API + "requestCollectMerchant";
    public static final String requestCollectMerchantList = API + "requestCollectMerchantList";
    public static final String requestConfig = API + "requestConfig";
    public static final String requestDeleteAddress = API + "requestDeleteAddress";
    public static final String requestFeedback = API + "requestFeedback";
    public static final String requestGoodsInfo = API + "requestGoodsInfo";
    /**
     * The name and the value differ here: the m value sent is "requestHomePageAdList", so search
     * by that string when tracing a call on the server.
     */
    public static final String requestHomePageAdLis = API + "requestHomePageAdList";
    public static final String requestListAddress = API + "requestListAddress";
    public static final String requestLogin = API + "requestLogin";
    public static final String requestMenuList = API + "requestMenuList";
    public static final String requestMerchantApply = API + "requestMerchantApply";
    public static final String requestMerchantCommentList = API + "requestMerchantCommentList";
    public static final String requestMerchantCouponList = API + "requestMerchantCouponList";
    public static final String requestMerchantDetail = API + "requestMerchantDetail";
    public static final String requestMerchantGoodsList = API + "requestMerchantGoodsList";
    public static final String requestMerchantList = API + "requestMerchantList";
    public static final String requestMessageList = API + "requestMessageList";
    public static final String requestModifyUserInfo = API + "requestModifyUserInfo";
    public static final String requestMyBminorderDetail = API + "requestMyBminorderDetail";
    public static final String requestMyCouponList = API + "requestMyCouponList";
    public static final String requestMyGoodsOrderDetail = API + "requestMyGoodsOrderDetail";
    public static final String requestMyGoodsOrderNumber = API + "requestMyGoodsOrderNumber";
    public static final String requestMyOrderInfo = API + "requestMyOrderInfo";
    public static final String requestMyTripList = API + "requestMyTripList";
    public static final String requestOrderCancel = API + "requestOrderCancel";
    public static final String requestOrderComplete = API + "requestOrderComplete";
    public static final String requestOrderToMobile = API + "requestOrderToMobile";
    public static final String requestPayBminOrder = API + "requestPayBminOrder";
    public static final String requestPayOrder = API + "requestPayOrder";
    public static final String requestPosition = API + "requestPosition";
    public static final String requestReceiveCoupon = API + "requestReceiveCoupon";
    public static final String requestRecommendMerchantList = API + "requestRecommendMerchantList";
    public static final String requestRefundGoodsOrder = API + "requestRefundGoodsOrder";
    public static final String requestRefundGoodsOrderDetail = API + "requestRefundGoodsOrderDetail";
    public static final String requestRefundInfo = API + "requestRefundInfo";
    public static final String requestRefundconfig = API + "requestRefundconfig";
    public static final String requestRegister = API + "requestRegister";
    public static final String requestScoreConf = API + "requestScoreConf";
    public static final String requestScoreGoodsList = API + "requestScoreGoodsList";
    public static final String requestScoreHistoryList = API + "requestScoreHistoryList";
    public static final String requestScoreOrderList = API + "requestScoreOrderList";
    /**
     * The name ends in 1, but the m value sent is "requestServiceReigon" without it.
     */
    public static final String requestServiceReigon1 = API + "requestServiceReigon";
    public static final String requestThirdPartBind = API + "requestThirdPartBind";
    public static final String requestThirdPartLogin = API + "requestThirdPartLogin";
    public static final String requestTotalScore = API + "requestTotalScore";
    public static final String requestTravelPlanInfo = API + "requestTravelPlanInfo";
    public static final String requestTravelPlanList = API + "requestTravelPlanList";
    public static final String requestTripDetail = API + "requestTripDetail";
    public static final String requestTripMyOrderList = API + "requestTripMyOrderList";
    public static final String requestTripPayOrder = API + "requestTripPayOrder";
    public static final String requestTriporderDetail = API + "requestTriporderDetail";
    public static final String requestUnbindSocialAccount = API + "requestUnbindSocialAccount";
    public static final String requestUnsubscribeTriporder = API + "requestUnsubscribeTriporder";
    public static final String requestUpdateAddress = API + "requestUpdateAddress";
    /**
     * RequestUserInfo and RequestUserSigninList are the Gson reply classes whose comments name
     * these two endpoints.
     */
    public static final String requestUserInfo = API + "requestUserInfo";
    public static final String requestUserSigninList = API + "requestUserSigninList";
    public static final String requestVersionUpdate = API + "requestVersionUpdate";
    /**
     * From here down the constants are no longer in the alphabetical order used above. Check for
     * an existing name before adding one, because a second constant with the same name would not
     * compile.
     */
    public static final String requestMyBminorderList = API + "requestMyBminorderList";
    public static final String requestUserSignin = API + "requestUserSignin";
    public static final String requestMyGoodsOrderList = API + "requestMyGoodsOrderList";
    public static final String requestGovAffairsList = API + "requestGovAffairsList";
    public static final String upDataImageHead = API + "upload";
}
