/*
 * Renders a merchant's set-meal offers as list rows: an image, the name with a suggested party
 * size, the discounted price, the market price and the sales count. The base class holds the item
 * list. This class supplies the row layout through getLayoutId and fills each row in bindData.
 * Both prices go through PriceUtils.un0 before the currency prefix is added.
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
import com.dw.bianmin.utils.PriceUtils;
import com.dw.bianmin.utils.UilDownloaderImage;

import java.util.ArrayList;
import java.util.List;

public class MorePreferentialBaseAdapter extends SDSimpleBaseAdapter<RequestMerchanGoodsListDatum>{
    private List<RequestMerchanGoodsListDatum> merchanGoodsDataList = new ArrayList<>();
    private boolean isShowAll;
    private LayoutInflater mInflater;

    public MorePreferentialBaseAdapter(List<RequestMerchanGoodsListDatum> listModel, Activity activity) {
        super(listModel, activity);
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.itme_gooddetail_taocan_list;
    }

    @Override
    public void bindData(int position, View convertView, ViewGroup parent, RequestMerchanGoodsListDatum merchanGoodsData) {
        // A fresh holder is built on every bind, so the five view lookups run for each row shown.
        final  ViewHolder view = new ViewHolder(convertView);
        UilDownloaderImage.downLoaderImage(merchanGoodsData.getOriginUrl(), view.imBusinessTaocan);
        String strTaocanName = merchanGoodsData.getGoodsName();
        String strSuggestPeople = merchanGoodsData.getSuggestPeople();
        if (strTaocanName != null){
            // The suggested people count is appended to the name. For example, a name of 双人套餐 with
            // 2 people shows 双人套餐,建议2人使用.
            view.tvTaocanName.setText(strTaocanName+",建议"+strSuggestPeople+"人使用");

        }
        String strDiscountPrice = merchanGoodsData.getDiscountedPrice();//优惠价格
        if (strDiscountPrice != null){
            // The raw price string goes through PriceUtils.un0 first, and only the result gets the
            // ￥ prefix.
            strDiscountPrice= PriceUtils.un0(strDiscountPrice);
            view.tvDiscountedPrice.setText("￥"+strDiscountPrice);

        }
        String strPrice = merchanGoodsData.getPrice();
        if (strPrice != null){
            strPrice= PriceUtils.un0(strPrice);
            view.tvPrice.setText("门市价￥"+strPrice);

        }
        String strSales = merchanGoodsData.getSales();
        if (strSales != null){
            view.tvSales.setText("已售 "+strSales);

        }
    }

    @Override
    public void appendData(List<RequestMerchanGoodsListDatum> listModel) {
        // Only delegates to the base class; no extra handling is added here.
        super.appendData(listModel);
    }


    /**
     * Resolves the row's five views once per bind, and bindData reads its package-private fields
     * directly.
     */
    public static class ViewHolder{
        ImageView imBusinessTaocan;
        TextView tvTaocanName;
        TextView tvDiscountedPrice;
        TextView tvPrice;
        TextView tvSales;
        ViewHolder(View view){
            imBusinessTaocan= get(R.id.im_taocan_logo,view);
            tvTaocanName = get(R.id.TVGoodDetailTaocanName,view);
            tvDiscountedPrice = get(R.id.tv_goods_detail_discountedPrice,view);
            tvPrice = get(R.id.tv_goods_detail_price,view);//门市价
            tvSales=get(R.id.tv_goods_detail_sales,view);//已售
        }
    }
}
