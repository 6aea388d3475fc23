/*
 * Lists the user's coupons, filtered by a status string sent to the server. onCreate binds the
 * views, records the four tab TextViews, highlights the "all" tab and builds the list adapter. It
 * then asks for status "0". A tab click sends its own status and moves the highlight to that tab.
 * A successful reply is parsed for its result code, then again for the coupon list, which replaces
 * the adapter's data.
 */
package com.dw.bianmin.activity.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.adapter.CouponListviewAdapter;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.dialog.DialogLogin;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestMyCouponList;
import com.dw.bianmin.utils.Gson.RequestMyCouponListDatum;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.requestData.CouponList;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**我的抵用券
 *
 */

public class MyGoodsOrderCouponActivity extends BaseActivity {


    @Bind(R.id.tv_top_title)
    TextView mTvTopTitle;
    @Bind(R.id.lv_coupon)
    ListView mLvCoupon;
    private LayoutInflater mInflater;
    private CouponListviewAdapter couponAdaper;
    @Bind(R.id.btn_coupon_all)
    TextView btnCouponAll;
    @Bind(R.id.btn_coupon_un_use)
    TextView btnCouponUnUse;
    @Bind(R.id.btn_coupon_use)
    TextView btnCouponUse;
    @Bind(R.id.btn_coupon_expired)
    TextView btnCouponExpired;
    private Gson gson = new Gson();
    private List<RequestMyCouponListDatum> myCouponListData;
    private DialogLogin dialogLogin;
    /**
     * Holds the four tabs, filled in initData; showTitleUI walks it to recolour them.
     */
    private List<TextView> titleLise = new ArrayList();
    private MyApplication application;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_goods_order);
        // Must come before initData, which reads the bound tab fields.
        ButterKnife.bind(this);
        initData();
        initUI();
        // Must run before initCouponLisetview, which hands mInflater to the adapter.
        initCommonData();
        initCouponLisetview();
        // The adapter already exists at this point, so the reply callback can safely use
        // couponAdaper.
        requestMyCouponList("0");
    }

    private void initData() {
        application = (MyApplication) getApplication();
        titleLise.clear();
        titleLise.add(btnCouponAll);
        titleLise.add(btnCouponUnUse);
        titleLise.add(btnCouponUse);
        titleLise.add(btnCouponExpired);
        showTitleUI(btnCouponAll);
    }

    /**
     * Compares by reference. A view not in titleLise, such as the back button, would leave all
     * four tabs in the plain colour.
     */
    private void showTitleUI(View v) {
        for (int i = 0, size = titleLise.size(); i < size; i++) {
            TextView view = titleLise.get(i);
            if (view == v) {
                view.setTextColor(getResources().getColor(R.color.coupon_lv));
            } else {
                view.setTextColor(getResources().getColor(R.color.brak));
            }
        }
    }


    //请求我的抵用券
    private void requestMyCouponList(String status) {
        CouponList coupon = new CouponList();
        coupon.setStatus(status);
        // Always requests page "1" with count "1000"; no later page is ever fetched.
        coupon.setPageIndex("1");
        coupon.setPageCount("1000");
        showDialogLoagin("正在加载");
        HTTPUtils.requesDataAES(this, coupon, RequestACT.requestMyCouponList, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dismissDialogLoagin();
                // The reply is parsed twice: once for its result code, then again as a coupon list
                // only when that code means success.
                String code = gson.fromJson(response, JsonResultCode.class).getResultCode();
                // On any other code the adapter keeps its previous rows, even though the tab
                // highlight has already moved.
                if (RequestDataArray.requestIsSuccess.equals(code)) {
                    myCouponListData = gson.fromJson(response, RequestMyCouponList.class).getData();
                    couponAdaper.putListData(myCouponListData);
                    couponAdaper.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A failed request only hides the loading dialog; the list is left unchanged.
                dismissDialogLoagin();
            }
        });
    }

    private void initCommonData() {
        mInflater = getLayoutInflater();
    }

    private void initCouponLisetview() {
        couponAdaper = new CouponListviewAdapter();
        couponAdaper.putData(mInflater, this);
        mLvCoupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            }
        });
        mLvCoupon.setAdapter(couponAdaper);
    }

    private void initUI() {
        mTvTopTitle.setText("我的抵用券");
    }

    @OnClick({R.id.btnBack, R.id.btn_coupon_use, R.id.btn_coupon_un_use, R.id.btn_coupon_expired, R.id.btn_coupon_all})
    public void onClick(View view) {
        // Tab-to-status mapping: all "0", unused "1", used "2", expired "3".
        switch (view.getId()) {
            case R.id.btn_coupon_use:
                btn_coupon_all(view, "2");
                break;
            case R.id.btn_coupon_un_use:
                btn_coupon_all(view, "1");
                break;
            case R.id.btn_coupon_expired:
                btn_coupon_all(view, "3");
                break;
            case R.id.btnBack:
                finish();
                break;
            case R.id.btn_coupon_all:
                btn_coupon_all(view, "0");
                break;
        }
    }


    private void showDialogLoagin(String s) {
        // The dialog is created once, so only the message from the first call is used.
        if (dialogLogin == null) dialogLogin = new DialogLogin(this, s);
        dialogLogin.show();
    }

    private void dismissDialogLoagin() {
        // Creates a dialog if none exists, so dismissing before any show call cannot hit a null
        // reference.
        if (dialogLogin == null) dialogLogin = new DialogLogin(this);
        dialogLogin.dismiss();
    }

    private void btn_coupon_all(View view, String status) {
        // The request is asynchronous, so the highlight on the next line changes before the new
        // rows arrive.
        requestMyCouponList(status);
        showTitleUI(view);//界面改变
    }
}
