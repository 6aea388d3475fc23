/*
 * Groups three TextViews and one ImageView in public fields so all four references travel
 * together.
 */
package com.dw.bianmin.utils.Serializable;

import android.widget.ImageView;
import android.widget.TextView;

public class OrderSuccessView {
    public TextView orderName;
    public ImageView orderQrcodeImage;
    public TextView orderPassword;
    public TextView orderPasswordNum;
}
