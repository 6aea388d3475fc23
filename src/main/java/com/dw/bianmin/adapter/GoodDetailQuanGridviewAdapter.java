/*
 * Fills a grid of merchant coupons on a goods-detail page and shows at most six of them. putData
 * must run before the grid draws, because getView inflates with that inflater and reads colors and
 * drawables through that Activity. putListData swaps in the coupon list by reference. Each cell is
 * inflated fresh and styled as received or not received from the coupon's flag, then filled by
 * coupon type: full reduction, instant reduction or discount.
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
import com.dw.bianmin.utils.Gson.RequestMerchantCouponListDatum;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.PriceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页优惠券列表适配器
 */
public class GoodDetailQuanGridviewAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    /**
     * Starts empty, so getCount gives 0 before putListData runs; putListData may set null, which
     * getCount and getView both treat as an empty list.
     */
    private List<RequestMerchantCouponListDatum> merchanCouponListData = new ArrayList<RequestMerchantCouponListDatum>();
    private Activity context;

    /**
     * Caps the cell count at six: 3 coupons give 3 cells, 9 give 6, and null or empty gives 0.
     */
    @Override
    public int getCount() {
        int i = 0;
        if (merchanCouponListData == null) {
            i = 0;
        } else if (merchanCouponListData.size() == 0) {
            i = 0;
        } else if (merchanCouponListData.size() <= 6) {
            i = merchanCouponListData.size();
        } else if (merchanCouponListData.size() > 6) {
            i = 6;
        }
        return i;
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
        // convertView is not reused, so every cell starts from the layout's defaults and no text
        // from an earlier coupon carries over.
        view = layoutInflater.inflate(R.layout.item_quan_gridview, null);
        ImageView imQuan = (ImageView) view.findViewById(R.id.im_quan);
        TextView tvCouponType = (TextView) view.findViewById(R.id.tv_type);
        TextView tvPriceQuan = (TextView) view.findViewById(R.id.tv_price_quan);
        TextView tvPriceBefore = (TextView) view.findViewById(R.id.tv_price_before);
        TextView tvCouponContent = (TextView) view.findViewById(R.id.tv_couponContent);
        TextView tvNowReceive = (TextView) view.findViewById(R.id.tv_now_receive);

        if (merchanCouponListData != null && merchanCouponListData.size() != 0) {
            if (merchanCouponListData.size() < position) {

            } else {
                RequestMerchantCouponListDatum merchantCouponData = merchanCouponListData.get(position);
                String isReceive = merchantCouponData.getIsReceived();
                // A received flag that matches neither constant keeps the layout's default text,
                // color and image.
                if (IConstant.couponTypeReceived.equals(isReceive)){
                    tvNowReceive.setText("已领取");
                    tvNowReceive.setTextColor(context.getResources().getColor(R.color.brak));
                    imQuan.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_class_youhuiquan_lingqu));
                }else if (IConstant.couponTypeINReceived.equals(isReceive)){
                    tvNowReceive.setText("立即领取");
                    tvNowReceive.setTextColor(context.getResources().getColor(R.color.quan));
                    imQuan.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_class_youhuiquan));
                }
                String strCouponType = merchantCouponData.getCouponType();
                if (strCouponType != null) {
                    // Full reduction shows the amount taken off as the large number, plus a 满…立减…
                    // line; both amounts pass through PriceUtils.stringSplit before they are
                    // shown.
                    if (IConstant.couponTypeFullReduction.equals(strCouponType)) {
                        tvCouponType.setText("满减");
                        tvCouponContent.setVisibility(View.VISIBLE);
                        String strVaule = merchantCouponData.getMVaule();
                        String strPrice = merchantCouponData.getMPrice();
                        // If either amount is null, the large number and the content line keep
                        // their layout defaults, but the ￥ prefix is still set below.
                        if (strVaule != null && strPrice != null) {
                            strVaule = PriceUtils.stringSplit(strVaule);
                            strPrice = PriceUtils.stringSplit(strPrice);
                            tvPriceQuan.setText(strVaule);
                            tvCouponContent.setText("满" + strPrice + "元，立减" + strVaule + "元");
                        }
                        tvPriceBefore.setText("￥");
                        fullReduction();
                    } else if (IConstant.couponTypeNowReduction.equals(strCouponType)) {
                        tvCouponType.setText("立减");
                        // Only full reduction shows the content line; the other types use
                        // INVISIBLE, so the line still takes its space and the cell keeps its
                        // size.
                        tvCouponContent.setVisibility(View.INVISIBLE);
                        String strVaule = merchantCouponData.getLValue();
                        if (strVaule != null) {
                            strVaule = PriceUtils.stringSplit(strVaule);
                            tvPriceQuan.setText(strVaule);
                        }
                        tvPriceBefore.setText("￥");
                        noeReduction();
                    } else if (IConstant.couponTypeDiscount.equals(strCouponType)) {
                        if (IConstant.couponTypeDiscount.equals(strCouponType)) {
                            tvCouponType.setText("折扣");
                            tvCouponContent.setVisibility(View.INVISIBLE);
                            String strVaule = merchantCouponData.getDValue();
                            if (strVaule != null) {
                                // The discount value is parsed and divided by ten, so 85 shows as
                                // 8.5折 and 80 as 8.0折; a string that is not a number makes
                                // Double.valueOf throw NumberFormatException.
                                Double intVaule = Double.valueOf(strVaule);
                                intVaule = intVaule /10;
                                tvPriceQuan.setText(intVaule+ "折");
                            }
                            // A discount has no currency sign, so the prefix is cleared.
                            tvPriceBefore.setText("");
                            discount();
                        }
                    }
                }
            }
        }

        return view;
    }

    private void noeReduction() {
    }

    private void fullReduction() {
    }

    private void discount() {
    }

    /**
     * Keeps the caller's list, not a copy, so later changes to it appear on the next redraw;
     * nothing here calls notifyDataSetChanged.
     */
    public void putListData(List<RequestMerchantCouponListDatum> merchanCouponListData) {
        this.merchanCouponListData = merchanCouponListData;

    }

    /**
     * Must run before the first getView, which needs both the inflater and the Activity's
     * resources.
     */
    public void putData(LayoutInflater layoutInflater, Activity context) {
        this.layoutInflater = layoutInflater;
        this.context = context;
    }
}
