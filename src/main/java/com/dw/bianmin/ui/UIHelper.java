/*
 * Static navigation helpers, plus a few Toast shortcuts. Each navigation method builds an explicit
 * Intent for one target activity, attaches extras under keys from IConstant (a few use literal
 * keys), and starts it from the caller's activity. Several methods first call isLogn, which reads
 * the login flag from MyApplication. If the user is logged out, isLogn shows a toast, opens
 * LoginUserActivity and returns false, so the caller starts nothing. Methods that use
 * startActivityForResult send their result back to the calling activity's onActivityResult, mostly
 * with request code 0 and in some cases with a code the caller supplies. The class keeps no state
 * of its own beyond its constants.
 */
package com.dw.bianmin.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dw.bianmin.activity.ActiveInfoActivity;
import com.dw.bianmin.activity.BMConfirmPayActivity;
import com.dw.bianmin.activity.ConfirmPayActivity;
import com.dw.bianmin.activity.GovAffairsActivity;
import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.activity.ShowSDCardPhotoActivity;
import com.dw.bianmin.activity.TripConfirmPayActivity;
import com.dw.bianmin.activity.WalletActivity;
import com.dw.bianmin.activity.WebActivity;
import com.dw.bianmin.activity.bMinOrder.AddBMminorderActivity;
import com.dw.bianmin.activity.bMinOrder.AddBMminorderChooseTimeActivity;
import com.dw.bianmin.activity.bMinOrder.BMOrderDetailActivity;
import com.dw.bianmin.activity.bMinOrder.BMOrderListActivity;
import com.dw.bianmin.activity.bMinOrder.ChooseBmAddressActivity;
import com.dw.bianmin.activity.bMinOrder.GoodDetailBMActivity;
import com.dw.bianmin.activity.goodsOrder.BusinessProductDetailActivity;
import com.dw.bianmin.activity.goodsOrder.CouponDetailActivity;
import com.dw.bianmin.activity.goodsOrder.GoodDetailActivity;
import com.dw.bianmin.activity.goodsOrder.ImageGoodDetailActivity;
import com.dw.bianmin.activity.goodsOrder.MoreMerchantCommentActivity;
import com.dw.bianmin.activity.goodsOrder.MorePreferentialActivity;
import com.dw.bianmin.activity.goodsOrder.MoreQuanActivity;
import com.dw.bianmin.activity.goodsOrder.MyGoodsOrderActivity;
import com.dw.bianmin.activity.goodsOrder.OrderCommentActivity;
import com.dw.bianmin.activity.goodsOrder.OrderDetailActivity;
import com.dw.bianmin.activity.goodsOrder.OrderSuccessctivity;
import com.dw.bianmin.activity.goodsOrder.QuanDatailActivity;
import com.dw.bianmin.activity.goodsOrder.RefundActivity;
import com.dw.bianmin.activity.goodsOrder.RefundDetailActivity;
import com.dw.bianmin.activity.goodsOrder.SubmitOrderActivity;
import com.dw.bianmin.activity.goodsOrder.UseCouponActivity;
import com.dw.bianmin.activity.home.Home8ADActivity;
import com.dw.bianmin.activity.home.HomeAreaActivity;
import com.dw.bianmin.activity.home.HomeSearchActivity;
import com.dw.bianmin.activity.home.HomeXiaoxiActivity;
import com.dw.bianmin.activity.my.CalendarActivity;
import com.dw.bianmin.activity.my.LoginUserActivity;
import com.dw.bianmin.activity.my.MyCollectActivity;
import com.dw.bianmin.activity.my.MyGoodsOrderCouponActivity;
import com.dw.bianmin.activity.my.NewBusinessActivity;
import com.dw.bianmin.activity.my.RegisterActivity;
import com.dw.bianmin.activity.my.ReviseMyDataActivity;
import com.dw.bianmin.activity.my.RevisePasswordActivity;
import com.dw.bianmin.activity.my.SetActivity;
import com.dw.bianmin.activity.my.SignInRecordActivity;
import com.dw.bianmin.activity.my.integral.IntegralActivity;
import com.dw.bianmin.activity.my.integral.IntegralExchangeRecordActivity;
import com.dw.bianmin.activity.my.integral.IntegralRecordActivity;
import com.dw.bianmin.activity.my.set.AddNewShippingAddressActivity;
import com.dw.bianmin.activity.my.set.BindPhoneNumActivity;
import com.dw.bianmin.activity.my.set.FeedbackActivity;
import com.dw.bianmin.activity.my.set.SelectAddressActivity;
import com.dw.bianmin.activity.my.set.ShippingAddiessActivity;
import com.dw.bianmin.activity.travel.AmapGpsAreaActivity;
import com.dw.bianmin.activity.travel.BookingPathAmapGpsAreaActivity;
import com.dw.bianmin.activity.travel.TripApplyRefundActivity;
import com.dw.bianmin.activity.travel.TripOrderListActivity;
import com.dw.bianmin.activity.travel.TripOrderListDetailActivity;
import com.dw.bianmin.activity.travel.TripOrderRefundDetailActivity;
import com.dw.bianmin.activity.travel.TripSearchActivity;
import com.dw.bianmin.activity.travel.TripSearchDetailActivity;
import com.dw.bianmin.activity.travel.TripSearchListActivity;
import com.dw.bianmin.activity.travel.trip_old.TripActivity;
import com.dw.bianmin.activity.travel.trip_old.TripAddSuccessActivity;
import com.dw.bianmin.activity.travel.trip_old.TripDetailActivity;
import com.dw.bianmin.activity.travel.trip_old.TripOldActivity;
import com.dw.bianmin.activity.travel.trip_old.TripOrderDetailActivity;
import com.dw.bianmin.activity.travel.trip_old.TripSearchDateActivity;
import com.dw.bianmin.activity.travel.trip_old.TripSearchSuccessListActivity;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.utils.Gson.RequesScoreGoodListDatum;
import com.dw.bianmin.utils.Gson.RequestAddGoodsOrderData;
import com.dw.bianmin.utils.Gson.RequestAddOrderData;
import com.dw.bianmin.utils.Gson.RequestAddressDatum;
import com.dw.bianmin.utils.Gson.RequestBminserviceData;
import com.dw.bianmin.utils.Gson.RequestMerchanGoodsListDatum;
import com.dw.bianmin.utils.Gson.RequestMerchantCommentDatalist;
import com.dw.bianmin.utils.Gson.RequestMerchantCouponListDatum;
import com.dw.bianmin.utils.Gson.RequestMerchantDetailData;
import com.dw.bianmin.utils.Gson.RequestMyCouponList;
import com.dw.bianmin.utils.Gson.RequestMyGoodsOrderDetailData;
import com.dw.bianmin.utils.Gson.RequestMyGoodsOrderListDatum;
import com.dw.bianmin.utils.Gson.RequestRecommendMerchantListDatum;
import com.dw.bianmin.utils.Gson.RequestTripDataList;
import com.dw.bianmin.utils.Gson.RequestTriporderDetailData;
import com.dw.bianmin.utils.Gson.RequestUserInfoData;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UIHelper {
	public static final String TAG = "UIHelper";
	/**
	 * Holds 0. On the platform, Activity.RESULT_OK is -1 and Activity.RESULT_CANCELED is 0, so
	 * this constant has the same number as the platform's cancel code, not its OK code.
	 */
	public static final int RESULT_OK=0;
	/**
	 * Holds 1. showRefund passes the literal 1 as its request code, so a result from
	 * RefundActivity arrives with a requestCode equal to this value.
	 */
	public static final int REQUEST_CODE=1;
	/*
	 * Toast
	 */
	public static void ToastMessage(Context cont, String msg) {
		// A null context or null text makes this a silent no-op, so callers can pass values that
		// may be missing without checking them first.
		if (cont == null || msg == null)
			return;
		// LENGTH_SHORT is fixed here; use the three-argument overload when a longer display is
		// needed.
		Toast.makeText(cont, msg, Toast.LENGTH_SHORT).show();
	}

	/*
	 * Toast
	 */
	public static void ToastMessage(Context cont, int msg) {
		// Here msg is a string resource id, not text. Ids of zero or below are skipped as "nothing
		// to show". A positive id that names no resource makes makeText throw
		// Resources.NotFoundException.
		if (cont == null || msg <= 0)
			return;
		Toast.makeText(cont, msg, Toast.LENGTH_SHORT).show();
	}

	public static void ToastMessage(Context cont, String msg, int time) {
		if (cont == null || msg == null)
			return;
		// The time value goes straight to Toast as its duration, so it should be
		// Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
		Toast.makeText(cont, msg, time).show();
	}




	/**
	 * No intent flags are set, so whether an existing MainActivity is reused or a new one is
	 * stacked on top depends only on its manifest launch mode.
	 */
	public static void showHome(Activity context){
		Intent intent = new Intent(context, MainActivity.class);
		context.startActivity(intent);
	}
	public static void showLognToHome(Activity context,boolean isLogn){
		Intent intent = new Intent(context, MainActivity.class);
		// The literal key "isLogn" must match the key MainActivity reads; it is not taken from
		// IConstant like most keys here.
		intent.putExtra("isLogn", isLogn);
		context.startActivity(intent);
	}

	public static void showLogin(Activity context){
		Intent intent = new Intent(context, LoginUserActivity.class);
		// These are the same steps as showLoginUser: the activity is handed to
		// MyApplication.addLognSuccessAD before LoginUserActivity starts. The cast assumes the
		// app's Application class is MyApplication; any other class throws ClassCastException.
		MyApplication application=(MyApplication)context.getApplication();
		application.addLognSuccessAD(context);
		context.startActivity(intent);
	}
	/**
	 * 结束一个activity
	 * @param context
	 */
	public static void finshActivity(Activity context){
		context.finish();
	}
	/**
	 * 跳转到通知消息
	 * @param context
	 */
	public static void showHomeXiaoxi(Context context) {
		Intent data = new Intent(context, HomeXiaoxiActivity.class);
		// FLAG_ACTIVITY_NEW_TASK lets this overload start the screen from a non-Activity context,
		// such as the application context. Without the flag, Android rejects startActivity from
		// such a context.
		data.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(data);
	}
	/**
	 * Overload resolution picks this version whenever the argument's static type is Activity, so
	 * the login gate applies. A caller holding only a Context gets the ungated overload above.
	 */
	public static void showHomeXiaoxi(Activity context) {
		if (isLogn(context)){
		Intent intent = new Intent(context, HomeXiaoxiActivity.class);
		context.startActivity(intent);};
	}
	/**
	 * 跳转到商家详情
	 * @param context
	 */
	public static void showGoodDetailActivity(Activity context,String merchantId){
		Intent intent = new Intent(context, GoodDetailActivity.class);
		// The merchant id is passed as a plain string under IConstant.merchantId;
		// GoodDetailActivity loads everything else from it.
		intent.putExtra(IConstant.merchantId, merchantId);
		context.startActivity(intent);
	}
	/**
	 * 跳转到小帮商家详情
	 * @param context
	 */
	public static void showGoodDetailBMActivity(Activity context,String merchantId){
		Intent intent = new Intent(context, GoodDetailBMActivity.class);
		// This uses the same key as showGoodDetailActivity, so both detail screens read the id the
		// same way.
		intent.putExtra(IConstant.merchantId, merchantId);
		context.startActivity(intent);
	}
	/**
	 * 跳转到WebActivity
	 * @param context
	 */
	public static void showWebActivity(Activity context,String url,String topTitle) {
		try {
			// The URL is percent-decoded before it is handed on. For example, "a%20b" becomes "a
			// b", and a '+' also turns into a space. A null url throws NullPointerException, and a
			// malformed escape such as "%zz" throws IllegalArgumentException, which this method
			// does not catch.
			String decodeUrl = URLDecoder.decode(url, "UTF-8");
			Intent intent = new Intent(context, WebActivity.class);
		    intent.putExtra(IConstant.url, decodeUrl);
		    intent.putExtra(IConstant.topTitle, topTitle);
		    context.startActivity(intent);
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java platform must support, so this branch is not expected
			// to run. If it did, nothing would start.
			e.printStackTrace();
		}
		
	}
	/**
	 * 跳转注册
	 * @param context
	 */
	public static void showRegister(Activity context){
		Intent intent = new Intent(context, RegisterActivity.class);
		context.startActivity(intent);
	}
	/**
	 * 跳转新商家页面
	 * @param context
	 */
	public static void showNewBusiness(Activity context){
		Intent intent = new Intent(context,NewBusinessActivity.class);
		context.startActivity(intent);
	}
	/**
	 * 跳转到我的-积分
	 * @param context
	 */
	public static void showIntegral(Activity context){
		// Like every gated helper, nothing starts when isLogn returns false, because by then the
		// user has already been sent to the login screen.
		if (isLogn(context)){
		Intent intent = new Intent(context, IntegralActivity.class);
		context.startActivity(intent);
		}
	}

	public static void showMyOrder(Activity context, String key){
		if (isLogn(context)){
			Intent intent = new Intent(context, MyGoodsOrderActivity.class);
			// The key string is passed through unchanged; MyGoodsOrderActivity decides which order
			// tab or list it selects.
			intent.putExtra(IConstant.intentMyOrderNameKey, key);
			context.startActivity(intent);
		}
	}
	/**
	 * 是否登陆
	 * @param activity
	 */
		public  static  boolean isLogn(Activity activity){
			// This returns true only when MyApplication reports a logged-in user. Otherwise it
			// shows a "please log in first" toast, opens LoginUserActivity and returns false.
			// Callers use the return value to decide whether to start their own screen.
			boolean  Isboolean=false;
			MyApplication application=(MyApplication)activity.getApplication();
			  // The activity is registered with addLognSuccessAD on every check, including when
			  // the user is already logged in. When logged out, showLoginUser below registers it a
			  // second time.
			  application.addLognSuccessAD(activity);
			if(application.getIsLogin()){
				Isboolean=true;
			}else {
				ToastUtils.show(activity, "请先登录");
				// This starts the login screen on top of the caller and does not wait for the
				// result, so the screen that was requested is not opened afterwards by this
				// method.
				showLoginUser(activity);
			}
			return  Isboolean;
		};
	/**
	 * 跳转我的优惠券
	 */
	public static void showCoupon(Activity context){
		if (isLogn(context)){
		Intent intent = new Intent(context,MyGoodsOrderCouponActivity.class);
		context.startActivity(intent);
		}
	}
	/**
	 * 跳转我的-收藏
	 * @param context
	 */
	public static void showMyCollect(Activity context){
		if (isLogn(context)){
		Intent intent = new Intent(context, MyCollectActivity.class);
		context.startActivity(intent);
		}
	}
	/**
	 * 跳转首页-广告更多
	 */
	public static void showHome8AD(Activity context,String ad8,String merchantCategoryId,String sort,String businessAreaId){
		Intent intent = new Intent(context, Home8ADActivity.class);
		 // All four values are passed through as strings. A null argument is stored as a null
		 // extra and reads back as null in Home8ADActivity.
		 intent.putExtra(IConstant.intentAD8, ad8);
		 intent.putExtra(IConstant.intentMerchantCategoryId, merchantCategoryId);
		 intent.putExtra(IConstant.intentSort, sort);
		 intent.putExtra(IConstant.intentBusinessAreaId, businessAreaId);
		 context.startActivity(intent);
	}
	/**
	 * 跳转订单提交支付
	 */
	public static void showSubmitOrder(Activity context,RequestMerchanGoodsListDatum merchangData){
	      Intent data=new Intent(context,SubmitOrderActivity.class);
	       // The goods datum travels as an extra object under merchanGoodsData, so its class must
	       // be a type that Intent.putExtra accepts for objects.
	       data.putExtra(IConstant.merchanGoodsData, merchangData);
	      context.startActivity(data);
	      };
	/**
	 * 订单支付
	 */
	public static void showConfirmPay(Activity context,RequestMyGoodsOrderListDatum myGoodsOrderData,String goodsOrderId){
	      // This is one of three ConfirmPayActivity entry points, each filling a different set of
	      // extras. Only intentGoodsOrderId is common to all three. A bare null second argument
	      // cannot compile here, because the first two overloads differ only in that parameter's
	      // type, so cast it.
	      Intent data=new Intent(context,ConfirmPayActivity.class);
	      data.putExtra(IConstant.intentGoodsOrderId, goodsOrderId);
	      data.putExtra(IConstant.intentMyGoodsOrderData, myGoodsOrderData);
	      context.startActivity(data);
	      };
	/**
     * 订单支付
     */
	public static void showConfirmPay(Activity context,RequestMyGoodsOrderDetailData myGoodsOrderDetailData,String goodsOrderId){
	      Intent data=new Intent(context,ConfirmPayActivity.class);
	      // The detail-data variant stores its object under myGoodsOrderDetailData, not under
	      // intentMyGoodsOrderData as the list-datum variant above does.
	      data.putExtra(IConstant.myGoodsOrderDetailData, myGoodsOrderDetailData);
	      data.putExtra(IConstant.intentGoodsOrderId, goodsOrderId);
	      context.startActivity(data);
	      };
	/**
     * 订单支付
     */
	public static void showConfirmPay(Activity context,RequestMerchanGoodsListDatum merchangData,int payNum,RequestAddGoodsOrderData orderData,String orderId){
	      Intent data=new Intent(context,ConfirmPayActivity.class);
	      data.putExtra(IConstant.merchanGoodsData, merchangData);
	      data.putExtra(IConstant.intentGoodsOrderId, orderId);
	      // payNum is stored as an int extra, so the target must read it with getIntExtra. A
	      // different getter falls back to its default.
	      data.putExtra(IConstant.payNum, payNum);
	      // IConstant.orderData holds a RequestAddGoodsOrderData here, while showOrderSuccess uses
	      // the same key for a RequestMyGoodsOrderDetailData. Each target reads it as its own
	      // type.
	      data.putExtra(IConstant.orderData, orderData);
	      context.startActivity(data);
	      };
	/**
     * 我的优惠券详情
     */
	  public static void showCouponDetail(Activity context){
	      // No extras are attached, so CouponDetailActivity gets no data through this intent.
	      Intent data=new Intent(context,CouponDetailActivity.class);
	      context.startActivity(data);
	      };
	      /**
	       * 跳转商品详情图片
	       */
	      public  static  void showImageGoodDetail(Activity context, RequestMerchantDetailData merchantDetailData){
	    	  Intent data=new Intent(context,ImageGoodDetailActivity.class);
	    	  // The same target as showImageGoodDetailComment, but the data goes under
	    	  // merchantDetailData. The activity can tell the two entry points apart by which key
	    	  // is present.
	    	  data.putExtra(IConstant.merchantDetailData, merchantDetailData);
	    	  context.startActivity(data);
	      };
	      /**
	       * 跳转商品详情图片
	       */
	      public  static  void showImageGoodDetailComment(Context context, RequestMerchantCommentDatalist commentDatalist){
	    	  Intent data=new Intent(context,ImageGoodDetailActivity.class);
	    	  data.putExtra(IConstant.commentDatalist, commentDatalist);
	    	  
	    	  // FLAG_ACTIVITY_NEW_TASK is not added here, so the Context passed in must be one
	    	  // that can start an activity directly, such as an Activity.
	    	  context.startActivity(data);
	      };
	      /**
	       * 跳转修改密码
	       */
	      public  static  void showRevisePassword(Activity context){
	    	  Intent data=new Intent(context,RevisePasswordActivity.class);
	    	  context.startActivity(data);
	      }
	      /**
	       * 跳转修改个人信息
	       */
	      public  static  void showReviseMyData(Activity context, RequestUserInfoData usetData){
	    	  // This is gated: the user data is forwarded to ReviseMyDataActivity under
	    	  // intentUsetData only after a successful login check.
	    	  if(isLogn(context)){
		    	  Intent data=new Intent(context,ReviseMyDataActivity.class);
		    	  data.putExtra(IConstant.intentUsetData, usetData);
		    	  context.startActivity(data);
	    	  }
	      }
	      /**
	       * 跳转收货地址
	       */
	      public  static  void showShippingAddiess(Activity context){
	    	  Intent data=new Intent(context,ShippingAddiessActivity.class);
	    	  context.startActivity(data);
	      }
	      /**
	       * 添加新地址
	       */
	      public  static  void showNewShippingAddress(Activity context, RequestAddressDatum addressData){
	    	  Intent data=new Intent(context,AddNewShippingAddressActivity.class);
	    	  // The address object is forwarded as given under intentAddressData to
	    	  // AddNewShippingAddressActivity.
	    	  data.putExtra(IConstant.intentAddressData, addressData);
	    	  context.startActivity(data);
	      }
	      /**
	       * 切换城市
	       */
	      public  static  void showArea(Activity context){
	    	  Intent data=new Intent(context, HomeAreaActivity.class);
	    	  context.startActivity(data);
	      }
	      /**
	       * 意见反馈
	       */
	      public  static  void showFeedback(Activity context){
	    	  Intent data=new Intent(context, FeedbackActivity.class);
	    	  context.startActivity(data);
	      }

	      /**
	       * 跳转签到详情
	       */
	      public  static  void showCalendar(Activity context){
	    	  // This is gated: CalendarActivity opens only for a logged-in user.
	    	  if(isLogn(context)){
		    	  Intent data=new Intent(context, CalendarActivity.class);
		    	  context.startActivity(data);
	    	  }
	      }
	      /**
	       * 跳转第三方登录 绑定手机
	       */
	      public  static  void showBindPhone(Activity context,SHARE_MEDIA plat,String access_token,String uid){
				Intent intent = new Intent(context,
						BindPhoneNumActivity.class);
				// The token and uid from the third-party sign-in are always attached, whichever
				// platform they came from.
				intent.putExtra(IConstant.access_token, access_token);
				intent.putExtra(IConstant.uid, uid);
				// Calling equals on the constant means a null plat returns false instead of
				// throwing. Any platform other than QQ or WEIXIN leaves the threadLoginType extra
				// unset.
				if (SHARE_MEDIA.QQ.equals(plat)) {
					intent.putExtra(IConstant.threadLoginType, IConstant.thirdPartLoginQQ);
				} else if (SHARE_MEDIA.WEIXIN.equals(plat)) {
					intent.putExtra(IConstant.threadLoginType,
							IConstant.thirdPartLoginWeixin);
				}
				context.startActivity(intent);
	      }
	      /** 选择地址 */
	      public static  void showSelectAddress(Activity context, RequesScoreGoodListDatum requesScoreGoodListDatum){
	    	Intent intent=new Intent(context, SelectAddressActivity.class);
	    	intent.putExtra(IConstant.selectAddress, requesScoreGoodListDatum);
	    	// The picked address comes back to the caller's onActivityResult with
	    	// IConstant.selectAddressRequestCode, which the caller uses to match the reply.
	    	context.startActivityForResult(intent, IConstant.selectAddressRequestCode);
	      }
	      /**
	       * 跳转登录
	       */
	    	  public static void showLoginUser(Activity context){
	    		  // This is the login entry isLogn uses. The activity is passed to
	    		  // addLognSuccessAD before LoginUserActivity starts, and the cast requires the
	    		  // Application class to be MyApplication.
	    		  MyApplication application=(MyApplication)context.getApplication();
	    		  application.addLognSuccessAD(context);
	    		  Intent intent=new Intent(context, LoginUserActivity.class);
	    		  context.startActivity(intent);
	    	  }
	    	  /**
	    	   * 跳转发车首页
	    	   * @param context
	    	   */
	    	  public static void showTrip(Activity context){
	    		  Intent intent=new Intent(context, TripActivity.class);
	    		  // intentIsSearch is stored as an int 0 here. showTripSearchSuccessList stores a
	    		  // boolean under the same key, so a reader must use the getter that matches each
	    		  // caller.
	    		  intent.putExtra(IConstant.intentIsSearch, 0);
	    		  // Request code 0 routes any result from TripActivity to the caller's
	    		  // onActivityResult, where it is indistinguishable from the other code-0 launches
	    		  // in this class.
	    		  context.startActivityForResult(intent, 0);
	    	  }
			public static void showTripSearchActivity(Activity context) {
				Intent intent = new Intent(context, TripSearchActivity.class);
				// This mirrors showTrip with the same int extra and request code, but opens
				// TripSearchActivity instead.
				intent.putExtra(IConstant.intentIsSearch, 0);
				context.startActivityForResult(intent, 0);
			}
	      /**
	       * 跳转 设置
	       */
	      public static  void showSite(Activity context, RequestUserInfoData usetData){
	    	  Intent intent=new Intent(context,SetActivity.class);
	    	  // This is not gated by isLogn; the user data is forwarded to SetActivity as given.
	    	  intent.putExtra(IConstant.intentUsetData, usetData);
	    	  context.startActivity(intent);
	      }
	      /**
	       * 签到页面
	       */
	      public static void showSignIn(Activity context){
	    	  Intent intent=new Intent(context,SignInRecordActivity.class);
	    	  context.startActivity(intent);
	      }
	      /**
	       * 更多优惠
	       */
	      public static void showMorePreferential(Activity context,String metchanrID){
	    	  Intent intent=new Intent(context, MorePreferentialActivity.class);
	    	  // The merchant id goes under IConstant.metchanrID, the key that showMoreQuan and
	    	  // showGoodDetailPinglun also use.
	    	  intent.putExtra(IConstant.metchanrID, metchanrID);
	    	  context.startActivity(intent);
	      }
	      /**
	       * 首页搜索
	       */
	      
	      public static void showHomeSearch(Activity context){
	    	  Intent intent=new Intent(context, HomeSearchActivity.class);
	    	  context.startActivity(intent);
	      }
	      /**
	       * 跳转进入优惠详情
	       */
	 
	      public static void showQuanDetail(Activity context,RequestMerchantCouponListDatum merchantCouponData,String metchanrLognUrl,String strMerchantName){
	    	  Intent intent=new Intent(context, QuanDatailActivity.class);
	    	  // The coupon datum, logo URL string and merchant name travel together so
	    	  // QuanDatailActivity can render the coupon and its merchant header from the intent
	    	  // alone.
	    	  intent.putExtra( IConstant.MerchantCouponData, merchantCouponData);
	    	  intent.putExtra(IConstant.metchanrLognUrl, metchanrLognUrl);
	    	  intent.putExtra(IConstant.merchantName, strMerchantName);
	    	  context.startActivity(intent);
	      }
	      /**
	       * 跳转进入商品详情
	       */
	      public static void showBusinessProduct(Activity context,RequestMerchanGoodsListDatum merchanGoodsData,RequestMerchantDetailData merchantDetailData){
	    	  Intent intent=new Intent(context, BusinessProductDetailActivity.class);
	    	  // Both the goods datum and the merchant detail are passed. The overload below sends
	    	  // only a goods id under intentGoodsId.
	    	  intent.putExtra( IConstant.merchanGoodsData, merchanGoodsData);
	    	  intent.putExtra( IConstant.merchantDetailData, merchantDetailData);
	    	  context.startActivity(intent);
	      }
	      public static void showBusinessProduct(Activity context,String goodsId){
	    	  Intent intent=new Intent(context, BusinessProductDetailActivity.class);
	    	  // Passing only the id means BusinessProductDetailActivity receives neither
	    	  // merchanGoodsData nor merchantDetailData from this entry point.
	    	  intent.putExtra( IConstant.intentGoodsId, goodsId);
	    	  context.startActivity(intent);
	      }
	      /**
	       * 跳转发车成功
	       */
	      public static void showTripAddSuccess(Activity context){
	    	  Intent intent=new Intent(context, TripAddSuccessActivity.class);
	    	  context.startActivity(intent);
	      }
	      /**
	       * 跳转订单成功
	       */
	      public static void showOrderSuccess(Activity context,RequestMyGoodsOrderDetailData myGoodsOrderDetailData,int position){
	    	  Intent intent=new Intent(context, OrderSuccessctivity.class);
	    	  // The position of the order goes with it under orderDataPosition as an int extra.
	    	  intent.putExtra(IConstant.orderData, myGoodsOrderDetailData);
	    	  intent.putExtra(IConstant.orderDataPosition, position);
	    	  context.startActivity(intent);
	      }
	      public static void showOrderSuccess(Activity context,RequestMyGoodsOrderListDatum myGoodsOrderData){
	    	  Intent intent=new Intent(context, OrderSuccessctivity.class);
	    	  // The list-datum variant uses the myOrderData key and sends no position, unlike the
	    	  // overload above.
	    	  intent.putExtra(IConstant.myOrderData, myGoodsOrderData);
	    	  context.startActivity(intent);
	      }
	      /**
	       * 跳转申请退款
	       */
	      public static void showRefund(Activity context,String orderNum,String goodsOrderId){
	    	  Intent intent=new Intent(context, RefundActivity.class);
	    	  intent.putExtra(IConstant.intentOrderNo, orderNum);
	    	  intent.putExtra(IConstant.intentGoodsOrderId, goodsOrderId);
	    	  // Request code 1 here, not 0, so the caller's onActivityResult can tell a refund
	    	  // reply apart from code-0 screens.
	    	  context.startActivityForResult(intent, 1);
	      }
	      /**
	       * 跳转 订单详情【订单列表】
	       */
	      public static void showOrderDetail(Activity context,String orderNo,String merchantId,String goodsOrderId){
	    	  Intent intent=new Intent(context, OrderDetailActivity.class);
	    	  intent.putExtra(IConstant.intentOrderNo, orderNo);
	    	  intent.putExtra(IConstant.intentMerchantId, merchantId);
	    	  intent.putExtra(IConstant.intentGoodsOrderId, goodsOrderId);
	    	  context.startActivity(intent);
	      }
	      /**
	       * 使用优惠券
	       */
	      public static void showUseCoupon(Activity context,RequestMyCouponList requestMyCoupon){
	    	  Intent intent =new Intent(context, UseCouponActivity.class);
	    	  // The coupon list is stored under merchanGoodsData, the same key name other methods
	    	  // use for a goods datum. UseCouponActivity reads it from that key.
	    	  intent.putExtra(IConstant.merchanGoodsData, requestMyCoupon);
	    	  context.startActivityForResult(intent, 0);
	      }
	      /**
	       * 评价订单 【订单列表】
	       */
	      public static void showOrderComment(Activity context,RequestMyGoodsOrderListDatum myGoodsOrderDataList){
	    	  Intent intent=new Intent(context, OrderCommentActivity.class);
	    	  // The list-datum variant stores its object under intentMyGoodsOrderData. The detail
	    	  // variant below uses intentMyGoodsOrderDetailData, so OrderCommentActivity can check
	    	  // which key is present.
	    	  intent.putExtra(IConstant.intentMyGoodsOrderData, myGoodsOrderDataList);
	    	  context.startActivityForResult(intent, 0);
	      }
	      /**
	       * 	评价订单 【订单详情】
	       */
	      public static void showOrderComment(Activity context,RequestMyGoodsOrderDetailData myGoodsOrderData){
	    	  Intent intent=new Intent(context, OrderCommentActivity.class);
	    	  intent.putExtra(IConstant.intentMyGoodsOrderDetailData, myGoodsOrderData);
	    	  context.startActivityForResult(intent, 0);
	      }
	      /**
	       * 查看照片
	       */
	      public static void showPhotoSD(OrderCommentActivity orderCommentActivity,int oldImageNum){
	    	  Intent intent=new Intent(orderCommentActivity, ShowSDCardPhotoActivity.class);
	    	  // The literal key "oldImageNum" carries the count as an int, and any result returns
	    	  // to the OrderCommentActivity that launched it.
	    	  intent.putExtra("oldImageNum", oldImageNum);
	    	  orderCommentActivity.startActivityForResult(intent, 0);
	      }
	      /**
	       * 退款详情
	       */
			public static void showRefundDetail(Context orderDetailActivity,
					String orderNo, String goodsOrderId) {
				Intent intent=new Intent(orderDetailActivity,RefundDetailActivity.class);
				intent.putExtra(IConstant.intentOrderNo, orderNo);
				intent.putExtra(IConstant.intentGoodsOrderId, goodsOrderId);
				// Only a Context is required and no new-task flag is set, so the caller must pass
				// a context that can start an activity directly.
				orderDetailActivity.startActivity(intent);
			}
			/**
			 * 积分记录
			 * @param integralActivity
			 */
			public static void showIntegralRecord(IntegralActivity integralActivity) {
				Intent intent=new Intent(integralActivity,IntegralRecordActivity.class);
				// This is typed to IntegralActivity, so only that screen can call it. It starts
				// with no extras.
				integralActivity.startActivity(intent);
			}
			/**
			 * 兑换记录
			 * @param integralActivity
			 */
			public static void showExchangeRecord(IntegralActivity integralActivity) {
				Intent intent=new Intent(integralActivity,IntegralExchangeRecordActivity.class);
				integralActivity.startActivity(intent);
			}
			/**
			 * 跳转到优惠活动详情
			 * @param activity
			 * @param merchanDara0 
			 */

			public static void showActiveInfo(Activity activity, RequestRecommendMerchantListDatum merchanDara0) {
				Intent intent=new Intent(activity,ActiveInfoActivity.class);
				// The recommended-merchant datum is the only extra ActiveInfoActivity receives.
				intent.putExtra(IConstant.intentRequestRecommendMerchantListDatum, merchanDara0);
				activity.startActivity(intent);
			}
			/**
			 * 跳转到老发车
			 * @param tripActivity
			 */
			public static void showTripOld(TripActivity tripActivity) {
				Intent intent=new Intent(tripActivity,TripOldActivity.class);
				// This is callable only from TripActivity because of the parameter type; it starts
				// TripOldActivity with no extras.
				tripActivity.startActivity(intent);
			}
			/**
			 * 跳转到小帮政务
			 */
			public static void showGovAffairs(Activity activity) {
				Intent intent=new Intent(activity,GovAffairsActivity.class);
				activity.startActivity(intent);
			}
			/**跳转去商家更多优惠券
			 * @param goodDetailActivity
			 * @param metchanrID
			 * @param metchanrName
			 */
			public static void showMoreQuan(
					GoodDetailActivity goodDetailActivity, String metchanrID,
					String metchanrName) {
				Intent intent=new Intent(goodDetailActivity,MoreQuanActivity.class);
				// The id and name go under metchanrID and metchanrName, so MoreQuanActivity can
				// load and title the list without another lookup.
				intent.putExtra(IConstant.metchanrID, metchanrID);
				intent.putExtra(IConstant.metchanrName, metchanrName);
				goodDetailActivity.startActivity(intent);
			}
			/**跳转到商家更多评论
			 * @param activity
			 * @param metchanrID
			 * @param goodsId
			 */
			public static void showGoodDetailPinglun(Activity activity,
					String metchanrID,String goodsId) {
				Intent intent=new Intent(activity,MoreMerchantCommentActivity.class);
				intent.putExtra(IConstant.metchanrID, metchanrID);
				// The goods id is added only when it is non-null. Its absence tells
				// MoreMerchantCommentActivity to stay on the merchant-wide list instead of one
				// goods item.
				if (goodsId!=null) {
					intent.putExtra(IConstant.intentGoodsId, goodsId);
				}
				activity.startActivity(intent);
			}
			/**
			 * 跳转到公交列表
			 * @param activity
			 */
			public static void showTripSearch(Activity activity) {
				Intent intent=new Intent(activity,TripSearchListActivity.class);
				activity.startActivity(intent);
			}
			/**
			 * 跳转到小帮订单
			 * @param activity
			 */
			public static void showBMOrderList(Activity activity) {
				Intent intent=new Intent(activity,BMOrderListActivity.class);
				activity.startActivity(intent);
			}
			/**
			 * 添加成功后回到首页并打开订单详情
			 * @param orderNo 
			 * @param bminOrderId 
			 * @param activity
			 */
			public static void showAddSuccessBMOrderList(Activity activity, String orderNo, String bminOrderId) {
				// Both screens are started from the same activity in order, so the order detail
				// ends up above MainActivity and Back returns to home. The detail's result goes to
				// this activity, not to MainActivity.
				showHome(activity);
				UIHelper.showBMOrderDetail(activity, orderNo, bminOrderId);
			}
			/**
			 * 跳转到订单列表
			 * @param activity
			 */
			public static void showTripOrderList(Activity activity) {
				if(isLogn(activity)){
				Intent intent=new Intent(activity,TripOrderListActivity.class);
				activity.startActivity(intent);
				}
			}
			/**
			 * 跳转到添加一个某项服务的费用
			 * @param activity
			 */
			public static void showAddBMminorder(String merchantId, RequestBminserviceData bminserviceDataAll, Activity activity) {
				// This is gated: the merchant id and the full service data reach
				// AddBMminorderActivity only after the login check passes.
				if(isLogn(activity)){
				Intent intent=new Intent(activity,AddBMminorderActivity.class);
				intent.putExtra(IConstant.intentMerchantId, merchantId);
				intent.putExtra(IConstant.intentBminServiceDataAll, bminserviceDataAll);
				activity.startActivity(intent);
				}
			}
			/**
			 * 跳转到选择订单预约时间
			 * @param activity
			 */
			public static void showChooseTime(AddBMminorderActivity activity, int requestCode) {
				// The caller chooses the request code, so AddBMminorderActivity can separate the
				// time picker's reply from the address picker's in showChooseAddress.
				Intent intent=new Intent(activity,AddBMminorderChooseTimeActivity.class);
				activity.startActivityForResult(intent, requestCode);
			}
			/**
			 * 订单详情
			 * @param activity
			 * @param bminOrderId 
			 */
			public static void showBMOrderDetail(Activity activity, String orderNo, String bminOrderId) {
				Intent intent=new Intent(activity,BMOrderDetailActivity.class);
				intent.putExtra(IConstant.intentOrderNo, orderNo);
				intent.putExtra(IConstant.intentBminOrderId, bminOrderId);
				// The order number and bminOrderId are both required by the detail screen, and its
				// result returns to the caller with code 0.
				activity.startActivityForResult(intent, 0);
			}
			/**
			 * 确认支付
			 * @param activity
			 * @param bminOrderId 
			 */
			public static void showBMConfirmPay(Activity activity,String orderNo, String goodsOrderId, String bminOrderId) {
				Intent intent=new Intent(activity,BMConfirmPayActivity.class);
				intent.putExtra(IConstant.intentOrderNo, orderNo);
				intent.putExtra(IConstant.intentGoodsOrderId, goodsOrderId);
				intent.putExtra(IConstant.intentBminOrderId, bminOrderId);
				// This sends three ids together: order number, goods order id and bminOrderId.
				// BMConfirmPayActivity receives no order object, only these keys.
				activity.startActivityForResult(intent, 0);
			}
			/**
			 * 跳转到详情
			 * @param activity
			 * @param requestTripDataList
			 */
			public static void showTripDetail(Activity activity,  RequestTripDataList requestTripDataList) {
				Intent intent=new Intent(activity,TripDetailActivity.class);
				// The trip datum goes under intentTripDetailData, the same key
				// BookingPathAmapGpsArea uses, so both targets read it the same way.
				intent.putExtra(IConstant.intentTripDetailData, requestTripDataList);
				activity.startActivityForResult(intent, 0);
			}
			public static void TripSearchDetail(Activity activity,  String planId) {
				Intent intent=new Intent(activity,TripSearchDetailActivity.class);
				// The literal key "planId" carries the plan id string to TripSearchDetailActivity.
				intent.putExtra("planId", planId);
				activity.startActivityForResult(intent, 0);
			}
			/**
			 * 跳转到订单路线
			 * @param activity
			 * @param requestTripDataList
			 */
			public static void BookingPathAmapGpsArea(Activity activity,  RequestTripDataList requestTripDataList) {
				Intent intent=new Intent(activity,BookingPathAmapGpsAreaActivity.class);
				// This carries the same datum and key as showTripDetail but opens the route map
				// screen instead.
				intent.putExtra(IConstant.intentTripDetailData, requestTripDataList);
				activity.startActivityForResult(intent, 0);
			}
			/**搜索跳日期
			 * @param activity
			 */
			public static void showTripSearchDate(TripActivity activity) {
				// There are two overloads, for TripActivity and TripSearchActivity. Both start
				// TripSearchDateActivity with code 0, so the chosen date comes back to whichever
				// screen asked.
				Intent intent=new Intent(activity,TripSearchDateActivity.class);
				activity.startActivityForResult(intent, 0);
			}
			/**
			 * 搜索跳日期
			 * @param activity
			 */
			public static void showTripSearchDate(TripSearchActivity activity) {
				Intent intent=new Intent(activity,TripSearchDateActivity.class);
				activity.startActivityForResult(intent, 0);
				
			}
			/**
			 * 跳转到订单详情
			 * @param activity
			 * @param orderNo 
			 */
			public static void showTripOrderDetail(Activity activity, String orderNo) {
				Intent intent=new Intent(activity,TripOrderDetailActivity.class);
				// Only the order number is sent. TripOrderDetailActivity has to fetch the rest
				// itself.
				intent.putExtra(IConstant.intentOrderNo, orderNo);
				activity.startActivityForResult(intent, 0);
			}
			/**
			 * mine 跳转订单详情
			 * @param activity
			 * @param orderNo 
			 * @param orderId 
			 */
			public static void showTripOrderListDetail(Activity activity, String orderNo, String orderId) {
				// The order number uses the IConstant key, while the order id uses the literal key
				// "orderId".
				Intent intent=new Intent(activity,TripOrderListDetailActivity.class);
				intent.putExtra(IConstant.intentOrderNo, orderNo);
				intent.putExtra("orderId", orderId);
				activity.startActivityForResult(intent, 0);
			}
			/**
			 * 去支付
			 * @param activity
			 * @param triporderDetailData 
			 */
			public static void showTripConfirmPay(Activity activity,RequestTriporderDetailData triporderDetailData) {
				Intent intent=new Intent(activity,TripConfirmPayActivity.class);
				// The full trip order detail object is passed, so TripConfirmPayActivity can show
				// the amount without a reload.
				intent.putExtra(IConstant.intentTriporderDetailData, triporderDetailData);
				activity.startActivityForResult(intent, 0);
			}
			/**
			 * 钱包充值
			 * @param activity
			 */
			public static void showWallet(Activity activity,boolean isRegister) {
				Intent intent=new Intent(activity,WalletActivity.class);
				// isRegister is stored as a boolean extra under a literal key and read by
				// WalletActivity.
				intent.putExtra("isRegister", isRegister);
				activity.startActivityForResult(intent, 0);
			}
			//搜索列表
			public static void showTripSearchSuccessList(TripActivity activity,String startPlace,String endPlace,String clockTime,boolean b) {
				Intent result=new Intent(activity,TripSearchSuccessListActivity.class);
				result.putExtra(IConstant.intentStartPlace, startPlace);
				result.putExtra(IConstant.intentEndPlace,endPlace );
				result.putExtra(IConstant.intentStartTime, clockTime);
				// The key receives the literal true instead of the b parameter, so every launch
				// through this method is flagged as a search. It is stored as a boolean, unlike
				// the int 0 that showTrip puts under the same key.
				result.putExtra(IConstant.intentIsSearch, true);
				activity.startActivityForResult(result, 0);
			}
			/**公交详情 轨迹
			 * @param activity
			 */
			public static void showAmapGpsArea(Activity activity, RequestTriporderDetailData triporderDetailData) {
				Intent intent=new Intent(activity,AmapGpsAreaActivity.class);
				// The whole RequestTriporderDetailData object is stored under the literal key
				// "driverId", so AmapGpsAreaActivity must read that key as this object type.
				intent.putExtra("driverId", triporderDetailData);
				activity.startActivityForResult(intent, 0);
			}
			public static void showTripOrderPay(TripSearchDetailActivity tripSearchDetailActivity,
					RequestAddOrderData tripPlanInfo) {
				// This is a second way into TripConfirmPayActivity, passing a RequestAddOrderData
				// under intentRequestAddOrderData instead of the detail data used by
				// showTripConfirmPay.
				Intent intent=new Intent(tripSearchDetailActivity,TripConfirmPayActivity.class);
				intent.putExtra(IConstant.intentRequestAddOrderData, tripPlanInfo);
				tripSearchDetailActivity.startActivityForResult(intent, 0);
			}
			/**公交申请退款
			 * @param activity
			 * @param orderNo
			 * @param orderId
			 */
			public static void showTripApplyRefund(Activity activity,
					String orderNo, String orderId) {
				Intent intent=new Intent(activity,TripApplyRefundActivity.class);
				// These are literal keys "orderNo" and "orderId", not the IConstant.intentOrderNo
				// key used by other order screens.
				intent.putExtra("orderNo", orderNo);
				intent.putExtra("orderId", orderId);
				activity.startActivityForResult(intent, 0);
			}
			/**公交退款详情
			 * @param activity
			 * @param orderNo
			 * @param orderId
			 */
			public static void showTripOrderRefundDetail(Activity activity,
					String orderNo, String orderId) {
				Intent intent=new Intent(activity,TripOrderRefundDetailActivity.class);
				// This uses the same literal keys as showTripApplyRefund, so the refund screens
				// share one way of reading the ids.
				intent.putExtra("orderNo", orderNo);
				intent.putExtra("orderId", orderId);
				activity.startActivityForResult(intent, 0);
			}
			/**
			 * 选择地址
			 * @param activity
			 * @param requestCode
			 */
			public static void showChooseAddress(AddBMminorderActivity activity,int requestCode) {
				// The caller-supplied request code lets AddBMminorderActivity route the chosen
				// address separately from the time picker result.
				Intent intent=new Intent(activity,ChooseBmAddressActivity.class);
				activity.startActivityForResult(intent, requestCode);
			}
			


	


}
