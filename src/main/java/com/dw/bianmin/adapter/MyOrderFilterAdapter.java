/*
 * Supplies the five entries of the order filter popup, each a label with an icon on its left,
 * taken from two parallel arrays by position. putData must supply the inflater and context before
 * the first row is drawn.
 */
package com.dw.bianmin.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dw.bianmin.R;

public class MyOrderFilterAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * The icons line up by index with the labels below. For example, position 3, 退款/售后, reuses the
     * same icon as position 0, 待付款.
     */
    private  int[]addOrderImageList = {R.drawable.icon_my_dingdanshaxuan_daifukuan_press,
            R.drawable.icon_my_dingdanshaxuan_daishiyong_press,
            R.drawable.icon_my_dingdanshaxuan_daipingjia_press,
           R.drawable.icon_my_dingdanshaxuan_daifukuan_press,
            R.drawable.icon_class_fenlei_jiudian_normal};

    private  String[]addOrderList = {"待付款","待使用","待评价","退款/售后","全部订单"};

    @Override
    public int getCount() {
        // The row count comes from the label array, so the icon array must be at least as long or
        // getView would index past its end.
        return addOrderList.length;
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
        // Unlike the other list adapters, this one reuses convertView, and getView then overwrites
        // both the icon and the text.
        if(convertView == null){
            convertView = layoutInflater.inflate(R.layout.itme_popup_filter_myorder_list,null);
        }
        TextView tvAllDetailLeft = (TextView) convertView.findViewById(R.id.tvAllDetailLeft);
        Drawable drawable = context.getResources().getDrawable(addOrderImageList[position]);
        // setCompoundDrawables does not draw a drawable that has no bounds, so the bounds are set
        // to the drawable's minimum size first.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        tvAllDetailLeft.setCompoundDrawables(drawable, null, null, null);

        tvAllDetailLeft.setText(addOrderList[position]);
        return convertView;
    }

    /**用于传递数据*/
    public void putData(LayoutInflater layoutInflater,Context context) {
        this.layoutInflater= layoutInflater;
        this.context=context;
    }
}
