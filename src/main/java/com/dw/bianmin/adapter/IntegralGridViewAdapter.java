/*
 * Shows points-mall goods in a grid. Each cell gets the goods name, a score line ending in 积分限时抢购,
 * a price formatted by PriceUtils.un0, and an image loaded from the item's origin URL. putData
 * supplies the inflater, context and list together and must run before the grid draws.
 */
package com.dw.bianmin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.bianmin.R;
import com.dw.bianmin.ui.flashview.ImageLoaderTools;
import com.dw.bianmin.utils.Gson.RequesScoreGoodListDatum;
import com.dw.bianmin.utils.PriceUtils;
import com.dw.bianmin.utils.UilDownloaderImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城的展示适配器
 */
public class IntegralGridViewAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context context;
    private List<RequesScoreGoodListDatum> scoreGoodListData = new ArrayList<RequesScoreGoodListDatum>();
    private ImageLoaderTools imageLoaderTools;

    @Override
    public int getCount() {
        return scoreGoodListData.size();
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
        // Recycled views are reused, but no holder is stored, so the four child views are looked
        // up again on every call.
        if (convertView == null) {
            view = layoutInflater.inflate(R.layout.itme_integral_gridview, null);
        } else {
            view = convertView;
        }
        TextView tvIntegralBusinessName = (TextView) view.findViewById(R.id.tv_integral_business_name);
        TextView tvIntegralBusinessTitle = (TextView) view.findViewById(R.id.tv_integral_business_title);
        TextView tvBussineScore = (TextView) view.findViewById(R.id.tv_bussine_score);
        ImageView imBusinessOrigin = (ImageView) view.findViewById(R.id.im_business_origin);
        // This local has the same name as the list field and hides it, so the field is reached
        // through this.
        RequesScoreGoodListDatum scoreGoodListData = this.scoreGoodListData.get(position);
        tvIntegralBusinessName.setText(scoreGoodListData.getGoodsName());
        // The score is joined into a single text; for example, a score of 500 shows as 500积分限时抢购.
        tvIntegralBusinessTitle.setText(scoreGoodListData.getScore() + "积分限时抢购");
        String prict = scoreGoodListData.getPrice();
        // A null price clears any text the reused view still shows.
        if (prict != null) {
            prict = PriceUtils.un0(prict);
            tvBussineScore.setText(prict);
        } else {
            tvBussineScore.setText("");
        }
        UilDownloaderImage.downLoaderImage(scoreGoodListData.getOriginUrl(), imBusinessOrigin);

        return view;
    }

    public void putData(LayoutInflater layoutInflater, Context context, List<RequesScoreGoodListDatum> scoreGoodListData) {
        this.layoutInflater = layoutInflater;
        this.context = context;
        this.scoreGoodListData = scoreGoodListData;
        // Gets ImageLoaderTools using the application context rather than the context that was
        // passed in.
        imageLoaderTools = ImageLoaderTools.getInstance(this.context.getApplicationContext());
    }
}
