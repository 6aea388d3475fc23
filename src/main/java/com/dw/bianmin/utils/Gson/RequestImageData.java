package com.dw.bianmin.utils.Gson;

import java.util.List;

/**
 * Reply of the image upload: one entry per uploaded file, in upload order.
 */
public class RequestImageData {

    @com.google.gson.annotations.Expose
    private List<RequestImageDataDatum> data;

    public List<RequestImageDataDatum> getData() {
        return data;
    }
}
