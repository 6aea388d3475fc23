/*
 * Backs a business-area filter popup list in which row 0 is a fixed "全城·热门" entry and each later
 * row shows an area name from the list, shifted by one. initData supplies the inflater used by
 * getView and must come first; putData replaces the areas.
 */
package com.dw.bianmin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dw.bianmin.R;
import com.dw.bianmin.utils.Gson.RequestCateAndBusinessareaBusinessarea;

import java.util.ArrayList;
import java.util.List;

public class PopupBusinessShangquanAdapter extends BaseAdapter{

    /**
     * Starts as an empty list, so getCount reports just the fixed row until putData runs; a null
     * passed to putData also gives one row.
     */
    private List<RequestCateAndBusinessareaBusinessarea> businessarea = new ArrayList<RequestCateAndBusinessareaBusinessarea>();

    private LayoutInflater mInflater;

    @Override
    public int getCount() {
        return businessarea != null ? businessarea.size() + 1 : 1;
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
        View view = convertView;
        if (view == null) {
            view = mInflater.inflate(R.layout.itme_popup_filter_myorder_list,null);
        }
        TextView tvAllDetailLeft = (TextView)view.findViewById(R.id.tvAllDetailLeft);
        switch (position) {
            case 0:
                tvAllDetailLeft.setText("全城·热门");
                break;

            default:
                // The fixed row takes position 0, so position 1 maps to area index 0 and position
                // 4 to index 3.
                int contentPosition =  position - 1 ;
                if (businessarea != null && businessarea.size() >= contentPosition && businessarea.size() != 0) {
                    RequestCateAndBusinessareaBusinessarea businessareaData = businessarea.get(contentPosition);
                    tvAllDetailLeft.setText(businessareaData.getName());
                }
                break;
        }
        return view;
    }
    public void initData(LayoutInflater mInflater) {
        this.mInflater = mInflater;
    }

    public void putData(List<RequestCateAndBusinessareaBusinessarea> businessarea) {
        // Stores the given reference as is, with no copy made here.
        this.businessarea = businessarea;
    }
}
