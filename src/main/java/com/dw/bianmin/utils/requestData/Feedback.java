/*
 * Carries one content string through a getter and setter, with no validation.
 */
package com.dw.bianmin.utils.requestData;

public class Feedback {
    String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
