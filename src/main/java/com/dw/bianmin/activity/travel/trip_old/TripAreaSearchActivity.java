/*
 * Shows the activity_trip_area_search layout when created and adds no logic of its own beyond what
 * BaseActivity provides.
 */
package com.dw.bianmin.activity.travel.trip_old;

import android.os.Bundle;

import com.dw.bianmin.R;
import com.dw.bianmin.base.BaseActivity;

/**
 * 行程界面 搜索到行驶的地点
 */

public class TripAreaSearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_area_search);

    }
}
