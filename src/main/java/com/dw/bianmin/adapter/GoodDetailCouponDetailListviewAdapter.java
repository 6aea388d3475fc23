/*
 * Renders all coupons a merchant offers on the goods-detail screen, one freshly inflated row per
 * coupon. putData must supply the inflater and Context before display, since rows are inflated
 * with the first and styled with colors and drawables read through the second. Each row's label
 * and styling come from whether the coupon has been claimed, while its value text is built from
 * the coupon type.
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
import com.dw.bianmin.utils.Gson.RequestMerchantCouponListDatum;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.PriceUtils;
import com.dw.bianmin.utils.UilDownloaderImage;

import java.util.List;

/**
 * 商品详情优惠劵 所有的优惠券
 * 
 */
public class GoodDetailCouponDetailListviewAdapter extends BaseAdapter {
	
	/**
	 * Null until putListData runs, so getCount reports 0 rows before then.
	 */
	List<RequestMerchantCouponListDatum> myCouponListData;
	private LayoutInflater layoutInflater;
	
	private Context context;

	@Override
	public int getCount() {
		return myCouponListData != null ? myCouponListData.size() : 0;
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
		View layout = layoutInflater.inflate(R.layout.item_new_coupon_list, null);
		ImageView imLogo = (ImageView) layout.findViewById(R.id.im_quan_business_logo);
		TextView tvBusinessName = (TextView) layout.findViewById(R.id.tv_quan_business_name);
		TextView tvBusinessTitle= (TextView) layout.findViewById(R.id.tv_quan_business_title);
		TextView tvBusinessTime = (TextView) layout.findViewById(R.id.tv_quan_business_time);
		TextView tvQuanName = (TextView) layout.findViewById(R.id.tv_coupon_quan_name);//优惠券名字
		TextView tvQuanTitle = (TextView) layout.findViewById(R.id.tv_coupon_quan);
		TextView tvQuanType = (TextView) layout.findViewById(R.id.tv_coupon_type);
		View isUseView = layout.findViewById(R.id.layout_is_user);
		ImageView imIsUseCoupon = (ImageView) layout.findViewById(R.id.im_is_use);
		
		// Each displayed field is set only when non-null, leaving the layout's defaults otherwise.
		if (myCouponListData != null) {
			RequestMerchantCouponListDatum myCoupondata = myCouponListData.get(position);
			if (myCoupondata!=null) {
				/*优惠券图标*/
				if (myCoupondata.getIconUrl()!=null) {
					UilDownloaderImage.downLoaderImage(myCoupondata.getIconUrl(), imLogo);
				}
				/*商家名称*/
				if (myCoupondata.getMerchantName()!=null) {
					tvBusinessName.setText(myCoupondata.getMerchantName());
				}
				/*过期时间*/
				if (myCoupondata.getExpireTime()!=null) {
					tvBusinessTime.setText(myCoupondata.getExpireTime());
				}
				String status = myCoupondata.getStatus();
				String isReceived = myCoupondata.getIsReceived();
				/* 判断优惠券是否已领取或立即领取   */
				if (isReceived!=null) {
					// A claimed coupon shows "已领取" with the grey badge and bar, and an unclaimed
					// one shows "立即领取" with the green pair. Any other value keeps the layout
					// defaults.
					if (IConstant.couponTypeReceived.equals(isReceived)) {
						tvQuanType.setText("已领取");
						imIsUseCoupon.setBackground(context.getResources().getDrawable(R.drawable.bg_my_youhuiquan_huiise));
						isUseView.setBackgroundColor(context.getResources().getColor(R.color.coupon_hui));
					}else if(IConstant.couponTypeINReceived.equals(isReceived)){
						tvQuanType.setText("立即领取");
						imIsUseCoupon.setBackground(context.getResources().getDrawable(R.drawable.bg_my_youhuiquan_lvse));
						isUseView.setBackgroundColor(context.getResources().getColor(R.color.coupon_lv));
					}
				}
				/*按优惠券类型显示*/
				String strCouponType = myCoupondata.getCouponType();
				if (strCouponType!=null) {
					// Full-reduction coupons show the reduced amount as the headline and
					// "满<threshold>减<amount>" as the subtitle, both values passed through
					// PriceUtils.stringSplit.
					if (IConstant.couponTypeFullReduction.equals(strCouponType)) {
						/*满减*/
						tvQuanName.setText("满减");
						String strVaule = myCoupondata.getMVaule();
						strVaule = PriceUtils.stringSplit(strVaule);
						tvQuanTitle.setText("￥" + strVaule);
						
						String strMPrice = myCoupondata.getMPrice();
						strMPrice = PriceUtils.stringSplit(strMPrice);
						tvBusinessTitle.setText("满"+strMPrice+"减"+strVaule);

					}else if (IConstant.couponTypeNowReduction.equals(strCouponType)) {
						/*立减*/
						tvQuanName.setText("立减");
						String strVaule = myCoupondata.getLValue();
						// An instant-reduction coupon without a value shows only its name label.
						if (strVaule!=null) {
							strVaule = PriceUtils.stringSplit(strVaule);
							tvQuanTitle.setText("￥" +strVaule );
							tvBusinessTitle.setText("立减"+strVaule);
						}
					}else if (IConstant.couponTypeDiscount.equals(strCouponType)) {
						if (IConstant.couponTypeDiscount.equals(strCouponType)) {
							/*折扣券*/
							tvQuanName.setText("折扣");
							String strVaule = myCoupondata.getDValue();
							if (strVaule!=null) {
								// The stored value is divided by ten: "75" yields 7.5 and the text
								// "7.5折". A non-numeric string makes Double.valueOf throw
								// NumberFormatException.
								Double intVaule = Double.valueOf(strVaule);
								intVaule = intVaule/10.0;
								tvQuanTitle.setText( intVaule+"折");
								tvBusinessTitle.setText("全场"+intVaule+"折");
							}
						}
					}
				}
				
			}
		}
		return layout;
	}
	
	
	/**
	 * Must run before the list is shown, since getView uses both values directly.
	 */
	public void putData(LayoutInflater layoutInflater, Context context) {
		this.layoutInflater = layoutInflater;
		this.context = context;
	}
	
	/**
	 * Stores the caller's list reference for later getCount and getView calls.
	 */
	public void putListData(List<RequestMerchantCouponListDatum> myCouponListData) {
		this.myCouponListData =myCouponListData;
	}

}
