/*
 * Shows a list of addresses, one row per RequestAddressDatum, with a check mark on one row.
 * putData must be called before the list is shown, because getView reads the inflater and the list
 * it stores. Until setItemClickPosition is called, the check follows each address's default flag;
 * after that it follows only the picked position.
 */
package com.dw.bianmin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.bianmin.R;
import com.dw.bianmin.utils.Gson.RequestAddressDatum;

import java.util.List;

public class AddressAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<RequestAddressDatum> requestAddressData;
	private Context context;
	/**
	 * -1 means no row has been picked yet, so getView falls back to the isDefault flag; any other
	 * value is the index of the picked row.
	 */
	private int position = -1;
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call; convertView is not reused.
		View v = mInflater.inflate(R.layout.itme_addiess_list, null);
		TextView name = (TextView) v.findViewById(R.id.tv_name);
		TextView address = (TextView) v.findViewById(R.id.tv_address);
		TextView phone = (TextView) v.findViewById(R.id.tv_address_phone);
		ImageView isCheck =  (ImageView) v.findViewById(R.id.im_check);
		//获得数据
		RequestAddressDatum addressDatum = requestAddressData.get(position);
		name.setText(addressDatum.getUserName());
		/*按街道，小区，楼号两部分展示 */
		address.setText(addressDatum.getZone()+" "+addressDatum.getAddress());
		phone.setText(addressDatum.getMobile());
		//判断是否打勾：未点击时按默认地址，点击后按点击位置
		if(this.position == -1){
			if("1".equals(addressDatum.getIsDefault())){
				isCheck.setVisibility(View.VISIBLE);
			}else{
				isCheck.setVisibility(View.INVISIBLE);
			}
		}else{
			if(this.position == position){
				isCheck.setVisibility(View.VISIBLE);
			}else{
				isCheck.setVisibility(View.INVISIBLE);
			}
		}
		return v;
	}

	@Override
	public int getCount() {
		
		// A null list gives zero rows.
		return requestAddressData!=null?requestAddressData.size():0;
	}

	@Override
	public Object getItem(int position) {
		
		return null;
	}

	@Override
	public long getItemId(int position) {
		
		return 0;
	}
	
	/**
	 * Keeps the caller's list object itself, so later changes to it appear once the list view is
	 * refreshed.
	 */
	public void putData(LayoutInflater mInflater,Context context,List<RequestAddressDatum> requestAddressData){
		this.mInflater = mInflater;
		this.context = context;
		this.requestAddressData = requestAddressData;
	}
	
	public void setItemClickPosition(int position){
		this.position = position;
	}

}
