package com.dw.bianmin.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 工具: phone and WeChat checks, file URIs, and exact money arithmetic (decimal, not binary
 * floating point, so 0.1 + 0.2 is 0.3).
 */
public class Utils {

    /** Decimals kept in a quotient (then trailing zeros dropped: 85 / 10 is 8.5, 100 / 10 is 10). */
    private static final int DIVIDE_SCALE = 10;

    private Utils() {
    }

    /**
     * Whether a call can be placed now: the device has a phone and the app may call (CALL_PHONE).
     * Without the permission it is asked for (when the context is an activity) and false is
     * returned; without a phone a toast says so.
     */
    public static boolean isHavePhone(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony == null || telephony.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
            Toast.makeText(context, "该设备不能拨打电话", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            if (context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.CALL_PHONE}, 1);
            }
            return false;
        }
        return true;
    }

    /** A URI other apps (camera, installer) can be given for a file. */
    public static Uri getUriForFile(Context context, File file) {
        return Uri.fromFile(file);
    }

    /** Whether WeChat is installed; if not, a toast asks the user to install it. */
    public static boolean isWeixinTost(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public static BigDecimal subtract(BigDecimal a, BigDecimal b) {
        return a.subtract(b);
    }

    public static BigDecimal multiply(BigDecimal a, BigDecimal b) {
        return a.multiply(b);
    }

    public static BigDecimal divide(BigDecimal a, BigDecimal b) {
        BigDecimal q = a.divide(b, DIVIDE_SCALE, RoundingMode.HALF_UP).stripTrailingZeros();
        return q.scale() < 0 ? q.setScale(0) : q;
    }

    /** a - b, exact: 10.0 - 2.3 is 7.7. */
    public static double subtract(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    /** a × b, exact: 3 × 2.5 is 7.5. */
    public static BigDecimal multiply(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b));
    }

    /** a + b, exact. */
    public static double sum(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    /** With two decimals, rounded half up: 12.345 gives "12.35", 7.5 gives "7.50". */
    public static String formatDouble2(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Whether a text is null, empty or the word "null". */
    public static boolean isNull(String s) {
        return s == null || s.trim().isEmpty() || "null".equalsIgnoreCase(s.trim());
    }
}
