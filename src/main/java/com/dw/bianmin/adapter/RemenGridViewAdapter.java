package com.dw.bianmin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dw.bianmin.R;
import com.dw.bianmin.utils.Serializable.Hotcity;

import java.util.ArrayList;

/**
 * Grid adapter showing one hot-city name per cell.
 */
class RemenGridViewAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private ArrayList<Hotcity> mHotcityList = new ArrayList<Hotcity>();

    @Override
    public int getCount() {
        // mHotcityList starts empty until putInitData hands over the hot cities.
        return mHotcityList.size();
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

        // Reused cells keep their old views, so the text below must be set on every bind.
        View view = convertView;
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.home_area_list_remen_item, null);
        }
        TextView remenDiqu = (TextView)view.findViewById(R.id.TV_remenDiqu);
        remenDiqu.setText(mHotcityList.get(position).name);

        return view;
    }

    /**
     * Must be called before the grid is shown, because getView inflates through this inflater and
     * shows these cities.
     */
    public void putInitData(LayoutInflater inflater, ArrayList<Hotcity> hotcityList){
        mLayoutInflater = inflater;
        mHotcityList = hotcityList;
    }

}
