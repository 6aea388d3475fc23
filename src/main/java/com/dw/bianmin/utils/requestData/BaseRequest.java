package com.dw.bianmin.utils.requestData;

/**
 * Envelope of every request: the encryption type (1 plain data signed by MD5, 2 AES text), the
 * session token and the data itself.
 */
public class BaseRequest {
    int encryptionType;
    String token;
    Object data;

    public int getEncryptionType() {
        return encryptionType;
    }

    public void setEncryptionType(int encryptionType) {
        this.encryptionType = encryptionType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
