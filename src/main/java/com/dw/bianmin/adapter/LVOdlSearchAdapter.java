/*
 * Shows past search terms, one text cell per string in the list. putData must supply the inflater
 * before the first draw, and putSrearchDara replaces only the list, by reference.
 */
package com.dw.bianmin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dw.bianmin.R;

import java.util.ArrayList;

/**
 * 搜索框的展示适配器器
 */
public class LVOdlSearchAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context context;
    private ArrayList<String> arr = new ArrayList<String>();

    @Override
    public int getCount() {
        // A null list counts as zero cells.
        return arr != null ? arr.size() : 0;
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
        // Inflates a new cell on every call without reusing convertView.
        view = mInflater.inflate(R.layout.item_old_search_gridview, null);
        TextView tvSearch = (TextView) view.findViewById(R.id.tv_gv_search);
        tvSearch.setText(arr.get(position));
        return view;
    }

    public void putData(LayoutInflater layoutInflater, Context context, ArrayList<String> arr) {
        this.mInflater = layoutInflater;
        this.context = context;
        this.arr = arr;
    }

    /**
     * Swaps in new terms once the inflater has been set by putData; the list is kept by reference.
     */
    public void putSrearchDara(ArrayList<String> arr) {
        this.arr = arr;
    }
}
