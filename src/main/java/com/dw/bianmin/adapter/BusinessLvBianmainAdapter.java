/*
 * Lists category names in a side column and highlights one row white, while the others get the
 * bg_layout color. atNum moves the highlight; putInitData stores an inflater and a
 * GovAffairsActivity. The base SDSimpleBaseAdapter supplies the layout hook and the row binding.
 */
package com.dw.bianmin.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dw.bianmin.R;
import com.dw.bianmin.activity.GovAffairsActivity;
import com.dw.bianmin.utils.Gson.RequestCateAndBusinessareaCategory;

import java.util.List;

public class BusinessLvBianmainAdapter extends SDSimpleBaseAdapter<RequestCateAndBusinessareaCategory> {

    private LayoutInflater layoutInflater;
    private GovAffairsActivity govAffairsActivity;
    /**
     * Index of the highlighted row; it starts at 1, so the second row is highlighted before any
     * atNum call.
     */
    private int nowAtNum =1;
    private Activity activity;

    public BusinessLvBianmainAdapter(List<RequestCateAndBusinessareaCategory> listModel, Activity activity) {
        super(listModel, activity);
        this.activity = activity;
    }

    public void putInitData(LayoutInflater layoutInflater,GovAffairsActivity govAffairsActivity){
        this.layoutInflater = layoutInflater;
        this.govAffairsActivity = govAffairsActivity;
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_business_lv_bianmin_list;
    }

    @Override
    public void bindData(int position, View convertView, ViewGroup parent, RequestCateAndBusinessareaCategory govAffairsData) {
        // The holder is rebuilt on each bind; the background is set in both branches, so a reused
        // row never keeps an old highlight.
        ViewHolder holder = new ViewHolder(convertView);
        //设置数据
        holder.tv_name.setText(govAffairsData.getCategoryName());

        //设置是否被选中
        if(position==nowAtNum){
            //被选中
            holder.tv_name.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }else{
            //没被选中
            holder.tv_name.setBackgroundColor(activity.getResources().getColor(R.color.bg_layout));
        }

    }

    /**
     * Only stores the index; the list must be refreshed before the highlight moves.
     */
    public void atNum(int position){
        nowAtNum = position;
    }


    public static class ViewHolder {
        ViewHolder(View convertView) {
            tv_name = get(R.id.tv_name,convertView);
        }

        private TextView tv_name;
    }
}
