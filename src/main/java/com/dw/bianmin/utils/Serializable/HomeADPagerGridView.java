/*
 * Groups a TextView and an ImageView in public fields so callers keep both references together.
 */
package com.dw.bianmin.utils.Serializable;

import android.widget.ImageView;
import android.widget.TextView;

public class HomeADPagerGridView {
    public TextView textIVhomeADPagerItem;
    public ImageView imagehomeADPagerItem;
}
