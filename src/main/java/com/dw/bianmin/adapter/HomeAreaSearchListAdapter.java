/*
 * Lists area names from a search result, one row per Allcity. Rows are reused through a
 * MyDetailAreaAdapterView holder kept in each view's tag. The inflater and Context come in through
 * the constructor, and putData swaps in the list by reference.
 */
package com.dw.bianmin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dw.bianmin.R;
import com.dw.bianmin.utils.Serializable.Allcity;
import com.dw.bianmin.utils.Serializable.MyDetailAreaAdapterView;

import java.util.ArrayList;

public class HomeAreaSearchListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater mInflater;
    /**
     * Starts empty, so getCount is 0 before putData; putData must not get null, because getCount
     * calls size on this list.
     */
    private ArrayList<Allcity> mSearchAreaList = new ArrayList<Allcity>();

    public HomeAreaSearchListAdapter(LayoutInflater mInflater, Context context) {
        super();
        this.context = context;
        this.mInflater = mInflater;
    }

    @Override
    public int getCount() {
        return mSearchAreaList.size();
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
        View view = null;
        MyDetailAreaAdapterView area = null;
        Allcity city = mSearchAreaList.get(position);
        // A row is inflated only when no recycled view is offered; a recycled view already carries
        // its holder in its tag.
        if (convertView == null) {
            area = new MyDetailAreaAdapterView();
            view = mInflater.inflate(R.layout.good_detail_dare_layout, null);
            area.relativeView = view.findViewById(R.id.RelativeGoodDetailArea);
            area.name = (TextView) view.findViewById(R.id.TVGoodDetailAreaName);
            area.charNum = (TextView) view.findViewById(R.id.TVGoodDetailAreaChar);
            view.setTag(area);
        } else {
            view = convertView;
            area = (MyDetailAreaAdapterView) convertView.getTag();
        }
        area.name.setText(city.name);
        // The RelativeGoodDetailArea part of the shared layout is hidden on every row, new or
        // recycled, and charNum is never filled here.
        area.relativeView.setVisibility(View.GONE);
        return view;
    }

    /**
     * Replaces the list by reference; the caller must notify the list view for the change to show.
     */
    public void putData(ArrayList<Allcity> mSearchAreaList) {
        this.mSearchAreaList = mSearchAreaList;
    }


}
