/*
 * Central store of app-wide static values: SharedPreferences modes and keys, Intent extra keys and
 * action strings, request and result codes, order, coupon and flag values kept as digit strings,
 * user-facing labels, and remote and local paths. It has no behaviour, and other classes read the
 * fields directly. Most fields are public static but not final, so any code can reassign them at
 * runtime. The derived paths are computed only once, when the class is first initialised.
 */
package com.dw.bianmin.utils;

import android.content.Context;
import android.os.Environment;

import java.io.Serializable;

/**
 * Serializable changes nothing here, because the class has only static fields and static fields
 * are never part of a serialized object.
 */
public class IConstant implements Serializable {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";


    public static final int PHPTO_PHOTOHEAD_REQUSETCODE = 11;
    /**
     * Starts at 11 like the final code above, but it can be reassigned, and while both hold 11 a
     * result handler cannot tell them apart.
     */
    public static int XIANGJI = 11;
    public static final int WENJIAN = 10;

    /**
     * Resolved once during class initialisation. For example, a storage root of
     * /storage/emulated/0 gives /storage/emulated/0/update.apk.
     */
    public static final String APATH_APK = Environment.getExternalStorageDirectory().getPath() + "/update.apk";
    public static String SPLISTDATAURL = "http://cdn.example/splist.txt";

    public static String COMMON_PATH = "http://files.example/";
    public static String CITY_LIST = COMMON_PATH + "cities.txt";

    /**
     * Each sp*Mode field is a getSharedPreferences mode; all of them are Context.MODE_PRIVATE, so
     * only this app can read the files.
     */
    public static int spMode = Context.MODE_PRIVATE;
    public static int isDisplayMode = Context.MODE_PRIVATE;
    public static String isDisplayModeKey = "isDisplay";

    public static int spIsOneOpenMode = Context.MODE_PRIVATE;
    public static String isOneOpenModeKey = "isOneOpen";

    public static String isFirstTimeUseeOpenModeKey = "first-time-use";

    public static int spRegionId = Context.MODE_PRIVATE;
    public static String spRegionIdModeKey = "regionId";

    public static String spRegionIdNameModeKey = "regionIdName";


    public static int spSearch = Context.MODE_PRIVATE;
    public static String spSearchKey = "search";
    public static String spSearchNameKey = "name";

    public static int spAreaHomeMode = Context.MODE_PRIVATE;
    public static String spAreaHomeModeKey = "homeAreaname";

    public static String spNowAreaHomeModeKey = "nowHomeAreaName";


    public static int spLatitudeAndLongitude = Context.MODE_PRIVATE;
    public static String latitudeAndLongitude = "latitudeAndLongitude";
    public static String longitude = "longitude";
    public static String dimensions = "dimensions";
    public static int spUserLognMode = Context.MODE_PRIVATE;

    /**
     * spUserLognName and spUserLognToken hold the same key string, so reads and writes through
     * either one use a single preference entry.
     */
    public static String spUserLognName = "token";
    public static String spUserLognToken = "token";
    public static String spUserLognkey = "key";




    public static int spIsOnLognMode = Context.MODE_PRIVATE;
    public static String spIsOnLogn = "isOnLogn";

    public static String spUserUserName = "username";
    public static String spUserPassword = "password";


    public static String intentRequestRecommendMerchantListDatum = "RequestRecommendMerchantListDatum";

    public static String intentMyOrderNameKey = "intentMyOrderNameKey";


    public static String intentMyGoodsOrderData = "myGoodsOrderData";

    public static String intentNotify = "notify";


    public static String intentEndPlace = "intentEndPlace";

    public static String intentStartTime = "intentStartTime";

    public static String intentMyGoodsOrderDetailData = "RequestMyGoodsOrderDetailData";

    public static String myGoodsOrderDetailData = "myGoodsOrderDetailData";

    public static String intentGoodsId = "goodsId";

    public static String metchanrID = "metchanrID";

    public static String metchanrName = "metchanrName";

    public static String intentOrderNo = "orderNo";

    public static String intentBminOrderId = "bminOrderId";

    /**
     * Same string as merchantId further down, so both names address one Intent extra.
     */
    public static String intentMerchantId = "merchantId";

    public static String intentBminServiceDataAll = "bminserviceDataAll";

    public static String commentImageUrlList = "commentImageUrlList";

    /**
     * Codes 1001 to 1005 are distinct ints, so onActivityResult can branch on them without
     * overlap.
     */
    public static final int commentStringUrlList = 1001;
    public static final int resultCodeCommentRefreshUI = 1002;


    public static String intentIsRefreshUIComment = "isRefreshUIComment";
    public static final int resultCodeRefundRefreshUI = 1003;

    /**
     * Same key string as intentIsRefreshUIComment, so an Intent given both keeps only the value
     * put last.
     */
    public static String intentUseCoupon = "isRefreshUIComment";
    public static final int resultCodeUseCoupon = 1004;
    public static final int resultMoreQuan = 1005;

    public static String merchanCouponListData = "merchanCouponListData";

    /**
     * These Chinese strings are user-facing order labels, while the digit strings below hold order
     * states.
     */
    public static String intentOrderRefund = "退款／售后";
    public static String intentOrderAwaiAppraise = "待评价";
    public static String intentOrderAwaitUse = "待使用";
    public static String intentOrderNowPay = "去支付";

    public static String intentOrderAwaitPayment = "待付款";


    public static String intentOrderMyAllOrder = "全部订单";

    public static String intentOrderOldRefund = "已经退款";

    public static String intentOrderOldComplete = "已完成";


    public static String intentIsRefers = "isRefers";
    /**
     * intentOrderMyAllOrder0 is also "0", so an equality test against either field matches the
     * same input.
     */
    public static String intentOrderNotPaying = "0";
    public static String intentAD8 = "intentAD8";
    public static String intentMerchantCategoryId = "merchantCategoryId";
    public static String intentSort = "sort";
    public static String intentBusinessAreaId = "businessAreaId";



    public static String intentOrderHasPaying = "1";

    public static String intentOrderNowRefund = "2";

    public static String intentOrderWeatEvaluation = "3";

    public static String intentOrderOldRefund4 = "4";

    public static String intentOrderCancel = "已取消";

    public static String intentIsSearch = "intentIsSearch";


    public static String intentStartPlace = "intentStartPlace";


    public static String intentRequestAddOrderData = "intentRequestAddOrderData";

    public static String intentOrderCancel5 = "5";

    public static String intentGoodsOrderId = "intentGoodsOrderId";

    public static String intentOrderComplete = "6";

    public static String intentOrderRefundMoney8 = "8";

    public static String intentOrderMyAllOrder0 = "0";


    public static String url = "url";
    public static String topTitle = "topTitle";


    public static String selectAddress = "scoreGoodListDatum";
    public static String merchantId = "merchantId";
    public static String merchantDetailData = "merchantDetailData";
    public static String commentDatalist = "commentDatalist";
    public static String MerchantCouponData = "MerchantCouponData";
    public static String metchanrLognUrl = "metchanrLognUrl";

    public static String merchantName = "merchantName";

    public static String merchanGoodsData = "merchanGoodsData";

    public static String payNum = "payNum";

    public static String orderData = "orderData";
    public static String orderDataPosition = "position";


    public static String myOrderData = "myOrderData";

    public static String intentActionLogin = "inten";

    public static String intentActionregion = "region";

    public static String intentActionQuanRefreshReceiver = "quanRefreshReceiver";



    public static String intentUsetData = "usetData";

    public static String intentAddressData = "addressData";

    public static String access_token = "access_token";
    public static String uid = "uid";
    public static String threadLoginType = "type";


    public static String selecrAddressScoreGoodList = "selecrAddressScoreGoodList";
    public static String selecrAddressAddressId = "AddressId";


    public static String morePreferntialDataList = "morePreferntialDataList";


    public static String APATH = Environment.getExternalStorageDirectory()
            .getPath();
    /**
     * Built from APATH during static initialisation, which runs from top to bottom. APATH must
     * stay declared above this line, since a forward reference by simple name here would not
     * compile.
     */
    public static String myDataPnotoHead = APATH + "/photoHead.png";

    public static String HOMEIMAGECATEGORY_BUSINESS_DETAIL = "1";

    public static String HOMEIMAGECATEGORY_BUSINESS_SORT = "2";


    public static String HOMEIMAGECATEGORY_URL = "3";

    public static String VersionUpdteAndroid = "2";


    public static String thirdPartLoginQQ = "1";

    public static String thirdPartLoginWeixin = "2";


    /**
     * These flags use "0" for yes and "1" for no, the reverse of the isCallCenter and isCollect
     * pairs below, so check each flag against its own constants.
     */
    public static String requestListAddressIsDefaultYES = "0";

    public static String requestListAddressIsDefaultNO = "1";


    public static String isCallCenterYES = "1";

    public static String isCallCenterNO = "0";

    public static String isCollectYES = "1";

    public static String isCollectNO = "0";

    /**
     * "1" serves as a coupon type, a received flag and an unused state, so what a raw value means
     * depends on which field it is compared with.
     */
    public static String couponTypeFullReduction = "1";
    public static String couponTypeNowReduction = "2";
    public static String couponTypeDiscount = "3";

    public static String couponTypeReceived = "1";

    public static String couponTypeINReceived = "0";
    public static String couponIsUnUsequan = "1";

    public static String couponIsUsequan = "2";

    public static String couponIsoverduequan = "3";

    /**
     * Request code 1 pairs with result code 11. Android delivers request and result codes as
     * separate arguments, so sharing 11 with the photo request code above does not collide.
     */
    public static int selectAddressRequestCode = 1;
    public static int selectAddressResultCode = 11;

    public static String intentTripDetailData = "intentTripDetailData";

    public static String intentTriporderDetailData = "intentTriporderDetailData";


    public static String spScoreAndRate = "spScoreAndRate";
    public static int spScoreAndRateMode = Context.MODE_PRIVATE;

}
