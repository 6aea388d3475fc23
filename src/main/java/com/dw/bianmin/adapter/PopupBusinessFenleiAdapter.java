/*
 * Backs a category filter popup list in which row 0 is a fixed "全部" entry and each later row shows
 * the name of the category one index earlier in the list. initData must hand over the inflater and
 * putData the categories before the list asks for views, because getView inflates through that
 * inflater.
 */
package com.dw.bianmin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dw.bianmin.R;
import com.dw.bianmin.utils.Gson.RequestCateAndBusinessareaCategory;

import java.util.List;

public class PopupBusinessFenleiAdapter extends BaseAdapter{

    private List<RequestCateAndBusinessareaCategory> category;

    LayoutInflater mInflater;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // A recycled row is reused as is, so only its text is set again on each bind.
            view = mInflater.inflate(R.layout.itme_popup_filter_myorder_list,null);
        }
        TextView tvAllDetailLeft = (TextView)view.findViewById(R.id.tvAllDetailLeft);
        switch (position) {
            case 0:
                tvAllDetailLeft.setText("全部");
                break;
            default:
                // Shifts past the fixed first row; for example position 3 reads category index 2.
                int contentPosition =  position - 1 ;
                if (category != null && category.size() >= contentPosition && category.size() != 0) {
                    RequestCateAndBusinessareaCategory categoryData = category.get(contentPosition);
                    tvAllDetailLeft.setText(categoryData.getCategoryName());
                }
                break;
        }
        return view;
    }

    @Override
    public int getCount() {
        // One extra row for the fixed first entry, so with no list there is still that single row.
        return category != null ? category.size() + 1 : 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void initData(LayoutInflater mInflater) {
        this.mInflater = mInflater;
    }

    public void putData(List<RequestCateAndBusinessareaCategory> category) {
        this.category = category;
    }

}
