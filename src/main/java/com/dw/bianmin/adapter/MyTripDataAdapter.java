/*
 * Shows the user's past trips as list rows: each getView inflates a fresh row, then fills route,
 * phone, date, time and passenger count from the trip at that position. putData must be called
 * before the list is drawn because getView uses the inflater it stores, and putDataList supplies
 * the trips that both getCount and getView read. getItem returns null and getItemId returns 0, so
 * trips cannot be fetched or told apart through the adapter.
 */
package com.dw.bianmin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dw.bianmin.R;
import com.dw.bianmin.utils.Gson.RequestMyTripListDatum;

import java.util.List;

public class MyTripDataAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Context context;
	private List<RequestMyTripListDatum> requestMyTripListData;
	private int position =-1;

	public MyTripDataAdapter() {
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		// A new row is inflated on every call and convertView is ignored.
		View layoutList = mInflater.inflate(R.layout.itme_trip_old_list, null);

		TextView tvTripOldArea = (TextView) layoutList.findViewById(R.id.tv_trip_old_area);// 线路
		TextView tvTripOldPhone = (TextView) layoutList.findViewById(R.id.tv_trip_old_phone);// 手机

		TextView tvTripOldTimeDay = (TextView) layoutList.findViewById(R.id.tv_trip_old_time_day);// 时间-天
		TextView tvTripOldTimeMinutes = (TextView) layoutList.findViewById(R.id.tv_trip_old_time_minutes);// 时间-分钟
		TextView tvTripOldPeopleNum = (TextView) layoutList.findViewById(R.id.tv_trip_old_people_num);// 人数

		// A null list, an empty list or a null entry returns the row with its layout defaults.
		if (requestMyTripListData == null) {
			return layoutList;
		}
		if (requestMyTripListData.size() == 0) {
			return layoutList;
		}
		if (!(requestMyTripListData.size() >= position)) {
			return layoutList;
		} 
		final RequestMyTripListDatum requestMyTripData = requestMyTripListData.get(position);
		if (requestMyTripData == null) {
			return layoutList;
		}
		// 线路
		tvTripOldArea.setText(requestMyTripData.getStartPalce()+"-"+requestMyTripData.getEndPalce());

		// 手机号
		String contactMobile = requestMyTripData.getContactMobile();
		if (contactMobile != null) {
			tvTripOldPhone.setText(requestMyTripData.getContactMobile());
		}
		// 时间
		String time = requestMyTripData.getStartTime();
		if (time != null) {

			int length = time.length();
			// A time shorter than 15 characters is not shown. For a 16-character value the first
			// 10 characters go to the day view and the rest, characters 10 to 15 plus the appended
			// space, go to the minutes view.
			if (length>=15) {
				time += " ";
				// 天
				String timeDay = time.substring(0, 10);
				tvTripOldTimeDay.setText(timeDay);
				// 分钟
				String timeMinutes = time.substring(10, time.length());
				tvTripOldTimeMinutes.setText(timeMinutes);

			}
		}
		//人数
		String peopleAccount = requestMyTripData.getPeopleAccount();
		if(peopleAccount!=null){
			// With 3 people the text reads "人数：3".
			tvTripOldPeopleNum.setText("人数："+peopleAccount);
		}

		return layoutList;
	}

	@Override
	public int getCount() {

		return requestMyTripListData != null ? requestMyTripListData.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public void putData(LayoutInflater layoutInflater,Context context) {
		mInflater=layoutInflater;
		this.context=context;
	}

	public void putDataList(List<RequestMyTripListDatum> requestMyTripListData) {
		this.requestMyTripListData=requestMyTripListData;
	}

}
