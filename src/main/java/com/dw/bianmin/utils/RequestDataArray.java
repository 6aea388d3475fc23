/*
 * Holds only String constants: field keys and the fixed code values that go with them.
 */
package com.dw.bianmin.utils;

/**
 * Field names and fixed values of the request protocol.
 */
public class RequestDataArray {

    /**
     * These are keys, not values: each string is the literal name of a field. Renaming the
     * constant leaves requests unchanged, but editing the string changes the field name the server
     * receives.
     */
    public static final String requestRequest = "request";
    public static final String requestSign = "sign";
    public static final String requestData = "data";
    public static final String requestEncryptionType = "encryptionType";
    public static final String requestToken = "token";
    /**
     * A value rather than a key, paired by name with the encryptionType field.
     */
    public static final String requestEncryptionTypeMD5 = "1";

    /**
     * Codes are strings, so a code must be compared as text, e.g. "1".equals(code); the int 1
     * never equals it.
     */
    public static final String requestIsSuccess = "1";
    /** Result code of a third-party login whose account has no mobile number bound yet. */
    public static final String requestNoBindMobile = "12";

    public static final String requestType = "type";
    public static final String requestVerifyCodeMobile = "mobile";
    /**
     * "1" also appears as requestEncryptionTypeMD5, requestIsSuccess and other constants, so equal
     * strings in different groups share no meaning; compare each against its own constant.
     */
    public static final String requestVerifyCodeRegister = "1";
    public static final String requestVerifyCodeForgetPassword = "2";
    public static final String requestVerifyCodeBind = "5";

    /**
     * Keys repeat across groups: this one, requestVerifyCodeMobile, resetPwdPhone and
     * requestAddAddressMobile are all "mobile", so editing one leaves the others as they are.
     */
    public static final String requestRegisterPhoneNum = "mobile";
    public static final String requestRegisterVerifyCode = "verifyCode";
    public static final String requestRegisterPassword = "password";
    public static final String resetPwdPhone = "mobile";
    public static final String resetPwdVerifyCode = "verifyCode";
    public static final String resetPwdpassword = "password";

    public static final String requestAddAddressRegionId = "regionId";
    public static final String requestAddAddressUserName = "userName";
    public static final String requestAddAddressMobile = "mobile";
    public static final String requestAddAddressPostcode = "postcode";
    public static final String requestAddAddressAddresssID = "addressId";
    public static final String requestAddAddressIsDefault = "isDefault";
    public static final String requestAddAddressAddresss = "address";
    public static final String requestListAddressPageIndex = "pageIndex";
    public static final String requestListAddressPageCount = "pageCount";

    public static final String requestHomePageAdListPosition = "position";
    public static final String requestHomePageAdListRegionId = "regionId";
    /** Ad slot of the home page carousel. */
    public static final String requestHomePageAdListHome = "1";

    /**
     * These two differ only in value, "1" against "2", so passing the wrong one reverses the
     * action.
     */
    public static final String requestCollectionType = "1";
    public static final String requestUnCollectionType = "2";

    public static final String unBindQQ = "1";
    public static final String unBindWeixin = "2";

    public static final String haveofficeYES = "1";
}
