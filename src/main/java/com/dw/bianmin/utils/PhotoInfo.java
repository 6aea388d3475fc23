package com.dw.bianmin.utils;

import java.io.Serializable;

/**
 * 照片: one picture the user took or picked, by its absolute file path (for upload and preview).
 */
public class PhotoInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String path_absolute;

    public String getPath_absolute() {
        return path_absolute;
    }

    public void setPath_absolute(String path_absolute) {
        this.path_absolute = path_absolute;
    }
}
