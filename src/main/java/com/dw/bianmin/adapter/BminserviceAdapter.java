/*
 * Shows a grid of selectable services with a name, a price and a tick mark. initData supplies the
 * inflater, putData supplies the service list, and putClicItem supplies a Boolean list that
 * getView reads by the same position to decide each tick. The caller owns the selection state, and
 * the adapter only renders it.
 */
package com.dw.bianmin.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.bianmin.R;
import com.dw.bianmin.utils.Gson.RequestBminserviceDataList;

import java.util.ArrayList;
import java.util.List;

public class BminserviceAdapter extends BaseAdapter {
    private List<RequestBminserviceDataList> bminserviceDataList = new ArrayList<>();
    /**
     * Parallel to bminserviceDataList by index; true means that service is selected.
     */
    private List<Boolean> isClickItemList = new ArrayList<>();
    private LayoutInflater mInflaterl;
    private Activity activity;

    @Override
    public int getCount() {
        return bminserviceDataList != null ? bminserviceDataList.size() : 0;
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
        // Inflates a fresh cell on every call, so initData must run first.
        View view = mInflaterl.inflate(R.layout.item_good_detail_bm_gv, null);

        TextView TVContent = (TextView) view.findViewById(R.id.TVContent);
        TextView TVprice = (TextView) view.findViewById(R.id.TVprice);
        ImageView imIsDagou=(ImageView) view.findViewById(R.id.imIsDagou);
        RequestBminserviceDataList bminServiceData = bminserviceDataList.get(position);

        TVContent.setText(bminServiceData.getServiceName());
        // Example: a price of 20 renders as "￥20元".
        TVprice.setText("￥" + bminServiceData.getPrice() + "元");
        //设置一点击就勾住
        if (position < isClickItemList.size()&&isClickItemList.get(position) != null && isClickItemList.get(position)) {
            imIsDagou.setVisibility(View.VISIBLE);
        }else{
            imIsDagou.setVisibility(View.INVISIBLE);
        }

        return view;
    }


    //初始化数据
    public void initData(LayoutInflater mInflaterl,Activity activity) {
        this.mInflaterl = mInflaterl;
        this.activity = activity;
    }
    //放入数据
    public void putData(List<RequestBminserviceDataList> bminserviceDataList){
        this.bminserviceDataList =bminserviceDataList;
    }
    //点击item
    public void putClicItem(List<Boolean> isClickItemList){
        // Keeps the caller's list, so the caller can flip entries and refresh the grid to move
        // ticks.
        this.isClickItemList =isClickItemList;
    }
}
