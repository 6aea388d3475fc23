/*
 * Shows exactly three rows of one fixed layout with no data bound to them. putData must provide
 * the inflater before display.
 */
package com.dw.bianmin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dw.bianmin.R;

public class BusinessTaocanListviewAdapter extends BaseAdapter {
	
	private LayoutInflater layoutInflater;
	private Context context;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// Inflates only when no recycled view is offered; otherwise it returns the recycled view
		// unchanged.
		if(convertView == null){
			view = layoutInflater.inflate(R.layout.itme_business_taocan_list, null);
		}else{
			view = convertView;
		}
		return view;
	}

	@Override
	public int getCount() {
		
		// The row count is fixed and does not depend on any data.
		return 3;
	}

	@Override
	public Object getItem(int position) {
		
		return null;
	}

	@Override
	public long getItemId(int position) {
		
		return 0;
	}
	
	public void putData(LayoutInflater layoutInflater,Context context){
		this.layoutInflater = layoutInflater;
		this.context = context;
	}

}
