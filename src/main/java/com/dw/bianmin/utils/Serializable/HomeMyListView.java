/*
 * Groups one ImageView and four TextViews in public fields, letting a caller keep all five view
 * references together.
 */
package com.dw.bianmin.utils.Serializable;

import android.widget.ImageView;
import android.widget.TextView;

public class HomeMyListView {
    public ImageView imageULike;
    public TextView ulikeBought;
    public TextView ulikeShort_title;
    public TextView ulikeProduct;
    public TextView remove;
}
