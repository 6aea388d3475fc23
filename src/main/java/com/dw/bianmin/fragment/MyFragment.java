/*
 * Drives the profile screen: a logged-in or logged-out header, the user's name, signature, avatar
 * and sign-in label, four order-count badges, and taps that open other screens through UIHelper.
 * The layout is inflated once and kept in layout, so later onCreateView calls hand back the same
 * view tree. The login check in initIsLoin runs on first creation, on pull-to-refresh and on a
 * login broadcast, and when logged in it starts two network requests whose callbacks fill the
 * views. If a callback arrives while the views are unbound, refreshOnCreateView is set and the
 * next onCreateView repeats the check. Loading user info also registers a push alias through a
 * Handler that retries after a timeout.
 */
package com.dw.bianmin.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshBase;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshScrollView;
import com.dw.bianmin.utils.DWAESUtils;
import com.dw.bianmin.utils.ExampleUtil;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestAgreementLinks;
import com.dw.bianmin.utils.Gson.RequestAgreementLinksData;
import com.dw.bianmin.utils.Gson.RequestMyGoodsOrderNumber;
import com.dw.bianmin.utils.Gson.RequestMyGoodsOrderNumberDatum;
import com.dw.bianmin.utils.Gson.RequestUserInfo;
import com.dw.bianmin.utils.Gson.RequestUserInfoData;
import com.dw.bianmin.utils.Gson.RequestWallet;
import com.dw.bianmin.utils.Gson.RequestWalletData;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.MD5Util;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.SPUtils;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.UilDownloaderImage;
import com.dw.bianmin.utils.Utils;
import com.dw.bianmin.utils.VolleyListener;
import com.dw.bianmin.utils.requestData.BaseRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

//  个人中心
public class MyFragment extends Fragment implements View.OnClickListener {

    /**
     * This header and rlMyHeadLoginOk are shown one at a time; initIsLoin always makes one VISIBLE
     * and the other GONE.
     */
    @Bind(R.id.rl_MyHead_UnLogin_no)
    RelativeLayout rlMyHeadUnLoginNo;//未登录
    @Bind(R.id.rl_MyHead_Login_ok)
    RelativeLayout rlMyHeadLoginOk;//已登录

    /**
     * The four badges below are filled by list position in refershUI and hidden whenever their
     * count is exactly "0".
     */
    @Bind(R.id.btnAwaitPaymentNum)
    TextView mTvAwaitPaymentNum;//待付款数量
    @Bind(R.id.btnAwaitUseNum)
    TextView mTvAwaitUseNum;//待使用数量
    @Bind(R.id.btnAwaitAppraiseNum)
    TextView mTvAwaitAppraiseNum;//待评价数量
    @Bind(R.id.icon_my_shouhou_Num)
    TextView mTvmy_shouhou_Num;//退款数量

    @Bind(R.id.tv_login_userName)
    TextView mTvLoginUserName;//我的用户名
    @Bind(R.id.tv_Login_teble)
    TextView mTvLoginTebke;//标语

    @Bind(R.id.imLogin)
    ImageView mImLogin;

    /**
     * Set in onCreateView and used as the source of login state, token, encryption key and a
     * shared Gson.
     */
    private MyApplication application;

    /**
     * Kept across onDestroyView so the same view tree is returned on every onCreateView after the
     * first.
     */
    private View layout;
    /**
     * Registered once in startReceiver and unregistered in onDestroy.
     */
    private LoginBroadcastReceiver loginReceiver;
    /**
     * Assigned in onActivityCreated, so it is null before that point; btnRecommend reads it.
     */
    private Activity context;
    @Bind(R.id.btn_sign_in)
    TextView btnSignIn;//签到
    /**
     * Parsed from cached preferences in dialogIsContact. Once set, it keeps its value even if a
     * later read of the cache is empty.
     */
    RequestWalletData walletData;

    /**
     * Every path through a refresh must reach onRefreshComplete, or the pull indicator keeps
     * spinning.
     */
    private PullToRefreshScrollView scrollviewRefresh;
    private LayoutInflater inflater;//转换器
    /**
     * Default display width in pixels, filled by initWidth.
     */
    private int width;


    private HashMap<String, String> dataMap = new HashMap<>();

    /**
     * Null until requestMyData succeeds. It is passed on to the address and profile-edit screens,
     * so they can receive null.
     */
    private RequestUserInfoData usetData;

    private Gson gson = new Gson();

    /**
     * Null until requestAgreementLinks succeeds; while it is null, btnRecommend does nothing.
     */
    private RequestAgreementLinksData agreementLinksData;

    /**
     * Set by any view-updating method that finds its views unbound, and consumed by the next
     * onCreateView.
     */
    private boolean refreshOnCreateView;


    /**
     * Detaches the retained layout from its old container so it can be attached to a new one
     * later; unbinding nulls the fields, which the callbacks check before touching views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Expects the layout to still have a parent at this point.
        ViewGroup parent = (ViewGroup) layout.getParent();
        parent.removeView(layout);
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // One-time setup. Binding must come before initIsLoin, which reads the bound fields.
        // initUI must come before it as well, because the logged-out branch calls
        // scrollviewRefresh.onRefreshComplete.
        if (layout == null) {
            this.inflater = inflater;
            application = (MyApplication) getActivity().getApplication();
            application.setMyFragment(this);
            // Inflated without a parent so it is not attached to this container; the fragment
            // manager attaches the returned view.
            layout = inflater.inflate(R.layout.fragment_my, null);
            ButterKnife.bind(this, layout);
            initWidth();
            initUI();
            initIsLoin();
            requestAgreementLinks();
            startReceiver();
        }
        // Bound again on every call because onDestroyView unbinds, while the layout itself is
        // reused.
        ButterKnife.bind(this, layout);
        // Replays a login check that an earlier callback had to skip because the views were
        // unbound.
        if (refreshOnCreateView) {
            refreshOnCreateView = false;
            initIsLoin();
        }
        return layout;

    }


    /**
     * 新业务合作,协议链接
     */
    private void requestAgreementLinks() {
        BaseRequest baseReq = new BaseRequest();
        // Encryption type 1 sends the data unencrypted. The data is a fixed JSON empty array, and
        // the sign appended to the URL is the lowercase 32-character MD5 of its serialized form.
        baseReq.setEncryptionType(1);
        Object dataObject = JSON.toJSON("[]");
        baseReq.setData(dataObject);
        String dataMd5 = MD5Util.textToLowerMD5U32(JSON.toJSONString("[]"));
        String requestUrl = RequestACT.requestAgreementLinks + "&sign=" + dataMd5;
        HashMap<String, String> parm = new HashMap<String, String>();
        parm.put("request", JSON.toJSONString(baseReq));

        HTTPUtils.post(getActivity(), requestUrl, parm, new VolleyListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("onErrorResponse", error.toString());
                // Network failure only shows a toast; agreementLinksData stays as it was, so
                // recommending stays disabled until a later success.
                Toast.makeText(getActivity(), "请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {

                Log.e("onResponse", response);
                JsonResultCode resultCodeData = gson.fromJson(response, JsonResultCode.class);
                // The response is parsed twice: first as JsonResultCode to read the result code,
                // then into the full type only when that code matches requestIsSuccess.
                if (RequestDataArray.requestIsSuccess.equals(resultCodeData.getResultCode())) {
                    RequestAgreementLinks requestAgreementLinksData = gson.fromJson(response, RequestAgreementLinks.class);
                    agreementLinksData = requestAgreementLinksData.getData();

                } else {
                    ToastUtils.showErrorCode(getActivity(), resultCodeData);
                }
            }
        });
    }

    /**
     * 我的订单数量
     */
    private void requestMyGoodsOrderNumber() {
        // Sends an empty object through the AES helper. Both the success and the error callback
        // end the pull refresh, so the indicator stops either way.
        HTTPUtils.requesDataAES(getActivity(), new Object(), RequestACT.requestMyGoodsOrderNumber, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                scrollviewRefresh.onRefreshComplete();
                JsonResultCode resultCodeData = gson.fromJson(response, JsonResultCode.class);
                // Parses the response a second time just to read the same code that resultCodeData
                // already holds.
                String code = gson.fromJson(response, JsonResultCode.class).getResultCode();
                if (RequestDataArray.requestIsSuccess.equals(code)) {
                    RequestMyGoodsOrderNumber requestMyGoodsOrderNumber = gson.fromJson(response, RequestMyGoodsOrderNumber.class);
                    List<RequestMyGoodsOrderNumberDatum> orderNumDataList = requestMyGoodsOrderNumber.getData();
                    refershUI(orderNumDataList);
                } else {
                    ToastUtils.showErrorCode(getActivity(), resultCodeData);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                scrollviewRefresh.onRefreshComplete();
            }
        });

    }

    /**
     * Writes the four badges, or defers through refreshOnCreateView when the views are unbound.
     */
    private void refershUI(List<RequestMyGoodsOrderNumberDatum> orderNumDataList) {
        if (mTvAwaitPaymentNum == null) {
            refreshOnCreateView = true;
            return;
        }
        // Only a list of exactly four entries is mapped, by index: 0 to payment, 1 to use, 2 to
        // appraise and 3 to refund. A null list or any other size zeroes all four. For example,
        // numbers 2, 0, 1, 0 show 2 and 1 and hide the other two.
        if (orderNumDataList != null && orderNumDataList.size() == 4) {
            for (int i = 0; i < orderNumDataList.size(); i++) {
                RequestMyGoodsOrderNumberDatum orderNumData = orderNumDataList.get(i);
                String number = orderNumData.getNumber();

                switch (i) {
                    case 0:
                        setText(number, mTvAwaitPaymentNum);
                        break;
                    case 1:
                        setText(number, mTvAwaitUseNum);
                        break;
                    case 2:
                        setText(number, mTvAwaitAppraiseNum);
                        break;
                    case 3:
                        setText(number, mTvmy_shouhou_Num);
                        break;
                }
            }
        } else {
            setText("0", mTvAwaitPaymentNum);
            setText("0", mTvAwaitUseNum);
            setText("0", mTvAwaitAppraiseNum);
            setText("0", mTvmy_shouhou_Num);

        }

    }

    /**
     * Only the exact string "0" hides the badge; null or any other text leaves it VISIBLE.
     * INVISIBLE keeps the badge's space in the layout, so hiding it does not shift its neighbours.
     */
    private void setText(String number, TextView textview) {
        textview.setText(number);
        if ("0".equals(number)) textview.setVisibility(View.INVISIBLE);
        else textview.setVisibility(View.VISIBLE);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
    }

    private void initWidth() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Screen width in pixels of the default display, read once on first view creation.
        width = display.getWidth();
    }

    private void initUI() {
        // The same view also gets a debounced listener from ButterKnife.bind, and the bind call in
        // onCreateView runs after this one.
        layout.findViewById(R.id.rl_My_New_Business).setOnClickListener(this);

        scrollviewRefresh = (PullToRefreshScrollView) layout.findViewById(R.id.scrollview_refresh);
        scrollviewRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pulling down reruns the whole login check, which refetches user info and order
                // counts when logged in.
                initIsLoin();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the handler drops any pending alias retry, which would otherwise run up to a
        // minute after the fragment is destroyed.
        stopReceiver();
        mHandler.removeCallbacksAndMessages(null);
    }

    private void stopReceiver() {
        // Assumes startReceiver has run, which happens on first view creation.
        getActivity().unregisterReceiver(loginReceiver);
    }

    /**
     * (注册广播)
     */
    private void startReceiver() {
        loginReceiver = new LoginBroadcastReceiver();
        IntentFilter intent = new IntentFilter();
        // Listens only for the login action, sent as a global broadcast.
        intent.addAction(IConstant.intentActionLogin);
        getActivity().registerReceiver(loginReceiver, intent);
    }

    @Override
    @OnClick({R.id.im_My_Site, R.id.imUnLogin, R.id.myHeadLogin, R.id.btn_sign_in, R.id.imLogin, R.id.btnMyAllOrder, R.id.btnAwaitPayment,
            R.id.btnAwaitUse, R.id.btnAwaitAppraise, R.id.btnRefund, R.id.btnBianminOrder, R.id.btnChuxingOrder, R.id.btnMyCollect,
            R.id.btnMyCoupon, R.id.btnMyIntegral, R.id.btnRecommend, R.id.btnContact, R.id.rl_My_New_Business,
            R.id.tv_login_userName, R.id.tv_Login_teble})
    public void onClick(View view) {
        // Views whose id matches no case, such as the user name and signature text, are accepted
        // here but do nothing.
        switch (view.getId()) {
            case R.id.im_My_Site://地址管理
                // Registers this fragment with the application again before opening the address
                // screen.
                application.setMyFragment(MyFragment.this);
                // usetData is null if user info has not loaded yet.
                UIHelper.showSite(getActivity(), usetData);
                break;
            case R.id.imUnLogin://头像登陆
                UIHelper.showLoginUser(getActivity());
                break;
            case R.id.myHeadLogin://头像
                UIHelper.showLoginUser(getActivity());
                break;
            case R.id.btn_sign_in://签到
                UIHelper.showCalendar(getActivity());
                break;
            case R.id.imLogin:
                UIHelper.showReviseMyData(getActivity(), usetData);
                break;
            case R.id.btnMyAllOrder://全部
                btnMyAllOrder();
                break;
            case R.id.btnAwaitPayment://待付款
                btnAwaitPayment();
                break;
            case R.id.btnAwaitUse://待使用
                btnAwaitUse();
                break;
            case R.id.btnAwaitAppraise://待评价
                btnAwaiAppraise();
                break;
            case R.id.btnRefund://售后
                btnRefund();
                break;
            case R.id.btnBianminOrder://便民订单
                btnBianminOrder();
                break;
            case R.id.btnChuxingOrder://出行订单
                btnChuxingOrder();
                break;
            case R.id.btnMyCollect://我的收藏
                btnMyCollect();
                break;
            case R.id.btnMyCoupon://我的优惠券
                btnMyCoupon();
                break;
            case R.id.btnMyIntegral://我的积分
                btnMyIntegral();
                break;
            case R.id.btnRecommend://推荐好友
                btnRecommend();
                break;
            case R.id.btnContact://联系客服
                btnContact();
                break;
            case R.id.rl_My_New_Business://新业务
                UIHelper.showNewBusiness(getActivity());
                break;

        }
    }


    /**************************************************
     * 点击功能
     *****************************************************/
    private void btnChuxingOrder() {//出行订单
        UIHelper.showTripOrderList(getActivity());
    }

    private void btnBianminOrder() {//便民订单
        UIHelper.showBMOrderList(getActivity());
    }

    private void btnMyAllOrder() {//全部订单
        UIHelper.showMyOrder(getActivity(), IConstant.intentOrderMyAllOrder);
    }

    private void btnAwaitPayment() {//待付款
        UIHelper.showMyOrder(getActivity(), IConstant.intentOrderAwaitPayment);
    }

    private void btnAwaitUse() {//待使用
        UIHelper.showMyOrder(getActivity(), IConstant.intentOrderAwaitUse);
    }

    private void btnAwaiAppraise() {//待评价
        UIHelper.showMyOrder(getActivity(), IConstant.intentOrderAwaiAppraise);
    }

    private void btnRefund() {//退款
        UIHelper.showMyOrder(getActivity(), IConstant.intentOrderRefund);
    }


    private void btnMyCoupon() {//我的优惠券
        UIHelper.showCoupon(getActivity());
    }

    private void btnMyCollect() {//我的收藏
        UIHelper.showMyCollect(getActivity());
    }

    private void btnMyIntegral() {//我的积分
        UIHelper.showIntegral(getActivity());
    }


    /**
     * Opens the wallet screen with false only once the agreement links have loaded with a news
     * link. The link itself is not passed on.
     */
    private void btnRecommend() {//推荐好友
        if (agreementLinksData != null && agreementLinksData.getNewsLink() != null) {
            UIHelper.showWallet(context, false);
        }

    }

    private void btnContact() {//联系客服
        dialogIsContact();
    }


    /***************联系客服dialog********************************/
    private void dialogIsContact() {

        // Reads the cached config JSON. If nothing is cached and nothing was parsed before, it
        // calls requestConfig and shows no dialog, so the user has to tap again after the config
        // arrives.
        String strScoreAndRate = SPUtils.getScoreAndRate(MyApplication.getInstance());
        if (strScoreAndRate != null && !"".equals(strScoreAndRate)) {
            walletData = gson.fromJson(strScoreAndRate, RequestWallet.class).getData();
        }
        if (walletData == null) {
            HTTPUtils.requestConfig();
        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("提示");
            builder.setMessage("是否拨打平台客服" + walletData.getPlat_kfmobile());
            builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // ACTION_CALL dials at once instead of opening the dialer. It is started only
                    // when Utils.isHavePhone returns true, and the dialog closes either way.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + walletData.getPlat_kfmobile()));

                    if (Utils.isHavePhone(getActivity())) {
                        startActivity(intent);
                    }

                    dialog.dismiss();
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
    }


    /************************************************************************
     * 是否登录
     **********************************************/
    public void initIsLoin() {
        // The header fields are the bound views; if they are null, the check is deferred to the
        // next onCreateView.
        if (rlMyHeadLoginOk == null) {
            refreshOnCreateView = true;
            return;
        }
        if (application.getIsLogin()) {//已经登录
            rlMyHeadLoginOk.setVisibility(View.VISIBLE);
            rlMyHeadUnLoginNo.setVisibility(View.GONE);
            // Both requests run in parallel, but only the order-count callbacks end the pull
            // refresh.
            requestMyData();
            requestMyGoodsOrderNumber();

        } else {//未登录
            // No request is made when logged out, so the refresh is completed here directly.
            scrollviewRefresh.onRefreshComplete();
            rlMyHeadLoginOk.setVisibility(View.GONE);
            rlMyHeadUnLoginNo.setVisibility(View.VISIBLE);
            mImLogin.setImageDrawable(getResources().getDrawable(R.drawable.def_my_zhuye_touxiang));
            mTvLoginUserName.setText("");
            mTvLoginTebke.setText("");
            // Passing null zeroes and hides all four badges.
            refershUI(null);
        }
    }


    /*********************************************
     * 内部类广播，接收登陆成功之后的数据
     ***************************************/
    private class LoginBroadcastReceiver extends BroadcastReceiver {

        public LoginBroadcastReceiver() {
            super();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast with the login action reruns the full check. It is delivered on the
            // main thread, so views can be updated directly.
            initIsLoin();
        }
    }

    /**
     * 获取个人信息
     */
    private void requestMyData() {
        /**
         *
         * 1 token加密 2 data字段用token中的key加密
         *
         * */
        BaseRequest baseRequest = new BaseRequest();
        // Type 2 attaches the session token and encrypts the data with the key from the
        // application. Here the data is an empty map serialized as {}. The sign is the MD5 of the
        // ciphertext, not of the plain text.
        baseRequest.setEncryptionType(2);
        baseRequest.setToken(application.getToken());

        HashMap<String, String> hashData = new HashMap<String, String>();
        String dataStr = JSON.toJSONString(hashData);
        String aesEncryptStr = DWAESUtils.encrypt(dataStr, application.getKey());//token中key加密

        baseRequest.setData(aesEncryptStr);

        HashMap<String, String> hashRequest = new HashMap<String, String>();
        hashRequest.put(RequestDataArray.requestRequest, JSON.toJSONString(baseRequest));
        String strDataMD5 = MD5Util.textToLowerMD5U32(aesEncryptStr);//data md5
        String requestUrl = RequestACT.requestUserInfo + "&sign=" + strDataMD5;

        HTTPUtils.post(getActivity(), requestUrl, hashRequest, new VolleyListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Only logged. The pull refresh is ended by the order-count request instead.
                Log.e("onErrorResponse", "22222222" + volleyError.toString());
            }

            @Override
            public void onResponse(String strResponse) {

                JsonResultCode resultCode = application.getGson().fromJson(strResponse, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())) {
                    RequestUserInfo requestDataResult = application.getGson().fromJson(strResponse, RequestUserInfo.class);
                    usetData = requestDataResult.getData();

                    // The alias is set before the views are touched, so it is registered even when
                    // setMyDataUI has to defer.
                    setAlias(usetData.getPushAlias());
                    setMyDataUI(usetData);
                } else {
                    ToastUtils.showErrorCode(getActivity(), resultCode);
                }

            }
        });

    }

    /**
     * When it defers, the next onCreateView reruns initIsLoin, which fetches the data again
     * instead of reusing usetData.
     */
    private void setMyDataUI(RequestUserInfoData usetData) {
        if (mTvLoginUserName == null) {
            refreshOnCreateView = true;
            return;
        }
        mTvLoginUserName.setText(usetData.getUserName());
        mTvLoginTebke.setText(usetData.getSignature());
        String imageUrl = usetData.getAvatarUrl();
        // With a null or empty URL the current avatar image stays as it is.
        if (imageUrl != null && !"".equals(imageUrl)) {
            UilDownloaderImage.downLoaderImageNoDisplayerHead(usetData.getAvatarUrl(), mImLogin);
        }

        String isSign = usetData.getIsSign();
        // "0" means not signed in today and "1" means signed in; any other value leaves the label
        // unchanged.
        if (isSign != null) {
            if ("0".equals(isSign)) {//今天没签到
                btnSignIn.setText("签到");

            } else if ("1".equals(isSign)) {//今天已签到
                btnSignIn.setText("已签到");

            }
        }

    }


    /**
     * 设置照片
     */
    private void setImageHead() {
        // Offers gallery and camera as sources, with request codes 10 and IConstant.XIANGJI.
        // Tapping gallery leaves the dialog open, while tapping camera dismisses it.
        final Dialog dialog = new Dialog(getActivity());
        View view = inflater.inflate(R.layout.my_head_deng_ok_setphoto, null);
        ImageView imagewenjian = (ImageView) view.findViewById(R.id.imagewenjian);
        ImageView imagexiangji = (ImageView) view.findViewById(R.id.imagexiangji);

        imagewenjian.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent picture = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(picture, 10);
            }
        });

        imagexiangji.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // 调用系统相机
                Intent intent = new Intent();
                intent.setAction("android.media.action.IMAGE_CAPTURE");
                startActivityForResult(intent, IConstant.XIANGJI);

                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setTitle("请选择");
        dialog.show();
    }

    /**
     * Last alias requested, shared by all instances.
     */
    public static String alias = "";
    /**
     * The what value used for alias messages on mHandler.
     */
    private static final int MSG_SET_ALIAS = 1001;


    /**
     * 极光推送设置别名
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
            }

            ExampleUtil.showToast(logs, application.getApplicationContext());
        }

    };
    /**
     * Creates the Handler on the thread that builds the fragment, normally the main thread, where
     * JPush calls and toasts run. MSG_SET_ALIAS passes the alias from msg.obj and null tags.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAliasAndTags(application.getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

                default:
            }
        }
    };

    private void setAlias(String alias) {
        // The alias is stored first. The push call itself runs later from the handler, not
        // inline.
        MyFragment.alias = alias;
        // Sent as a message so both the first attempt and any timeout retry go through the same
        // handleMessage path.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }
}
