/*
 * Renders a user's coupon list, one freshly inflated row per coupon, from the list handed in by
 * putListData. putData must supply the inflater and a Context first, because getView inflates with
 * the first and reads colors and drawables through the second. Each row fills the merchant logo,
 * name and expiry time when present. It then picks a label and green or grey styling from the
 * coupon status, and builds its value text from the coupon type.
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
import com.dw.bianmin.utils.Gson.RequestMyCouponListDatum;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.PriceUtils;
import com.dw.bianmin.utils.UilDownloaderImage;

import java.util.ArrayList;
import java.util.List;

public class CouponListviewAdapter extends BaseAdapter {
	/**
	 * Starts as an empty list so getCount returns 0 before putListData runs; passing null later
	 * also yields 0.
	 */
	private List<RequestMyCouponListDatum> myCouponListData = new ArrayList<RequestMyCouponListDatum>();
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
		
		// Each field is set only when non-null, so a missing field leaves the layout's default
		// text or image in place.
		if (myCouponListData != null) {
			RequestMyCouponListDatum myCoupondata = myCouponListData.get(position);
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
				/*判断优惠券 是否已使用 是否已过期*/
				if (status!=null) {
					// Unused coupons get the green bar and badge, used and expired ones the grey
					// pair; a status matching none of the three constants keeps the layout's
					// defaults.
					if (IConstant.couponIsUnUsequan.equals(status)) {
						tvQuanType.setText("未使用");
						isUseView.setBackgroundColor(context.getResources().getColor(R.color.coupon_lv));
						imIsUseCoupon.setBackground(context.getResources().getDrawable(R.drawable.bg_my_youhuiquan_lvse));
					}else if (IConstant.couponIsUsequan.equals(status)) {
						tvQuanType.setText("已使用");
						isUseView.setBackgroundColor(context.getResources().getColor(R.color.coupon_hui));
						imIsUseCoupon.setBackground(context.getResources().getDrawable(R.drawable.bg_my_youhuiquan_huiise));
					}else if(IConstant.couponIsoverduequan.equals(status)){
						tvQuanType.setText("已过期");
						isUseView.setBackgroundColor(context.getResources().getColor(R.color.coupon_hui));
						imIsUseCoupon.setBackground(context.getResources().getDrawable(R.drawable.bg_my_youhuiquan_huiise));
					}
				}
				/*按优惠券类型显示*/
				String strCouponType = myCoupondata.getCouponType();
				if (strCouponType!=null) {
					// Full-reduction coupons show the reduced amount as the headline and
					// "满<threshold>减<amount>" as the subtitle, both values passed through
					// PriceUtils.stringSplit first.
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
						String strLValue = myCoupondata.getLValue();
						// Without a value, an instant-reduction row shows only its name label.
						if (strLValue!=null) {
							strLValue = PriceUtils.stringSplit(strLValue);
							tvQuanTitle.setText("￥" +strLValue );
							tvBusinessTitle.setText("立减"+strLValue);
						}
					}else if (IConstant.couponTypeDiscount.equals(strCouponType)) {
						/*折扣券*/
						if (IConstant.couponTypeDiscount.equals(strCouponType)) {
							tvQuanName.setText("折扣");
							String strVaule = myCoupondata.getDValue();
							if (strVaule!=null) {
								// The stored value is divided by ten to give the discount figure.
								// "85" becomes 8.5 and shows as "8.5折", while "80" shows as "8.0折"
								// because a Double is concatenated. A non-numeric string makes
								// Double.valueOf throw NumberFormatException.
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
	 * Must be called before the list is shown, since getView uses both values directly.
	 */
	public void putData(LayoutInflater layoutInflater, Context context) {
		this.layoutInflater = layoutInflater;
		this.context = context;

	}
	
	/**
	 * Stores the caller's list reference; getCount and getView read it on each later call.
	 */
	public void putListData( List<RequestMyCouponListDatum> myCouponListData) {
		this.myCouponListData =myCouponListData;
	}

}
