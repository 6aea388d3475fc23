package com.dw.bianmin.utils.Gson;

/**
 * Reply of requestAgreementLinks: the client's agreement and share links.
 */
public class RequestAgreementLinks {

    @com.google.gson.annotations.Expose
    private RequestAgreementLinksData data;

    public RequestAgreementLinksData getData() {
        return data;
    }
}
