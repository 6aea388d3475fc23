/*
 * Renders points-exchange records as list rows, each showing the item image, goods name, a
 * shipping-status label and the points spent. putInitData supplies the inflater before display.
 * putDataList replaces the list that getCount and getView read.
 */
package com.dw.bianmin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.bianmin.R;
import com.dw.bianmin.activity.my.integral.IntegralExchangeRecordActivity;
import com.dw.bianmin.utils.Gson.RequestScoreOrderListDatum;
import com.dw.bianmin.utils.UilDownloaderImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分兑换记录
 * 
 */
public class ExchangRecordAdapter extends BaseAdapter {

	private LayoutInflater layoutInflater;
	private IntegralExchangeRecordActivity integralExchangeRecordActivity;
	/**
	 * Initialised empty so the list shows no rows until putDataList runs; a null list also counts
	 * as 0 rows.
	 */
	private List<RequestScoreOrderListDatum> scoreOrderDataList = new ArrayList<RequestScoreOrderListDatum>();

	@Override
	public int getCount() {
		return scoreOrderDataList != null ? scoreOrderDataList.size() : 0;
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
		// A new row layout is inflated on every call rather than reusing convertView.
		View layout = layoutInflater.inflate(R.layout.itme_integral_exchang_record_list, null);
		ImageView integralExchangRecordLogn = (ImageView) layout.findViewById(R.id.imIntegralExchangRecordLogn);
		TextView integralExchangRecordTitle = (TextView) layout.findViewById(R.id.tvIntegralExchangRecordTitle);
		TextView integralRecordCreateTime = (TextView) layout.findViewById(R.id.tvIntegralExchangRecordCreateTime);
		TextView integralExchangRecordStatus = (TextView) layout .findViewById(R.id.tvIntegralExchangRecordStatus);
		TextView tvIntegralRecordScore = (TextView) layout.findViewById(R.id.tvIntegralRecordScore);
		if (scoreOrderDataList != null && scoreOrderDataList.size() != 0 && scoreOrderDataList.size() >= position) {
			// Declared final, as is the Java rule for locals captured by inner classes.
			final RequestScoreOrderListDatum scoreOrderData = scoreOrderDataList.get(position);
			/* 积分兑换图片 */
			UilDownloaderImage.downLoaderImageNoDisplayer(scoreOrderData.getMiddleUrl(), integralExchangRecordLogn);
			/* 兑换标题 */
			integralExchangRecordTitle.setText(scoreOrderData.getGoodsName());
			// Status codes map to labels: "1" pending shipment, "3" shipped, "4" complete. Any
			// other code, including null, leaves the status text as the layout defines it.
			if ("1".equals(scoreOrderData.getStatus())) {
				/* 待发货 1 */
				integralExchangRecordStatus.setText("待发货");
			} else if ("3".equals(scoreOrderData.getStatus())) {
				/* 已发货 3 */
				integralExchangRecordStatus.setText("已发货");
			} else if ("4".equals(scoreOrderData.getStatus())) {
				/* 完成 4 */
				integralExchangRecordStatus.setText("完成");
			}
			tvIntegralRecordScore.setText(scoreOrderData.getScore());
		}
		return layout;
	}

	/**
	 * Stores the inflater used by getView; call it before the list is attached.
	 */
	public void putInitData(LayoutInflater layoutInflater,
			IntegralExchangeRecordActivity integralExchangeRecordActivity) {
		this.layoutInflater = layoutInflater;
		this.integralExchangeRecordActivity = integralExchangeRecordActivity;
	}

	/**
	 * Swaps in the caller's list reference; later getCount and getView calls read the new list.
	 */
	public void putDataList(List<RequestScoreOrderListDatum> scoreOrderDataList) {
		this.scoreOrderDataList = scoreOrderDataList;
	}

}
