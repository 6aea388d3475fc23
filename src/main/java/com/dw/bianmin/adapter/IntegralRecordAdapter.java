/*
 * Lists the user's points history. Each row shows an image from the entry's small URL, its title,
 * its creation time and its score with 积分 appended. putInitData supplies the inflater and must run
 * before drawing. putDataList swaps in the entries by reference, and a null list gives no rows.
 */
package com.dw.bianmin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.bianmin.R;
import com.dw.bianmin.activity.my.integral.IntegralRecordActivity;
import com.dw.bianmin.utils.Gson.RequestScoreHistoryListDatum;
import com.dw.bianmin.utils.UilDownloaderImage;

import java.util.List;

/**
 * 积分记录的Adapter
 */
public class IntegralRecordAdapter extends BaseAdapter {

    private IntegralRecordActivity integralRecordActivity;
    private LayoutInflater layoutInflater;
    /**
     * Has no initial list and stays null until putDataList runs; getCount treats null as zero
     * rows.
     */
    private List<RequestScoreHistoryListDatum> scoreHistoryDataList;

    @Override
    public int getCount() {
        return scoreHistoryDataList != null ? scoreHistoryDataList.size() : 0;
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
        // A fresh row is inflated on every call and convertView is ignored, so a field skipped
        // because its value is null shows the layout default, not another entry's text.
        view = layoutInflater.inflate(R.layout.itme_integral_record_list, null);
        ImageView integralRecordLogn = (ImageView) view.findViewById(R.id.imIntegralRecordLogn);
        TextView integralRecordTitle = (TextView) view.findViewById(R.id.tvIntegralRecordTitle);
        TextView integralRecordCreateTime = (TextView) view.findViewById(R.id.tvIntegralRecordCreateTime);
        TextView integralRecordScore = (TextView) view.findViewById(R.id.tvIntegralRecordScore);

        // A null or empty list leaves the row blank; getCount already returns 0 in both cases.
        if (scoreHistoryDataList != null) {
            if (scoreHistoryDataList.size() == 0) {

            } else {
                if (scoreHistoryDataList.size() < position) {

                } else {
                    RequestScoreHistoryListDatum scoreHistoryData = scoreHistoryDataList.get(position);
                    scoreHistoryData.getDesc();
                    String strSmallUrl = scoreHistoryData.getSmallUrl();
                    if (strSmallUrl!= null) {
                        UilDownloaderImage.downLoaderImage(strSmallUrl,integralRecordLogn);
                    }
                    String strCreateTime = scoreHistoryData.getCreateTime();
                    if (strCreateTime != null) {
                        integralRecordCreateTime.setText(strCreateTime);
                    }
                    String strScore = scoreHistoryData.getScore();
                    if (strScore != null) {
                        // A score of 20 shows as 20积分.
                        integralRecordScore.setText(strScore+"积分");
                    }
                    String strTitle = scoreHistoryData.getTitle();
                    if (strTitle != null) {
                        integralRecordTitle.setText(strTitle);
                    }
                }
            }
        }
        return view;
    }

    /**
     * Must run before the first getView, which inflates with this inflater.
     */
    public void putInitData(LayoutInflater layoutInflater, IntegralRecordActivity integralRecordActivity) {
        this.layoutInflater = layoutInflater;
        this.integralRecordActivity = integralRecordActivity;
    }

    /**
     * Keeps the caller's list, not a copy; null is allowed and means no rows.
     */
    public void putDataList(List<RequestScoreHistoryListDatum> scoreHistoryDataList) {
        this.scoreHistoryDataList = scoreHistoryDataList;
    }
}
