package com.dw.bianmin.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a caller-owned list. The list given to the constructor is kept by reference:
 * appendData adds into it, and callers that clear or index their own list see the same rows.
 * Subclasses name the row layout and bind one model to one row.
 */
public abstract class SDSimpleBaseAdapter<T> extends SDBaseAdapter {

    protected List<T> mListModel;
    protected Activity mActivity;
    protected LayoutInflater mInflater;

    public SDSimpleBaseAdapter(List<T> listModel, Activity activity) {
        this.mActivity = activity;
        this.mInflater = activity.getLayoutInflater();
        setData(listModel);
    }

    private void setData(List<T> listModel) {
        if (listModel != null) {
            this.mListModel = listModel;
        } else {
            this.mListModel = new ArrayList<T>();
        }
    }

    /**
     * Replaces the rows with the given list (kept by reference) and redraws.
     */
    public void updateData(List<T> listModel) {
        setData(listModel);
        notifyDataSetChanged();
    }

    /**
     * Adds the given rows to the end of the adapter's list and redraws.
     */
    public void appendData(List<T> listModel) {
        if (listModel != null) {
            mListModel.addAll(listModel);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListModel.size();
    }

    @Override
    public T getItem(int position) {
        return mListModel.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(getLayoutId(position, convertView, parent), parent, false);
        }
        bindData(position, convertView, parent, getItem(position));
        return convertView;
    }

    public abstract int getLayoutId(int position, View convertView, ViewGroup parent);

    public abstract void bindData(int position, View convertView, ViewGroup parent, T model);
}
