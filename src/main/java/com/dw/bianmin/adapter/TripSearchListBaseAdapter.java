/*
 * Binds trip records to list rows and formats their times. getLayoutId names the row layout, and
 * bindData fills a row view from one RequestTripDataList. bindData finds the views, sets names,
 * car, route and price text, and then picks the button colour, seat text and gender icon from
 * coded string fields. The static helpers getH_M and getAfterH_M turn raw time strings into hour
 * and minute text. Any exception while binding is printed and stops the rest of that row's
 * binding.
 */
package com.dw.bianmin.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.bianmin.R;
import com.dw.bianmin.utils.Gson.RequestMerchanGoodsListDatum;
import com.dw.bianmin.utils.Gson.RequestTripDataList;
import com.dw.bianmin.utils.UilDownloaderImage;

import java.util.ArrayList;
import java.util.List;

public class TripSearchListBaseAdapter extends SDSimpleBaseAdapter<RequestTripDataList> {

    /**
     * Used only to load colour and drawable resources in bindData.
     */
    private Activity activity;
    private List<RequestMerchanGoodsListDatum> merchanGoodsDataList = new ArrayList<RequestMerchanGoodsListDatum>();//券商品数据
    private boolean isShowAll;
    private LayoutInflater mInflater;

    public TripSearchListBaseAdapter(List<RequestTripDataList> listModel, Activity activity) {
        super(listModel, activity);
        this.activity = activity;
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.itme_trip_search_new_list;
    }

    @Override
    public void bindData(final int position, View convertView, ViewGroup parent, final RequestTripDataList data) {

        // A new holder is built on every bind, so every child view is looked up again each time;
        // nothing is cached on the row view.
        ViewHolder viewHolder = new ViewHolder(convertView);
        // If a step throws, the views after it are not set and keep whatever a reused row showed
        // before.
        try {

            viewHolder.tvName.setText(data.getRealName());
            UilDownloaderImage.downLoaderImageNoDisplayer(data.getAvatarUrl(), viewHolder.im_logo);
            viewHolder.tvCarNo.setText("·" + data.getCarNo());
            viewHolder.tvDate.setText(data.getDate() + "  " + data.getTime());
            viewHolder.tvCarColor.setText(data.getCarColor() + " · " + data.getCarBrand());
            viewHolder.tvUpCradAddress.setText(data.getStartPlace());
            viewHolder.tvEndCradAddress.setText(data.getEndPlace());


            // Plan status codes: "1" shows the remaining seats, for example restNumber 3 gives "剩余
            // 3 座", and "2" to "4" share one colour with a fixed label. Any other value leaves the
            // button background and seat text unchanged.
            if ("1".equals(data.getPlanStatus())) {//可预约
                viewHolder.brnAddOrder.setBackground(activity.getResources().getDrawable(R.color.pinche));
                viewHolder.tvSeatNumber.setText("剩余 " + data.getRestNumber() + " 座");
            } else if ("2".equals(data.getPlanStatus())) {//已满员
                viewHolder.brnAddOrder.setBackground(activity.getResources().getDrawable(R.color.btnQuan));
                viewHolder.tvSeatNumber.setText("已满员");
            } else if ("3".equals(data.getPlanStatus())) {//	已发车
                viewHolder.brnAddOrder.setBackground(activity.getResources().getDrawable(R.color.btnQuan));
                viewHolder.tvSeatNumber.setText("已发车");
            } else if ("4".equals(data.getPlanStatus())) {//已结束
                viewHolder.brnAddOrder.setBackground(activity.getResources().getDrawable(R.color.btnQuan));
                viewHolder.tvSeatNumber.setText("已结束");
            }


            // Gender "0" and "1" pick the two icons. Other values leave the previous icon in
            // place.
            if ("0".equals(data.getGender())) {
                viewHolder.imSex.setBackground(activity.getResources().getDrawable(R.drawable.icon_trip_sex_nv));
            } else if ("1".equals(data.getGender())) {
                viewHolder.imSex.setBackground(activity.getResources().getDrawable(R.drawable.icon_trip_sex_nan));
            }


            viewHolder.tvSerialNum.setText(data.getCarNo());
            viewHolder.tvSearchStartTimeItem.setText(getH_M(data.getStartTime()));
            viewHolder.tvSearchEndTimeItem.setText(getH_M(data.getArriveTime()));
            // Drive time is decimal hours, so "2.5" is shown as "2时30分" by getAfterH_M.
            viewHolder.tvUseTime.setText(getAfterH_M(data.getDriveTime()));
            viewHolder.tvStartAreaItem.setText(data.getStartPlace());
            viewHolder.tvEndAreaItem.setText(data.getEndPlace());
            viewHolder.tvPrice.setText("￥" + data.getPrice());
            viewHolder.tvCarTypeItem.setText(data.getCarType());
            viewHolder.tvCarNumItem.setText(data.getLastTicketCount() + "张");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Holds the row's child views, each fetched through SDBaseAdapter.get by id from the row view.
     * Each field's declared type must match the widget in the layout.
     */
    public static class ViewHolder {
        ImageView im_logo;
        TextView tvName;
        ImageView imSex;
        TextView tvCarNo;
        TextView tvDate;
        TextView tvCarColor;
        TextView tvUpCradAddress;
        TextView tvEndCradAddress;
        TextView tvSeatNumber;
        TextView tvSerialNum;
        TextView tvSearchStartTimeItem;
        TextView tvSearchEndTimeItem;
        TextView tvUseTime;
        TextView tvStartAreaItem;
        TextView tvEndAreaItem;
        TextView tvPrice;
        TextView tvCarTypeItem;
        TextView tvCarNumItem;
        TextView brnAddOrder;

        ViewHolder(View convertView) {
            im_logo = SDBaseAdapter.get(R.id.im_logo, convertView);
            tvName = SDBaseAdapter.get(R.id.tvName, convertView);
            imSex = SDBaseAdapter.get(R.id.imSex, convertView);
            tvCarNo = SDBaseAdapter.get(R.id.tvCarNo, convertView);
            tvDate = SDBaseAdapter.get(R.id.tvDate, convertView);
            tvCarColor = SDBaseAdapter.get(R.id.tvCarColor, convertView);
            tvSeatNumber = SDBaseAdapter.get(R.id.tvSeatNumber, convertView);
            tvUpCradAddress = SDBaseAdapter.get(R.id.tvUpCradAddress, convertView);
            tvEndCradAddress = SDBaseAdapter.get(R.id.tvEndCradAddress, convertView);
            brnAddOrder = SDBaseAdapter.get(R.id.brnAddOrder, convertView);
            tvSerialNum = SDBaseAdapter.get(R.id.tvSerialNum, convertView);
            tvSearchStartTimeItem = SDBaseAdapter.get(R.id.tvSearchStartTimeItem, convertView);
            tvSearchEndTimeItem = SDBaseAdapter.get(R.id.tvSearchEndTimeItem, convertView);
            tvUseTime = SDBaseAdapter.get(R.id.tvUseTime, convertView);
            tvStartAreaItem = SDBaseAdapter.get(R.id.tvStartAreaItem, convertView);
            tvEndAreaItem = SDBaseAdapter.get(R.id.tvEndAreaItem, convertView);
            tvPrice = SDBaseAdapter.get(R.id.tvPrice, convertView);
            tvCarTypeItem = SDBaseAdapter.get(R.id.tvCarTypeItem, convertView);
            tvCarNumItem = SDBaseAdapter.get(R.id.tvCarNumItem, convertView);


        }
    }


    //小数形式的小时数转为“X时Y分”
    public static String getAfterH_M(String time) {

        // A null time gives an empty text.
        if (time == null) {
            return "";
        }
        // Splits on the dot and turns the fraction into whole minutes, cutting off any remainder.
        // For "2.5", 0.5*60 = 30.0, and the part before its dot gives "2时30分". For "1.33", 0.33*60
        // = 19.8 gives "1时19分". With no dot, as in "3", sList[1] throws, and the catch returns
        // "3时".
        String[] sList = time.split("\\.");
        String s;
        try {
            s = sList[0]+"时"+(Double.valueOf("0."+sList[1])*60 + "").split("\\.")[0] +"分";
        } catch (Exception e) {
            s = sList[0]+"时";
        }

        return s;
    }

    //截取时间字符串末尾的时:分部分
    public static String getH_M(String endTime) {

        // For a value ending "08:30:00", the last eight characters are the time and dropping ":00"
        // leaves "08:30". Eight characters or fewer come back unchanged, seconds included. A null
        // value gives an empty text.
        if (endTime == null) {
            return "";
        }
        if (endTime.length() > 8) {
            return endTime.substring(endTime.length() - 8, endTime.length() - 3);
        } else {
            return endTime;
        }
    }

}
