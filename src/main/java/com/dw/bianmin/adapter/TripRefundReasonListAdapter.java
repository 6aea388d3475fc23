/*
 * Lists refund reasons as rows of a title and a choice icon, giving the chosen icon only to the
 * row whose position equals contentNum. The screen sets the selection with setContentNum and reads
 * it back with getContentNum.
 */
package com.dw.bianmin.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.bianmin.R;
import com.dw.bianmin.utils.Gson.RequestRefundconfigReasonList;
import com.google.gson.Gson;

import java.util.List;

public class TripRefundReasonListAdapter extends SDSimpleBaseAdapter<RequestRefundconfigReasonList> {

    private Activity content;
    /**
     * Starts at -1, which matches no position, so no row is marked until a choice is set.
     */
    private int contentNum = -1;

    private Gson gson ;

    public TripRefundReasonListAdapter(List<RequestRefundconfigReasonList> myBminorderDataListAll, Activity activity)
    {
        super(myBminorderDataListAll, activity);
        gson = new Gson();
        content = activity;
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent)
    {
        return R.layout.item_trip_refund_reason_list;
    }

    @Override
    public void bindData(int position, View convertView, ViewGroup parent, RequestRefundconfigReasonList model) {

        ViewHolder viewHolder = new ViewHolder(convertView);

        viewHolder.tv_title.setText(model.getTitle());

        // Every bind sets one of the two icons, so a reused row never keeps a mark from another
        // position.
        if (contentNum != position) {
            viewHolder.im_is_choose.setBackground(content.getResources().getDrawable(R.drawable.icon_refund_reason));
        } else {
            viewHolder.im_is_choose.setBackground(content.getResources().getDrawable(R.drawable.icon_refund_reason_ko));
        }

    }


    public static class ViewHolder {

        TextView tv_title;
        ImageView im_is_choose;

        ViewHolder(View convertView)
        {
            tv_title = get(R.id.tv_title, convertView);
            im_is_choose = get(R.id.im_is_choose, convertView);
        }

    }

    /**
     * Only records the index; rows show the new icon the next time they are bound.
     */
    public void setContentNum(int contentNum) {
        this.contentNum = contentNum;
    }

    public int getContentNum() {
        return contentNum;
    }
}
