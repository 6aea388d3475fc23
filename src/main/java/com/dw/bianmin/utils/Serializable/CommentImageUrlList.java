/*
 * Serializable wrapper around one list of PhotoInfo items, reached through a getter and setter;
 * the list stays null until a setter assigns it.
 */
package com.dw.bianmin.utils.Serializable;

import com.dw.bianmin.utils.PhotoInfo;

import java.io.Serializable;
import java.util.List;

public class CommentImageUrlList implements Serializable{
    private List<PhotoInfo> imageUrlList;

    public List<PhotoInfo> getImageUrlList() {
        return imageUrlList;
    }

    public void setImageUrlList(List<PhotoInfo> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }
}
