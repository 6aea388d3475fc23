/*
 * Lists the coupon codes of one order: bindData titles each row by its one-based position, shows
 * the coupon number, and maps the status code string to a label. The list is held by
 * SDSimpleBaseAdapter, and updateData passes a new list straight to it.
 */
package com.dw.bianmin.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dw.bianmin.R;
import com.dw.bianmin.utils.Gson.RequestMyGoodsOrderDetailDataCoupon;

import java.util.List;

public class OrderCouponBaseAdapter extends SDSimpleBaseAdapter<RequestMyGoodsOrderDetailDataCoupon> {

	public OrderCouponBaseAdapter(List<RequestMyGoodsOrderDetailDataCoupon> listModel, Activity activity) {
		super(listModel, activity);
	}
	@Override
	public void updateData(List<RequestMyGoodsOrderDetailDataCoupon> listModel) {
		super.updateData(listModel);
	}

	@Override
	public int getLayoutId(int position, View convertView, ViewGroup parent) {
		return R.layout.item_order_conpon_list;
	}

	@Override
	public void bindData(int position, View convertView, ViewGroup parent,
			RequestMyGoodsOrderDetailDataCoupon model) {
		
		ViewHolder holder = new ViewHolder(convertView);
		// Row 0 is titled "密码1", row 1 "密码2", and so on.
		holder.tvCouponTitle.setText("密码"+( position+1));
		holder.tvCouponNum.setText(model.getCouponNo());
		String status = model.getStatus();
		if(status!=null){
			// Codes 0, 1, 2 and 4 set a label; 3, any other code and a null status leave the label
			// as the view already had it.
			if("0".equals(status)){
				holder.tvzhuantai.setText("立即使用");
			}else if("1".equals(status)){
				holder.tvzhuantai.setText("已使用");
			}else if("2".equals(status)){
				holder.tvzhuantai.setText("退款中");
			}else if("3".equals(status)){
				// 状态3不更新显示
			}else if("4".equals(status)){
				holder.tvzhuantai.setText("已退款");
			}
		}

	}

	public static class ViewHolder {
		
		/** 优惠券标题**/
		TextView tvCouponTitle;
		/** 优惠券Number**/
		TextView tvCouponNum;
		/**状态**/
		TextView tvzhuantai;

		ViewHolder(View convertView) {
			tvCouponTitle = get(R.id.tv_order_coupon_title, convertView);
			tvCouponNum = get(R.id.tv_order_coupon_num, convertView);
			tvzhuantai = get(R.id.tv_zhuantai,convertView);
		}
	}
}
