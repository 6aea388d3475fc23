/*
 * Lets the user pick one coupon from a list handed over in the launching intent and returns the
 * choice to the caller. initData reads the serialized coupon list, and initListview shows it
 * through a CouponListviewAdapter. Tapping a row sends that row's position back as the result and
 * then finishes the activity.
 */
package com.dw.bianmin.activity.goodsOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dw.bianmin.R;
import com.dw.bianmin.adapter.CouponListviewAdapter;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.utils.Gson.RequestMyCouponList;
import com.dw.bianmin.utils.Gson.RequestMyCouponListDatum;
import com.dw.bianmin.utils.IConstant;

import java.util.ArrayList;
import java.util.List;

public class UseCouponActivity extends BaseActivity {


    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.lv_use_coupon)
    ListView lvUseCoupon;

    /**
     * Starts empty so the adapter has a list even when no coupon data was passed in; initData
     * replaces it when the extra is present.
     */
    private List<RequestMyCouponListDatum> requestMyCouponDataList = new ArrayList<>();
    private CouponListviewAdapter couponAdaper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_coupon);
        ButterKnife.bind(this);
        initData();
        initUI();
        initListview();
    }

    private void initListview() {
        CouponListviewAdapter couponAdaper = new CouponListviewAdapter();
        couponAdaper.putData(getLayoutInflater(), this);
        couponAdaper.putListData(requestMyCouponDataList);
        lvUseCoupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The result carries only the row index, so the caller must read it against the
                // same coupon list it passed in; result code 1004 marks a selection.
                intent.putExtra(IConstant.intentUseCoupon, position);
                setResult(1004, intent);
                finish();
            }
        });
        lvUseCoupon.setAdapter(couponAdaper);
    }

    private void initData() {
        Intent intent = getIntent();
        RequestMyCouponList requestMyCouponList = (RequestMyCouponList) intent.getSerializableExtra(IConstant.merchanGoodsData);
        if (requestMyCouponList != null) {
            requestMyCouponDataList = requestMyCouponList.getData();
        }
    }

    private void initUI() {
        tvTopTitle.setText("抵用券");
    }

    @OnClick({R.id.btnBack})
    public void onClick() {
        finish();
    }
}
