/*
 * Lists the coupons of a goods order on a refund screen, one row per coupon with a numbered label,
 * its coupon number, a status text and a refund checkbox. putData must run first to supply the
 * inflater and the order; putMyGoodsOrderData later swaps in the coupons of another order. In
 * both, a null order leaves the current coupon list in place. The checkbox state of each row comes
 * only from the coupon's status.
 */
package com.dw.bianmin.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dw.bianmin.R;
import com.dw.bianmin.utils.Gson.RequestMyGoodsOrderDetailData;
import com.dw.bianmin.utils.Gson.RequestMyGoodsOrderDetailDataCoupon;

import java.util.ArrayList;
import java.util.List;

public class RefundConponAdapter extends BaseAdapter{

    private List<RequestMyGoodsOrderDetailDataCoupon> myCouponDataList = new ArrayList<RequestMyGoodsOrderDetailDataCoupon>();
    private LayoutInflater layoutInflater;
    private Activity context;
    /**
     * One entry is appended for every getView call, holding the checkbox state of the row just
     * bound.
     */
    private List<Boolean> isChesk = new ArrayList<>();

    @Override
    public int getCount() {
        return myCouponDataList != null ? myCouponDataList.size(): 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No convertView reuse: each call inflates a new row, so the checkbox starts from the
        // layout's default every time.
        View view = layoutInflater.inflate(R.layout.item_refund_conpon_list, null);
        TextView tv_quan_title = (TextView)view.findViewById(R.id.tv_quan_title);
        TextView tv_quan_num = (TextView)view.findViewById(R.id.tv_quan_num);
        TextView tv_coupon_state = (TextView)view.findViewById(R.id.tv_coupon_state);
        CheckBox cb_is_refund = (CheckBox)view.findViewById(R.id.cb_is_refund);

        if (myCouponDataList != null && myCouponDataList.size() != 0) {
            if(myCouponDataList.size() >= position){
                RequestMyGoodsOrderDetailDataCoupon myCouponData = myCouponDataList.get(position);
                // Labels are 1-based, so position 0 shows 密码1 and position 2 shows 密码3.
                tv_quan_title.setText( "密码" + (position + 1));
                tv_quan_num.setText(myCouponData.getCouponNo());

                String strStatus = myCouponData.getStatus();

                // Status "0" checks the box and clears the state text; "1", "2" and "3" uncheck it
                // and show used, refund in progress and refund done. A null or other value leaves
                // the freshly inflated checkbox and text as the layout defines them.
                if (strStatus != null) {
                    if ("0".equals(strStatus)) {
                        cb_is_refund.setChecked(true);
                        tv_coupon_state.setText("");
                    } else  if ("1".equals(strStatus)) {
                        tv_coupon_state.setText("已使用");
                        cb_is_refund.setChecked(false);
                    } else  if ("2".equals(strStatus)) {
                        tv_coupon_state.setText("退款中");
                        cb_is_refund.setChecked(false);
                    } else  if ("3".equals(strStatus)) {
                        tv_coupon_state.setText("退款完成");
                        cb_is_refund.setChecked(false);
                    }
                }
                isChesk.add(cb_is_refund.isChecked());
            }
        }
        return view;
    }

    /**
     * Needed before the first getView, since that method inflates through the inflater stored
     * here.
     */
    public void putData(LayoutInflater layoutInflater, Activity context,RequestMyGoodsOrderDetailData myGoodsOrderData) {
        if (myGoodsOrderData != null) {
            myCouponDataList = myGoodsOrderData.getCoupons();
        }

        this.layoutInflater = layoutInflater;
        this.context = context;
    }

    public void putMyGoodsOrderData(RequestMyGoodsOrderDetailData myGoodsOrderData) {

        if (myGoodsOrderData != null) {
            myCouponDataList = myGoodsOrderData.getCoupons();
        }
    }
}
