package com.dw.bianmin.activity.travel.trip_old;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dw.bianmin.R;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.ui.UIHelper;

/**
 * 发布成功
 * Shown after requestAddTripList succeeded: tells the user the trip was posted. "返回首页" opens
 * the main screen; the back controls just close this page.
 */
public class TripAddSuccessActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_add_success);
        ((TextView) findViewById(R.id.tv_top_title)).setText("发布成功");
        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.imIsShowBack).setOnClickListener(this);
        findViewById(R.id.btn_trip_add_home).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
            case R.id.imIsShowBack:
                finish();
                break;
            case R.id.btn_trip_add_home:
                UIHelper.showHome(this);
                finish();
                break;
        }
    }
}
