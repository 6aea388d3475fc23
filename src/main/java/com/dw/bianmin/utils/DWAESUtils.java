package com.dw.bianmin.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding with the session key issued at login (its UTF-8 bytes, 16 of them); the
 * cipher text travels as Base64 without line breaks.
 */
public class DWAESUtils {

    public static String encrypt(String plain, String key) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes("UTF-8"));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String encrypted, String key) {
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
            return new String(out, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
        return cipher;
    }
}
