/*
 * Binds each goods order row in a list screen. bindData reads the order's status string and
 * compares it with IConstant values to set the status text and the label and click action of the
 * two row buttons, then fills in time, name, image, count and prices. Row counting and every click
 * handler use myGoodsOrderDataList and the activity stored by putData, so putData must run before
 * rows are shown or clicked. The shared strStatus field carries the label chosen by a status
 * branch into the status text set at the end of that block. Cancelling an unpaid order goes from
 * the cancel button to a confirmation dialog to a request through HTTPUtils.requesDataAES, and
 * success reloads the activity's page data.
 */
package com.dw.bianmin.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.dw.bianmin.R;
import com.dw.bianmin.activity.goodsOrder.MyGoodsOrderActivity;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestMyGoodsOrderList;
import com.dw.bianmin.utils.Gson.RequestMyGoodsOrderListDatum;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.PriceUtils;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.UilDownloaderImage;
import com.dw.bianmin.utils.requestData.CancelGoodsOrder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListViewAdapter extends SDSimpleBaseAdapter<RequestMyGoodsOrderListDatum>{

	/**
	 * Backs getCount and every click handler. It starts empty, so the list shows no rows until
	 * putData or putGoodsOrderDataList supplies a list, and a null list also counts as zero rows.
	 */
	private List<RequestMyGoodsOrderListDatum> myGoodsOrderDataList = new ArrayList<RequestMyGoodsOrderListDatum>();
	private Gson gson = new Gson();
	private LayoutInflater layoutInflater;
	private MyGoodsOrderActivity context ;
	/**
	 * Status label shared by all rows: a status branch writes it just before the status TextView
	 * is set, so its value only has meaning within one bindData call.
	 */
	private String strStatus;
	private RequestMyGoodsOrderList addGoodsOrderData;

	public MyOrderListViewAdapter(List<RequestMyGoodsOrderListDatum> listModel, Activity activity) {
		super(listModel, activity);

	}

	/**
	 * Counts rows from myGoodsOrderDataList, the list set through putData, not from the list
	 * passed to the constructor; a null list gives zero rows.
	 */
	public int getCount() {
		return myGoodsOrderDataList != null ? myGoodsOrderDataList.size() : 0;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	/**
	 * Stores the activity used by the click handlers, the cancel dialog and the cancel request,
	 * and the list that getCount and the handlers index by position.
	 */
	public void  putData(LayoutInflater layoutInflater,MyGoodsOrderActivity context ,List<RequestMyGoodsOrderListDatum> myGoodsOrderDataList,RequestMyGoodsOrderList addGoodsOrderData){
		this.layoutInflater = layoutInflater;
		this.context = context;
		this.myGoodsOrderDataList = myGoodsOrderDataList;
		this.addGoodsOrderData=addGoodsOrderData;
	}

	/**
	 * Replaces only the order list and keeps the inflater and activity from putData; it does not
	 * itself redraw the list.
	 */
	public void  putGoodsOrderDataList(List<RequestMyGoodsOrderListDatum> myGoodsOrderDataList,RequestMyGoodsOrderList addGoodsOrderData){
		this.myGoodsOrderDataList = myGoodsOrderDataList;
		this.addGoodsOrderData=addGoodsOrderData;
	}

	@Override
	public int getLayoutId(int position, View convertView, ViewGroup parent) {
		return R.layout.itme_myorder_list;
	}

	@Override
	public void bindData(final int position, View convertView, ViewGroup parent, final RequestMyGoodsOrderListDatum myGooddData) {
		// A new holder looks up every child view on each bind.
		ViewHolder viewHolder = new ViewHolder(convertView);
		String status = myGooddData.getStatus();

		// A null status skips the whole button and status-text block, leaving those views as they
		// already were.
		if(status!=null){
			// Replaces any click action left on this view from an earlier bind with a no-op, so
			// branches that set no listener of their own, such as completed or cancelled, leave
			// the button inert.
			viewHolder.mBtnStatus.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//点击没有动作
				}
			});

			// A status matching none of these constants changes no button and leaves strStatus at
			// its previous value, which may have been set while binding another row.
			if( IConstant.intentOrderHasPaying.equals(status)){
				orderAwaitUse(viewHolder.mBtnStatus,viewHolder.mBtnCancelStatus,position,viewHolder.mLayourUse);
			}else if(IConstant.intentOrderNotPaying.equals(status)){
				orderNotPayting(viewHolder.mBtnStatus,viewHolder.mBtnCancelStatus,position);
			}else if(IConstant.intentOrderNowRefund.equals(status)){
				// 退款中
				strStatus = IConstant.intentOrderRefund;
				strStatus = "退款中";
				viewHolder.mBtnStatus.setText("查看详情");
				viewHolder.mBtnCancelStatus.setVisibility(View.INVISIBLE);
				// The two refunding statuses and the refunded status all open the refund detail
				// screen with the order number and goods order id of the model bound here.
				viewHolder.mBtnStatus.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 跳转到退款详情
						UIHelper.showRefundDetail(context,myGooddData.getOrderNo(),myGooddData.getGoodsOrderId());
					}
				});
			}else if(IConstant.intentOrderRefundMoney8.equals(status) ){
				// 退款中
				strStatus = IConstant.intentOrderRefund;
				strStatus = "退款中";
				viewHolder.mBtnStatus.setText("查看详情");
				viewHolder.mBtnCancelStatus.setVisibility(View.INVISIBLE);
				viewHolder.mBtnStatus.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 跳转到退款详情
						UIHelper.showRefundDetail(context,myGooddData.getOrderNo(),myGooddData.getGoodsOrderId());
					}
				});
			}else if(IConstant.intentOrderWeatEvaluation.equals(status)){
				weatComment(viewHolder.mBtnStatus,viewHolder.mBtnCancelStatus,position);
			}else if(IConstant.intentOrderComplete.equals(status)){
				viewHolder.mBtnStatus.setText("已完成");
				viewHolder.mBtnCancelStatus.setVisibility(View.INVISIBLE);
				strStatus = IConstant.intentOrderOldComplete;
			}else if(IConstant.intentOrderOldRefund4.equals(status)){
				viewHolder.mBtnStatus.setText("查看详情");
				viewHolder.mBtnCancelStatus.setVisibility(View.INVISIBLE);
				strStatus = "已退款";
				viewHolder.mBtnStatus.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 跳转到退款详情
						UIHelper.showRefundDetail(context,myGooddData.getOrderNo(),myGooddData.getGoodsOrderId());
					}
				});
			}else if(IConstant.intentOrderCancel5.equals(status)){
				viewHolder.mBtnStatus.setText(IConstant.intentOrderCancel);
				viewHolder.mBtnCancelStatus.setVisibility(View.INVISIBLE);
				strStatus = IConstant.intentOrderCancel;
			}

			//订单状态
			viewHolder.mTvStatus.setText(strStatus);

		}


		//下单时间
		String StrCreateTime = myGooddData.getCreateTime();
		// Each field below is set only when its value is non-null, so a null leaves the text the
		// view already had.
		if(StrCreateTime !=null){
			viewHolder.tvOrderTime.setText(StrCreateTime);
		}


		//商品名称
		if(myGooddData.getGoodsName()!=null){
			viewHolder.tvMyorderName.setText(myGooddData.getGoodsName());
		}
		//商品图片
		if(myGooddData.getSmallUrl()!=null){
			UilDownloaderImage.downLoaderImageNoDisplayerHead(myGooddData.getSmallUrl(),viewHolder.imMyorder);
		}
		//商品数量
		if(myGooddData.getGoodsNumber()!=null){
			// A count of 3 shows as "数量 *3".
			viewHolder.tvMyorderNum.setText("数量 *"+myGooddData.getGoodsNumber());
		}
		//商品总价
		String payAmount = myGooddData.getPayAmount();
		if(payAmount!=null){
			// Total and unit price are each passed through PriceUtils.un0 before the label and
			// currency sign are put in front of the result.
			payAmount = PriceUtils.un0(payAmount);
			viewHolder.tvMyorderPrice.setText("总价:￥"+ payAmount);
		}
		//商品单价
		String price = myGooddData.getPrice();
		if(price!=null){
			price = PriceUtils.un0(price);
			viewHolder.tvMyorderSuccessPrice.setText("单价:￥"+ price);
		}
	}

	/**
	 * Awaiting-evaluation status: the main button opens the comment screen for the order at this
	 * position in myGoodsOrderDataList, looked up when it is clicked.
	 */
	private void weatComment( TextView mBtnStatus,TextView mBtnCancelStatus, final int position) {
		mBtnStatus.setText("去评价");
		mBtnCancelStatus.setVisibility(View.INVISIBLE);
		strStatus = "未评价";
		mBtnStatus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				RequestMyGoodsOrderListDatum goodsOrderData = myGoodsOrderDataList.get(position);
				UIHelper.showOrderComment(context,goodsOrderData);

			}
		});
	}
	/**
	 * Paid status: the main button is relabelled but gets no listener here, so it keeps the no-op
	 * from bindData, and the refund button gets its listener while being made invisible.
	 */
	private void orderAwaitUse(final TextView mBtnStatus, TextView mBtnCancelStatus, final int position,View mLayourUse){

		// 待使用（已支付）
		mBtnStatus.setText("使用");
		strStatus = "未使用";
		mBtnCancelStatus.setText("退款");
		// 设置隐藏
		mBtnCancelStatus.setVisibility(View.INVISIBLE);

		mBtnCancelStatus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The order is looked up by position at click time, so a list replaced after
				// binding yields that list's entry.
				RequestMyGoodsOrderListDatum goodsOrderData = myGoodsOrderDataList.get(position);

				UIHelper.showRefund(context,goodsOrderData.getOrderNo(),goodsOrderData.getGoodsOrderId());
			}
		});
	}

	/**
	 * Unpaid status, the only branch that makes the second button visible: pay opens the
	 * confirm-pay screen and cancel asks for confirmation first.
	 */
	private void orderNotPayting(TextView mBtnStatus,TextView mBtnCancelStatus, final int position) {
		//未付款
		strStatus = "未付款";
		//付款
		mBtnStatus.setText("付款");
		//取消订单
		mBtnCancelStatus.setText("取消订单");
		mBtnCancelStatus.setVisibility(View.VISIBLE);
		mBtnStatus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RequestMyGoodsOrderListDatum goodsOrderData = myGoodsOrderDataList.get(position);
				UIHelper.showConfirmPay(context,goodsOrderData,goodsOrderData.getGoodsOrderId());

			}
		});
		mBtnCancelStatus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogIsContact(position);
			}
		});
	}

	/**
	 * Only the positive button sends the cancel request; the negative button just dismisses the
	 * dialog.
	 */
	private void dialogIsContact(final int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("提示");
		builder.setMessage("是否取消订单");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				requestCancelGoodsOrder(position);
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();	
			}
		});
		builder.create().show();
	}

	/**
	 * 请求取消订单
	 */
	private void requestCancelGoodsOrder(final int position) {
		// The request carries the order number and goods order id of the order at this position.
		CancelGoodsOrder cancelGoodsOrder = new CancelGoodsOrder();

		cancelGoodsOrder.setOrderNo(myGoodsOrderDataList.get(position).getOrderNo());
		cancelGoodsOrder.setGoodsOrderId(myGoodsOrderDataList.get(position).getGoodsOrderId());

		HTTPUtils.requesDataAES(context, cancelGoodsOrder, RequestACT.requestCancelGoodsOrder,new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				// The response body is parsed into JsonResultCode and its code compared with
				// RequestDataArray.requestIsSuccess.
				JsonResultCode resultCode = gson.fromJson(response, JsonResultCode.class);
				if(RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())){
					// On success the activity reloads its data, a toast confirms, and the
					// application sends its login broadcast and has its fragment re-check login;
					// any other code goes to ToastUtils.showErrorCode.
					context.refeshPageData();
					ToastUtils.show("取消成功");
					MyApplication application = (MyApplication) context.getApplication();
					application.sendBroadcastLogon();
					application.getMyFragment().initIsLoin();
				}else{
					ToastUtils.showErrorCode(context, resultCode);
				}
			}
		}, null);
	}

	/**
	 * Holds the row's child views, found again from the row view on every bind.
	 */
	public static class ViewHolder {

		/** 订单状态 xx **/
		TextView mTvStatus;
		/**订单状态**/
		View layoutOrderState;
		/**取消状态**/
		TextView mBtnCancelStatus   ;
		/** 订单状态按钮**/
		TextView mBtnStatus ;
		/** 使用布局 **/
		View mLayourUse;

		/** 套餐名称 **/
		TextView tvMyorderName ;
		/** 套餐图片**/
		ImageView imMyorder;
		/** 套餐数量**/
		TextView tvMyorderNum ;
		/** 套餐价格**/
		TextView tvMyorderPrice;
		/** 套餐单价**/
		TextView tvMyorderSuccessPrice;
		/** 下单时间**/

		TextView tvOrderTime;
		ViewHolder(View view) {
			
			mTvStatus = get(R.id.tv_myorder_status, view);
			layoutOrderState = get(R.id.layout_order_state, view);
			mBtnCancelStatus    = get(R.id.btn_myorder_cancel_status,view);
			mBtnStatus = get(R.id.btn_myorder_status, view);
			mLayourUse = get(R.id.layout_use, view);

			////////////////////////////////////
			tvMyorderName = get(R.id.tv_myorder_name, view);
			imMyorder = get(R.id.im_myorder, view);
			tvMyorderNum = get(R.id.tv_myorder_num, view);
			tvMyorderPrice = get(R.id.tv_myorder_price, view);
			tvMyorderSuccessPrice = get(R.id.tv_myorder_success_price, view);

			tvOrderTime = get(R.id.tv_order_time, view);
		}
	}

}
