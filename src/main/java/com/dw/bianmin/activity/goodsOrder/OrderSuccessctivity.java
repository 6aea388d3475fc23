/*
 * Order confirmation screen. It reads an order detail object, a list position and an order list
 * item from the launching Intent. It fills a detail list from the detail object and the position,
 * and shows a QR code built from an order number. The activity registers itself with MyApplication
 * as soon as its views are bound. The QR code is drawn in onPostResume, so it is redrawn on every
 * resume, and the detail object's order number wins over the list item's.
 */
package com.dw.bianmin.activity.goodsOrder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dw.bianmin.R;
import com.dw.bianmin.adapter.OrderSuccessDetailAdaper;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.ui.customviews.CustomViewListView;
import com.dw.bianmin.utils.Gson.RequestMyGoodsOrderDetailData;
import com.dw.bianmin.utils.Gson.RequestMyGoodsOrderListDatum;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.QRBitmapUtils;
import com.dw.bianmin.utils.SetViewUtils;
import com.google.zxing.WriterException;

public class OrderSuccessctivity extends BaseActivity {
    @Bind(R.id.btnBack)
    ImageView btnBack;

    @Bind(R.id.tv_order_name)
    TextView tvOrderName;
    @Bind(R.id.btn_order_detail)
    Button btnOrderDetail;
    @Bind(R.id.lv_order_success_detail)
    CustomViewListView lvOrderSuccessDetail;
    @Bind(R.id.qrcode_image)
    ImageView mQRCodeImage;
    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;

    /**
     * -1 means no position was passed, and it is handed to the adapter unchanged.
     */
    private int position = -1;
    private RequestMyGoodsOrderDetailData myGoodsOrderDetailData;
    private RequestMyGoodsOrderListDatum myGoodsOrderData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_successctivity);
        ButterKnife.bind(this);
        //注册当前的订单完成的界面
        MyApplication.getInstance().setOrderSuccess(this);
        initData();
        initUI();
        initLvOrderSuccessDetail();

    }

    private void initLvOrderSuccessDetail() {
        OrderSuccessDetailAdaper orderSuccessDetailAdaper = new OrderSuccessDetailAdaper();
        orderSuccessDetailAdaper.putData(getLayoutInflater(), this, myGoodsOrderDetailData, position);
        lvOrderSuccessDetail.setAdapter(orderSuccessDetailAdaper);
    }

    private void initUI() {
        tvTopTitle.setText("订单成功");
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        try {
            if (myGoodsOrderDetailData != null && myGoodsOrderDetailData.getOrderNo() != null) {
                createQRCode(mQRCodeImage, "dwbm://" + myGoodsOrderDetailData.getOrderNo());
            } else if (myGoodsOrderData != null && myGoodsOrderData.getOrderNo() != null) {
                createQRCode(mQRCodeImage, "dwbm://" + myGoodsOrderData.getOrderNo());
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    private void initData() {

        Intent intent = getIntent();
        myGoodsOrderDetailData = (RequestMyGoodsOrderDetailData) intent.getSerializableExtra(IConstant.orderData);
        position = intent.getIntExtra(IConstant.orderDataPosition, -1);

        myGoodsOrderData = (RequestMyGoodsOrderListDatum) intent.getSerializableExtra(IConstant.myOrderData);


    }

    /**
     * Only the back button has a case, so a tap on the order detail button matches nothing and
     * does nothing.
     */
    @OnClick({R.id.btnBack, R.id.btn_order_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }


    public void createQRCode(ImageView v, String content) {
        try {
            // The width from SetViewUtils sizes the bitmap. A null bitmap leaves whatever the
            // image view already shows.
            Bitmap bitmap = QRBitmapUtils.createQRCode(content, new SetViewUtils(this).initWidth());
            if (bitmap != null) {
                v.setImageBitmap(bitmap);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
