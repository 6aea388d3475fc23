/*
 * Fills trip-order rows for SDSimpleBaseAdapter, giving the row layout in getLayoutId and binding
 * one order in bindData. Each bind builds a ViewHolder that looks up the row's views, then sets
 * the real name, avatar, car number, car colour and brand, start and end places, a gender icon and
 * a status text. The Activity is kept so bindData can load the gender drawables from its
 * resources.
 */
package com.dw.bianmin.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.bianmin.R;
import com.dw.bianmin.utils.Gson.RequestTripOrderListData;
import com.dw.bianmin.utils.UilDownloaderImage;

import java.util.List;

public class TripOrderListBaseAdapter extends SDSimpleBaseAdapter<RequestTripOrderListData> {

    private Activity activity;

    public TripOrderListBaseAdapter(List<RequestTripOrderListData> listModel, Activity activity)
    {
        super(listModel, activity);
        this.activity = activity;
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent)
    {
        return R.layout.item_trip_order_list_new;
    }

    @Override
    public void bindData(int position, View convertView, ViewGroup parent, RequestTripOrderListData model) {

        // A new ViewHolder is built on every bind, so each bind repeats all the view lookups.
        ViewHolder viewHolder = new ViewHolder(convertView);
        viewHolder.tvName.setText(model.getRealName());
        UilDownloaderImage.downLoaderImageNoDisplayer(model.getAvatarUrl(), viewHolder.im_logo);
        // The car number gets a leading "·", and colour and brand are joined by " · ", such as "白
        // · 大众".
        viewHolder.tvCarNo.setText("·" + model.getCarNo());
        viewHolder.tvCarColor.setText(model.getCarColor() + " · " + model.getCarBrand());
        viewHolder.tvUpCradAddress.setText(model.getStartPlace());
        viewHolder.tvEndCradAddress.setText(model.getEndPlace());

        // Gender "0" and "1" pick the two sex icons; any other value keeps whatever background the
        // row view already had.
        if ("0".equals(model.getGender())) {
            viewHolder.imSex.setBackground(activity.getResources().getDrawable(R.drawable.icon_trip_sex_nv));
        } else  if ("1".equals(model.getGender())) {
            viewHolder.imSex.setBackground(activity.getResources().getDrawable(R.drawable.icon_trip_sex_nan));
        }

        // Integer.valueOf throws NumberFormatException for a null or non-numeric status. Codes 1
        // to 7 map to unpaid, waiting to board, on board, completed, refunding, refunded and
        // cancelled; any other code leaves the status text unchanged.
        switch (Integer.valueOf(model.getStatus())) {
            case 1:
                viewHolder.tvOrderStatus.setText("未支付");
                break;
            case 2:
                viewHolder.tvOrderStatus.setText("待上车");
                break;
            case 3:
                viewHolder.tvOrderStatus.setText("已上车");
                break;
            case 4:
                viewHolder.tvOrderStatus.setText("已完成");
                break;
            case 5:
                viewHolder.tvOrderStatus.setText("退款中");
                break;
            case 6:
                viewHolder.tvOrderStatus.setText("退款完成");
                break;
            case 7:
                viewHolder.tvOrderStatus.setText("已取消");
                break;
        }

    }


    private String changTime(String time) {

        if (time.length() >= 16) {
            String year = time.substring(0,4);
            String month = time.substring(5,7);
            String ri = time.substring(8,10);
            String hour = time.substring(12,14);
            String mi = time.substring(15,16);
        }
        return time;
    }

    /**
     * Holds the views of one trip row, each found in the given row view by its id through get.
     */
    public static class ViewHolder {

        ImageView im_logo;
        TextView tvName;
        ImageView imSex;
        TextView tvCarNo;
        TextView tvCarColor;
        TextView tvUpCradAddress;
        TextView tvEndCradAddress;
        TextView tvOrderStatus;

        ViewHolder(View convertView) {
            im_logo = get(R.id.im_logo, convertView);
            tvName = get(R.id.tvName, convertView);
            imSex = get(R.id.imSex, convertView);
            tvCarNo = get(R.id.tvCarNo, convertView);
            tvCarColor = get(R.id.tvCarColor, convertView);
            tvUpCradAddress = get(R.id.tvUpCradAddress, convertView);
            tvEndCradAddress = get(R.id.tvEndCradAddress, convertView);
            tvOrderStatus = get(R.id.tvOrderStatus, convertView);
        }
    }

}
