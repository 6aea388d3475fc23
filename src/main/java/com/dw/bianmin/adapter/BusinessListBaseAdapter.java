/*
 * Renders merchant rows with a logo, a name, a distance, a rating, an official-store badge and
 * sales. putData must receive an Activity, because it takes MyApplication from it to read the
 * device coordinates used by getView and getDistance. addDataMerchantListData appends further
 * merchants to the current list, so pages accumulate in a single list.
 */
package com.dw.bianmin.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dw.bianmin.R;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.utils.DistanceUtils;
import com.dw.bianmin.utils.Gson.RequestMerchantListDatum;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.UilDownloaderImage;

import java.util.ArrayList;
import java.util.List;

public class BusinessListBaseAdapter extends BaseAdapter {
	
	private LayoutInflater mInflater;
	private Context context;
	private List<RequestMerchantListDatum> merchantListDatums = new ArrayList<>();
	/**
	 * Source of the device longitude and latitude; set only by putData.
	 */
	private MyApplication application;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = mInflater.inflate(R.layout.itme_home_list, null);
		// 赋值使用
		ImageView imageBusinessLogo = (ImageView) v.findViewById(R.id.imageULike);
		TextView tvBusinessTitle = (TextView) v.findViewById(R.id.TVUlikeProduct);
		TextView tvBusinessBistance = (TextView) v.findViewById(R.id.tv_home_list_iten_remove);
		RatingBar ratingBar = (RatingBar) v.findViewById(R.id.businessRatingBar);
		TextView tvHaveOffice = (TextView) v.findViewById(R.id.tv_guangfang);
		TextView tv_sales = (TextView) v.findViewById(R.id.tv_sales);
		// 得到数据
		if(merchantListDatums!=null&&merchantListDatums.size()>=position){
			final RequestMerchantListDatum merchantListData = merchantListDatums.get(position);
			// logo
			UilDownloaderImage.
			downLoaderImageNoDisplayer(merchantListData.getIconUrl(), imageBusinessLogo);
			// 产品
			tvBusinessTitle.setText(merchantListData.getMerchantName());
			// 距离
			// 获得经纬度
			// 根据经纬度进行计算
			double longitude = application.getLongitude();
			double  dimensions = application.getDimensions();
			
			// A zero longitude or latitude from the application is treated as an unknown location,
			// and the distance view is hidden.
			if(longitude!=0&&dimensions!=0){
				tvBusinessBistance.setVisibility(View.VISIBLE);
				tvBusinessBistance.setText(getDistance(merchantListData));
			}else{
				tvBusinessBistance.setVisibility(View.INVISIBLE);
			}
			
			// The text shown comes from the merchant's distance field. Visibility is still decided
			// by the location check above.
			tvBusinessBistance.setText(merchantListData.getDistance());
			// 星星
			if("1".equals(merchantListData.getMerchantType())){
				ratingBar.setVisibility(View.VISIBLE);
			}else{
				ratingBar.setVisibility(View.GONE);
			}
			
			// 官方店
			if(RequestDataArray.haveofficeYES.equals(merchantListData.getHaveoffice())){
				tvHaveOffice.setVisibility(View.VISIBLE);
			}else{
				tvHaveOffice.setVisibility(View.GONE);
			}
			// 销量
			tv_sales.setText("销量 "+merchantListData.getSales());
			//设置星星
			String ster = merchantListData.getStar();
			if (ster != null) {
				// The star string is parsed as a float; a null star leaves the bar's current
				// rating, and non-numeric text throws NumberFormatException.
				ratingBar.setRating(Float.valueOf(ster));
			}
		}
		return v;
	}

	/**
	 * 获取距离
	 */
	private String getDistance(RequestMerchantListDatum merchantListData) {
		double longitude = application.getLongitude();
		double  dimensions = application.getDimensions();
		//商家的经纬度
		double longitudeShop = Double.valueOf(merchantListData.getLng());
		double dimensionsShop = Double.valueOf(merchantListData.getLat());
		return DistanceUtils.Distance(longitude, dimensions, longitudeShop, dimensionsShop);
	}
	
	@Override
	public int getCount() {
		
		return merchantListDatums.size();
	}

	@Override
	public Object getItem(int position) {
		
		return null;
	}

	@Override
	public long getItemId(int position) {
		
		return 0;
	}
	
	public void putData(LayoutInflater mInflater,Activity context,List<RequestMerchantListDatum> merchantListDatums){
		this.mInflater = mInflater;
		this.context = context;
		this.merchantListDatums = merchantListDatums;
		this.application = (MyApplication) context.getApplication();
	}

	public void addDataMerchantListData(
			List<RequestMerchantListDatum> merchantListDatums) {
		// Appends into whichever list putData stored, which is the caller's own list object.
		// Before putData is called, it appends to the initial empty ArrayList.
		this.merchantListDatums.addAll(merchantListDatums);
	}
}
