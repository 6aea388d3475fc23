package com.dw.bianmin.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.BaseAdapter;

/**
 * Adapter base with a per-row view holder: get(id, row) finds a child view once and keeps it in
 * the row's tag, so later binds of the same row view skip findViewById.
 */
public abstract class SDBaseAdapter extends BaseAdapter {

    @SuppressWarnings("unchecked")
    public static <V extends View> V get(int id, View convertView) {
        SparseArray<View> holder = (SparseArray<View>) convertView.getTag();
        if (holder == null) {
            holder = new SparseArray<View>();
            convertView.setTag(holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = convertView.findViewById(id);
            holder.put(id, child);
        }
        return (V) child;
    }
}
