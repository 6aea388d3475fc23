package com.dw.bianmin.utils;

/**
 * 价格显示: prices and coupon values as the server sends them ("12.50", "100.00") made short for
 * display.
 */
public class PriceUtils {

    private PriceUtils() {
    }

    /**
     * Drops the zeros at the end of the decimals and a dot left bare: "12.50" → "12.5",
     * "12.00" → "12", "12" → "12". Null stays null.
     */
    public static String un0(String price) {
        if (price == null || price.indexOf('.') < 0) {
            return price;
        }
        String s = price.trim();
        int end = s.length();
        while (end > 0 && s.charAt(end - 1) == '0') {
            end--;
        }
        if (end > 0 && s.charAt(end - 1) == '.') {
            end--;
        }
        return s.substring(0, end);
    }

    /**
     * A coupon value split from its zero decimals: "20.00" → "20", "100" → "100"; decimals that
     * count stay ("0.50" → "0.5"), so no amount is shown wrong. Null stays null.
     */
    public static String stringSplit(String value) {
        return un0(value);
    }
}
