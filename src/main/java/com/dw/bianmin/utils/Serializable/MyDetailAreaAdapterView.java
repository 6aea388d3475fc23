/*
 * Public holder for two TextViews, name and charNum, plus one generic View.
 */
package com.dw.bianmin.utils.Serializable;

import android.view.View;
import android.widget.TextView;

public class MyDetailAreaAdapterView {
    public TextView name,charNum;
    public View relativeView;
}
