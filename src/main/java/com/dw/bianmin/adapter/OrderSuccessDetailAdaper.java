/*
 * Builds QR-code rows for an order's coupons: putData stores the inflater, activity and order
 * detail and takes its coupon list, then getView fills each row with a numbered title, the coupon
 * number and a QR image encoding order and coupon ids. A putData position of -1 lists every
 * coupon; any other value shows one row for the coupon at that index, which getCount and getView
 * both check through possion. putData has to run before the list is drawn, since getView uses the
 * inflater, activity and order detail it sets.
 */
package com.dw.bianmin.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.bianmin.R;
import com.dw.bianmin.utils.Gson.RequestMyGoodsOrderDetailData;
import com.dw.bianmin.utils.Gson.RequestMyGoodsOrderDetailDataCoupon;
import com.dw.bianmin.utils.QRBitmapUtils;
import com.dw.bianmin.utils.Serializable.OrderSuccessView;
import com.dw.bianmin.utils.SetViewUtils;
import com.google.zxing.WriterException;

import java.util.List;

public class OrderSuccessDetailAdaper extends BaseAdapter  {
	private LayoutInflater mInflater;
	private List<RequestMyGoodsOrderDetailDataCoupon> myGoodsOrderDataList;
	private Activity context;
	private RequestMyGoodsOrderDetailData myGoodsOrderDetailData;
	/**
	 * -1 means all coupons are listed; any other value is the index of the single coupon to show.
	 */
	private int possion =-1;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View layoutList = null;

		OrderSuccessView orderSuccessView = null;

		// A passed-in row is reused with its tagged OrderSuccessView; only a new row is inflated
		// and has its child views looked up.
		if(convertView != null){

			layoutList = convertView;
			orderSuccessView = (OrderSuccessView) layoutList.getTag();

		}else{
			layoutList = mInflater.inflate(R.layout.item_order_success_detail, null);	
			orderSuccessView = new OrderSuccessView();


			orderSuccessView.orderName = (TextView) layoutList.findViewById(R.id.tv_order_name);
			orderSuccessView.orderPassword = (TextView) layoutList.findViewById(R.id.tv_password);
			orderSuccessView.orderPasswordNum = (TextView) layoutList.findViewById(R.id.tv_password_num);
			orderSuccessView.orderQrcodeImage = (ImageView) layoutList.findViewById(R.id.qrcode_image);//二维码

			layoutList.setTag(orderSuccessView);
		}

		// A null or empty coupon list returns the row without filling it.
		if(myGoodsOrderDataList==null) return layoutList;
		if(myGoodsOrderDataList.size()==0) return layoutList;
		if(!(myGoodsOrderDataList.size()>=position)) return layoutList;
		final RequestMyGoodsOrderDetailDataCoupon myGoodsOrderData ;	
		// In single mode the only row has position 0; its title numbers the coupon at possion.
		if(possion != -1){
			RequestMyGoodsOrderDetailDataCoupon myGoodsOrder = myGoodsOrderDataList.get(possion);
			myGoodsOrderData =myGoodsOrder;
		}else{
			myGoodsOrderData =myGoodsOrderDataList.get(position);
		}

		//屏幕宽度
		WindowManager manager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		Point point = new Point();
		display.getSize(point);
		int mScreenWidth = point.x;
		int mScreenHeight = point.y;


		//二维码
		SetViewUtils setViewUtils = new SetViewUtils(context );
		setViewUtils.setAllScreen(orderSuccessView.orderQrcodeImage);

		//密码标题
		orderSuccessView.orderPassword.setText("密码"+((possion != -1 ? possion : position)+1));

		//密码
		orderSuccessView.orderPasswordNum.setText(myGoodsOrderData.getCouponNo());

		//生成二维码
		String str_signature = new StringBuffer().append("dwbm://").append(myGoodsOrderDetailData.getOrderNo()).append(":").
				append(myGoodsOrderData.getCouponNo()).append(":").append(myGoodsOrderData.getGoodsOrderId()).
				append(":").append(myGoodsOrderData.getGoodsOrderCouponId()).toString();

		createQRCode(orderSuccessView.orderQrcodeImage,str_signature);
		return layoutList;
	}

	@Override
	public int getCount() {
		// Single mode reports exactly one row whatever the coupon list holds.
		if(possion!=-1){
			return 1;
		}else{
			return  myGoodsOrderDataList !=null ? myGoodsOrderDataList.size() : 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public void  putData(LayoutInflater layoutInflater,Activity activity ,RequestMyGoodsOrderDetailData myGoodsOrderDetailData,int position){
		mInflater=layoutInflater;
		this.context = activity;
		this.myGoodsOrderDetailData = myGoodsOrderDetailData;
		// A null detail keeps the previous coupon list while the stored detail and mode are still
		// replaced.
		if(myGoodsOrderDetailData!=null){
			this.myGoodsOrderDataList = myGoodsOrderDetailData.getCoupons();
		}
		this.possion = position;

	}

	/**
	 * 方法：生成二维码
	 */
	public void createQRCode(ImageView v, String signature) {
		Bitmap bm;
		try {
			SetViewUtils setViewUtils = new SetViewUtils(context);
			int setWidth = setViewUtils.initWidth();

			// The QR bitmap's size comes from SetViewUtils.initWidth.
			bm = QRBitmapUtils.createQRCode(signature, setWidth);
			// A null bitmap or a WriterException leaves the image view as it was; the exception is
			// only printed.
			if (bm != null) {
				v.setImageBitmap(bm);
			}
		} catch (WriterException e) {
			e.printStackTrace();
		}

	}

}
