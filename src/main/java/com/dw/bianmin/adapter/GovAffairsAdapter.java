/*
 * Binds government-affairs entries into item_govaffairs_listview rows, each showing a logo, a
 * title and a subtitle. The list and Activity are passed to the SDSimpleBaseAdapter base class in
 * the constructor. getLayoutId returns the same layout for every position, and bindData fills the
 * view it receives from a single entry.
 */
package com.dw.bianmin.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.bianmin.R;
import com.dw.bianmin.activity.GovAffairsActivity;
import com.dw.bianmin.utils.Gson.RequestGovAffairsListDatum;
import com.dw.bianmin.utils.UilDownloaderImage;

import java.util.List;

/**
 * 政务列表适配器
 */
public class GovAffairsAdapter extends SDSimpleBaseAdapter<RequestGovAffairsListDatum> {

    private GovAffairsActivity govAffairsActivity;
    private LayoutInflater layoutInflater;

    public GovAffairsAdapter(List<RequestGovAffairsListDatum> listModel, Activity activity) {
        super(listModel, activity);
    }

    /**
     * Stores an inflater and the activity on the adapter, apart from the list held by the base
     * class.
     */
    public void putInitData (LayoutInflater layoutInflater ,GovAffairsActivity govAffairsActivity) {
        this.layoutInflater = layoutInflater;
        this.govAffairsActivity = govAffairsActivity;
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_govaffairs_listview;
    }

    @Override
    public void bindData(int position, View convertView, ViewGroup parent, RequestGovAffairsListDatum govAffairsData) {
        // A new holder is built on every bind, so the three child views are looked up again
        // through SDBaseAdapter.get each time.
        ViewHolder holer = new ViewHolder(convertView);
        String imageUrl = govAffairsData.getImageUrl();
        // A null URL leaves the image as it already is; a null title or subtitle clears that text.
        if (imageUrl != null) {
            UilDownloaderImage.downLoaderImageNoDisplayer(imageUrl, holer.imGovAffairsLogo);
        }
        if (govAffairsData.getTitle()!= null) {
            holer.tvTitle.setText(govAffairsData.getTitle());
        } else {
            holer.tvTitle.setText("");
        }
        if (govAffairsData.getSubTitle() != null) {
            holer.tvSubTitle.setText(govAffairsData.getSubTitle());
        } else {
            holer.tvSubTitle.setText("");
        }

    }

    @Override
    public void appendData(List<RequestGovAffairsListDatum> listModel) {
        super.appendData(listModel);
    }

    /**
     * Holds the three row views found by id in the bound view; bindData can read these private
     * fields because the holder is nested in the same outer class.
     */
    public static class ViewHolder{
        private ImageView imGovAffairsLogo;// 政务logo
        private TextView tvTitle; // 标题
        private TextView tvSubTitle; // 副标题

        ViewHolder(View view){
            imGovAffairsLogo = (ImageView) SDBaseAdapter.get(R.id.imGovAffairsLogo, view);
            tvTitle = (TextView) SDBaseAdapter.get(R.id.tvTitle, view);
            tvSubTitle = (TextView) SDBaseAdapter.get(R.id.tvSubTitle, view);

        }
    }

}
