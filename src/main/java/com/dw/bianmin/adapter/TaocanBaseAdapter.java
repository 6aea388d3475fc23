/*
 * Lists a merchant's package goods, each row showing an image, the name with a suggested people
 * count, discounted price, list price and sales count. getCount caps the rows at three unless
 * putInitData set isShowAll, so a short preview and a full list can share this class. putInitData
 * supplies the inflater and must run before views are built; putListData replaces the goods.
 */
package com.dw.bianmin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.bianmin.R;
import com.dw.bianmin.utils.Gson.RequestMerchanGoodsListDatum;
import com.dw.bianmin.utils.PriceUtils;
import com.dw.bianmin.utils.UilDownloaderImage;

import java.util.ArrayList;
import java.util.List;

public class TaocanBaseAdapter extends BaseAdapter {

    private List<RequestMerchanGoodsListDatum> merchanGoodsDataList = new ArrayList<RequestMerchanGoodsListDatum>();
    private LayoutInflater mInflater;
    private boolean isShowAll;

    @Override
    public int getCount() {

        // With 5 goods, isShowAll false gives 3 and true gives 5; with 2 goods both give 2, and a
        // null list gives 0.
        int size = 0;

        if (merchanGoodsDataList == null) {
            size = 0;
        } else if (merchanGoodsDataList.size() <= 3){
            size = merchanGoodsDataList.size();
        } else {
            if (isShowAll) {
                size = merchanGoodsDataList.size();
            } else {
                size = 3 ;
            }
        }

        return size;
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

        // No convertView reuse, so every field keeps the layout's default text unless set below.
        View view = mInflater.inflate(R.layout.itme_gooddetail_taocan_list,null);

        ImageView im_businessTaocan = (ImageView)view.findViewById(R.id.im_taocan_logo);
        TextView TVGoodDetailTaocanName = (TextView)view.findViewById(R.id.TVGoodDetailTaocanName);
        TextView tv_goods_detail_discountedPrice = (TextView)view.findViewById(R.id.tv_goods_detail_discountedPrice);
        TextView tv_goods_detail_price = (TextView)view.findViewById(R.id.tv_goods_detail_price);
        TextView tv_goods_detail_sales = (TextView)view.findViewById(R.id.tv_goods_detail_sales);

        if (merchanGoodsDataList != null && merchanGoodsDataList.size() >= position) {
            RequestMerchanGoodsListDatum merchanGoodsData = merchanGoodsDataList.get(position);
            // The image is loaded into the row's ImageView by UilDownloaderImage from the goods'
            // origin URL.
            UilDownloaderImage.downLoaderImage(merchanGoodsData.getOriginUrl(), im_businessTaocan);
            String strTaocanName = merchanGoodsData.getGoodsName();
            String strSuggestPeople = merchanGoodsData.getSuggestPeople();
            if (strTaocanName != null) {
                // The name and suggested people count are joined into one line, for example name
                // "A" and "4" give "A,建议4人使用".
                TVGoodDetailTaocanName.setText(strTaocanName + ",建议"+ strSuggestPeople +"人使用" );
            }

            String strDiscountPrice = merchanGoodsData.getDiscountedPrice();
            if (strDiscountPrice != null) {
                // Both prices pass through PriceUtils.un0 before the ￥ prefix is added; a null
                // price leaves its field untouched.
                strDiscountPrice = PriceUtils.un0(strDiscountPrice);
                tv_goods_detail_discountedPrice.setText("￥" + strDiscountPrice);
            }

            String strPrice = merchanGoodsData.getPrice();
            if (strPrice != null) {
                strPrice = PriceUtils.un0(strPrice);
                tv_goods_detail_price.setText("门市价￥" + strPrice);
            }

            String strSales = merchanGoodsData.getSales();
            if (strSales != null) {
                tv_goods_detail_sales.setText("已售 " + strSales);
            }
        }

        return view;
    }

    public void putListData(List<RequestMerchanGoodsListDatum> merchanGoodsDataList) {
        this.merchanGoodsDataList = merchanGoodsDataList;
    }

    /**
     * isShowAll is read by getCount, so change it only together with a data refresh of the list.
     */
    public void putInitData(LayoutInflater layoutInflater, boolean isShowAll) {
        this.mInflater = layoutInflater;
        this.isShowAll = isShowAll;
    }
}
