/*
 * Shows short toasts, and maps a server result code to a fixed message, falling back to the
 * message the server sent. Two codes do more than show text: 13 also opens the login screen, and
 * 14 shows nothing but starts a background re-login. That re-login uses the username and hashed
 * password from SPUtils and, on success, hands the new token and key to the application and
 * broadcasts the login.
 */
package com.dw.bianmin.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.ResultCode;
import com.dw.bianmin.utils.Gson.ResultCodeData;
import com.dw.bianmin.utils.requestData.RequestLogin;
import com.google.gson.Gson;

public class ToastUtils {
	/**
	 * A single Gson instance is reused by the re-login callback to parse both response shapes.
	 */
	private static Gson gson = new Gson();

	public static void show(Context context, String strShow) {
		Toast.makeText(context, strShow, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Uses the application instance as the context, so it can be called where no Activity is at
	 * hand.
	 */
	public static void show(String strShow) {
		Toast.makeText(MyApplication.getInstance(), strShow, Toast.LENGTH_SHORT)
				.show();
	}

	public static void showErrorCode(Activity context,
			JsonResultCode resultCodeData) {
		// The result code arrives as text and must be numeric; Integer.valueOf throws
		// NumberFormatException otherwise.
		int code = Integer.valueOf(resultCodeData.getResultCode());
		switch (code) {
		case 3860:
			show(context, "车次已过期");
			break;
		case 3003:
			show(context, "该团购券已经使用");
			break;
		case 3020:
			show(context, "更新/修改失败");
			break;
		case 3:
			show(context, "用户名或密码错误");
			break;
		case 4:
			show(context, "请填写正确的手机号码");
			break;
		case 5:
			show(context, "密码不能为空");
			break;
		case 6:
			show(context, "验证码不能为空");
			break;
		case 7:
			show(context, "验证码不正确");
			break;
		case 8:
			show(context, "请登录");
			break;
		case 9:
			show(context, "短信发送失败");
			break;
		case 10:
			show(context, "验证码已经过期");
			break;
		case 11:
			show(context, "手机号已经注册");
			break;
		case 13:
			show(context, "请先登录");
			UIHelper.showLogin(context);
			break;
		case 14:
			// No toast is shown for this code; the re-login runs in the background.
			upDataLogin(context);
			break;
		case 15:
			show(context, "获得Redis主键的时候UserId不能为空");
			break;
		case 16:
			show(context, "文件上传错误");
			break;
		case 17:
			show(context, "请填写反馈内容");
			break;
		case 18:
			show(context, "已经签到过");
			break;
		case 19:
			show(context, "系统异常");
			break;
		case 20:
			show(context, "没有文件上传");
			break;
		case 21:
			show(context, "该手机已绑定");
			break;
		case 22:
			show(context, "第三方绑定异常");
			break;
		case 23:
			show(context, "账号或密码不能为空");
			break;
		case 24:
			show(context, "账号异常");
			break;
		case 26:
			show(context, "暂无数据");
			break;
		case 27:
			show(context, "邀请码不存在");
			break;
		
		case 2003:
			show(context, "解绑失败");
			break;
		case 2005:
			show(context, "该优惠券已经下架");
			break;
		case 2006:
			show(context, "该优惠券还未上架");
			break;
		case 2007:
			show(context, "库存不足");
			break;
		case 2008:
			show(context, "已经领取");
			break;
		case 2010:
			show(context, "积分不足");
			break;
		case 2011:
			show(context, "无法扣减积分");
			break;
		case 2015:
			show(context, "输入不合法");
			break;
		case 2016:
			show(context, "商品不存在");
			break;
		case 2017:
			show(context, "商品已经下架");
			break;
		case 2018:
			show(context, "优惠券不存在");
			break;
		case 2019:
			show(context, "使用满减券金额不够");
			break;
		case 2020:
			show(context, "提交数据库失败");
			break;
		case 2021:
			show(context, "未付款才能取消");
			break;
		case 2022:
			show(context, "未完成的订单不能删除");
			break;
		case 2024:
			show(context, "订单已消费不能退款");
			break;
		case 2025:
			show(context, "申请退款失败");
			break;
		case 2026:
			show(context, "消费完才能评价");
			break;
		case 2027:
			show(context, "积分商品库存不足");
			break;
		case 2028:
			show(context, "不支持退款");
			break;
		case 2029:
			show(context, "支付异常");
			break;
		case 2030:
			show(context, "存在服务项目已删除");
			break;
		case 2031:
			show(context, "当前状态不可支付");
			break;
		case 2032:
			show(context, "该订单已取消");
			break;
		case 2033:
			show(context, "当前金额输入不正确");
			break;
		case 2034:
			show(context, "当前状态不正确");
			break;
		case 2035:
			show(context, "票数超出");
			break;
		case 999:
			show(context, "非法请求");
			break;
		default:
			// Any code not listed above shows the server's own message text.
			show(context, resultCodeData.getMsg());
			break;
		}
	}

	private static void upDataLogin(final Activity context) {
		// The stored password is already an MD5 hash, so the request carries the hash, not the
		// plaintext.
		String strPassword = SPUtils.getSPPassword(context);
		String strUserName = SPUtils.getSPUserName(context);
		final MyApplication application = (MyApplication) context.getApplication();
		RequestLogin requestLogin = new RequestLogin();
		requestLogin.setMobile(strUserName);
		requestLogin.setPassword(strPassword);
		HTTPUtils.requestPostMD5(context, requestLogin,
				RequestACT.requestLogin, new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						JsonResultCode jsonResultCode = gson.fromJson(response, JsonResultCode.class);
						// Calling equals on the constant avoids a NullPointerException when the
						// result code is missing. A failed re-login changes nothing, and no error
						// listener is passed.
						if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
							ResultCode code = gson.fromJson(response,
									ResultCode.class);
							ResultCodeData data = code.getData();
							// Parses the response a second time as ResultCode to read the data
							// payload that carries the new token and key.
							application.setIsLogin(true, data.getToken(), data.getKey());
							// Runs after the state update, so receivers of the broadcast already
							// see the logged-in state.
							application.sendBroadcastLogon();
						}
					}
				}, null);
	}
}
