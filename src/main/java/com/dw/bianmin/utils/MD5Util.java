/*
 * Hashes the text with MessageDigest and writes each of the 16 digest bytes as two hex digits.
 */
package com.dw.bianmin.utils;

import java.security.MessageDigest;

public class MD5Util {

    /**
     * MD5 of the UTF-8 bytes of text, as 32 lower-case hex digits.
     */
    public static String textToLowerMD5U32(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // The 0xff mask turns a negative byte into its unsigned value before formatting,
                // so byte -1 becomes 255 and prints as "ff".
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            // Checked exceptions from the digest lookup and the charset are rethrown unchecked, so
            // callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
