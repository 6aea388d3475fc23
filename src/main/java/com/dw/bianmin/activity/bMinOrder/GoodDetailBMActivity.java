/*
 * Shows one merchant's detail page. The merchant id arrives in the launching Intent, and onCreate
 * binds the views and then sends two independent requests: one for the merchant detail and one for
 * the share link settings. A successful detail response fills the header, phone, hours and collect
 * state. When the merchant id is not "-1", it then chains a request for the merchant's service
 * list, which feeds the grid adapter. merchantDetailData, isCollect, bminserviceDataAll, url and
 * urlImage are written by these callbacks and read later by the click handlers for call, booking,
 * map, collect, full images and share.
 */
package com.dw.bianmin.activity.bMinOrder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.adapter.BminserviceAdapter;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.dialog.DialogLocate;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.ui.customviews.CustomViewGridView;
import com.dw.bianmin.ui.popup.ShareCallPhone;
import com.dw.bianmin.ui.popup.SharePopuWin;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestAgreementLinks;
import com.dw.bianmin.utils.Gson.RequestAgreementLinksData;
import com.dw.bianmin.utils.Gson.RequestBminserviceData;
import com.dw.bianmin.utils.Gson.RequestBminserviceDataList;
import com.dw.bianmin.utils.Gson.RequestCollectMerchant;
import com.dw.bianmin.utils.Gson.RequestMerchantDetail;
import com.dw.bianmin.utils.Gson.RequestMerchantDetailData;
import com.dw.bianmin.utils.Gson.RequestMerchantDetailImageDataList;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.MD5Util;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.SetViewUtils;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.UilDownloaderImage;
import com.dw.bianmin.utils.Utils;
import com.dw.bianmin.utils.VolleyListener;
import com.dw.bianmin.utils.requestData.BaseRequest;
import com.dw.bianmin.utils.requestData.Bminservice;
import com.dw.bianmin.utils.requestData.CollectMerchant;
import com.dw.bianmin.utils.requestData.MerchantDetail;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.List;

/*
* 商品详情
* */
public class GoodDetailBMActivity extends  BaseActivity{

    /**
     * A single Gson instance parses every response here, first into JsonResultCode to check the
     * result code and then again into the specific response type.
     */
    private Gson gson=new Gson();
    @Bind(R.id.tv_tile)
    TextView tvTile;//标题
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.tv_business_name)
    TextView  tvBusinessName;//商家名字
    @Bind(R.id.im_goodDetail)
    ImageView mImGoodDetail;//商家头像
    @Bind(R.id.scrollView)
    ScrollView scrollView1; //滑动的View
    @Bind(R.id.tv_good_detail_imageNum)
    TextView tvGoodDetailImageNum;//详情图片的数量
    @Bind(R.id.im_goodDetail_all)
    LinearLayout imGoodDetailAll;//查看全部详情图片
    @Bind(R.id.rl_good_detail_image)
    RelativeLayout rlGoodDetailImage;//整个 商品的详情的头像加图片的数量
    @Bind(R.id.tvBMName)
    TextView tvBMName;//商家的名字
    @Bind(R.id.tvBMMobile)
    TextView tvBMMobile;//商家的电话号码
    @Bind(R.id.tv_good_detail_stores_busine_time)
    TextView tv_good_detail_stores_busine_time; //营业时间
    @Bind(R.id.im_bm_good_detail_souchan)
    ImageView imBmGoodDetailSouchan;//收藏的图片
    @Bind(R.id.tv_good_detail_souchan)
    TextView tvGoodDetailSouchan;//是否已经收藏
    @Bind(R.id.tv_good_detail_store_area_name)
    TextView tvGoodDetailStoreAreaName;//商家的地址
    /**
     * Stays null until the detail request succeeds. call, btnYuYue and btnGoodDetail_all check it,
     * so those clicks do nothing before the detail arrives.
     */
    private RequestMerchantDetailData merchantDetailData;
     private  String strMerchantName;

    @Bind(R.id.gvBminservice)
    CustomViewGridView gvBminservice;

    /**
     * Copied from the detail response; its value decides whether the service list is requested.
     */
    private String metchanrID;//界面上的ID跳转其他界面需要的id定义成全局变量
    private String metchanrLognUrl="";
    /**
     * Holds the last parsed service-list response and is passed on by btnYuYue. It stays null if
     * booking is pressed before the list arrives, or when the list request is skipped for id "-1".
     */
    private RequestBminserviceData bminserviceDataAll;// 商品对应的服务项目

     /**
      * Starts as the not-collected constant and is replaced by the detail response and by each
      * successful collect request. setIsCollectImage changes the views only when this equals one
      * of the two IConstant values.
      */
     private  String isCollect=IConstant.isCollectNO;//当前项目是否收藏
    private BminserviceAdapter bminserviceAdapter;

    private RequestAgreementLinksData agreementLinksData;
    /**
     * These defaults for url and urlImage stay in use until requestAgreementLinks succeeds and
     * overwrites both.
     */
    private String url="http://share.example";//进行分享的连接
    private String urlImage="http://img3.imgtn.bdimg.com/it/u=33778263,3908713590&fm=21&gp=0.jpg";//分享的图片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. setContentView must come before ButterKnife.bind so the ids exist,
        // bind must come before initUI, which uses the bound views, and initData must read
        // merchantId before requestMerchantDetail sends it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_detail_bm);
        ButterKnife.bind(this);
        initUI();
        initData();//跳转数据
        // The loading dialog is hidden by either callback of the detail request.
        showDialog();//显示加载
        requestMerchantDetail();
        // Runs alongside the detail request and shares only url and urlImage with the rest of the
        // class. A share made before it returns uses the defaults.
        requestAgreementLinks();

     }

    /*
* 请求服务项目列表
* */
    private void requestBminserviceList() {
        // Reached only from the success path of the detail request, after merchantDetailData has
        // been assigned. The adapter it fills was created in initUI.
        Bminservice bminservice=new Bminservice();
        bminservice.setMerchantId(merchantDetailData.getMerchantId());
        showDialog();//显示加载的视图
        HTTPUtils.requestPostMD5(this, bminservice, RequestACT.requestBminserviceList, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                dismissDialog();
                // The body is parsed twice: first to read the result code, then to read the full
                // service list.
                JsonResultCode resultCode=gson.fromJson(s,JsonResultCode.class);
                if(RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())){
                    bminserviceDataAll =gson.fromJson(s, RequestBminserviceData.class);
                    // A null body or null list leaves the grid as it was. Otherwise putData hands
                    // the list to the adapter and notifyDataSetChanged redraws the grid.
                    if(bminserviceDataAll !=null&& bminserviceDataAll.getData()!=null){
                        List<RequestBminserviceDataList> bminserviceDataList= bminserviceDataAll.getData();

                        bminserviceAdapter.putData(bminserviceDataList);
                       bminserviceAdapter.notifyDataSetChanged();

                    }
                }else {
                    // A non-success code shows the server error. A network failure (below) only
                    // hides the dialog and shows no message.
                    ToastUtils.showErrorCode(GoodDetailBMActivity.this,resultCode);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                dismissDialog();
            }
        });

    }
    private void requestAgreementLinks() {
        // Builds the request by hand instead of using requestPostMD5. It is a BaseRequest with
        // encryption type 1 whose data is fastjson's conversion of the string "[]".
        BaseRequest request = new BaseRequest();
        request.setEncryptionType(1);

        Object obj = JSON.toJSON("[]");
        request.setData(obj);
        // 根据请求的请求内容进行MeD5加密
        String signMD5U32 = MD5Util.textToLowerMD5U32(JSON.toJSONString("[]"));

        // 完整的请求路径
        String requestUrl = RequestACT.requestAgreementLinks + "&sign=" + signMD5U32;

        HashMap<String, String> parm = new HashMap<String, String>();
        // The whole BaseRequest goes as JSON in a single form field named request.
        parm.put("request", JSON.toJSONString(request));
        HTTPUtils.post(this,requestUrl, parm,new VolleyListener() {
            @Override
            public void onErrorResponse(VolleyError onErrorResponse) {
                // This request shows no loading dialog, so a failure only logs and shows a toast.
                Log.e("onErrorResponse", onErrorResponse.toString());
                Toast.makeText(GoodDetailBMActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s) {
                Log.e("onResponse", s);
                JsonResultCode resultCode=gson.fromJson(s, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())) {
                    // On success, the share link and share image from the server replace the
                    // defaults that showPopFormBottom and the share methods read.
                    agreementLinksData = gson.fromJson(s, RequestAgreementLinks.class).getData();
                    url=agreementLinksData.getShareLink();
                    urlImage=agreementLinksData.getShareImage();
                } else {
                    ToastUtils.showErrorCode(GoodDetailBMActivity.this, resultCode);
                }
            }
        });

    }


    /*
* 商品详情
* */
    private void requestMerchantDetail() {
         MerchantDetail merchantDetail=new MerchantDetail();
        // merchantId may be null if the Intent lacked the extra. The two location values are
        // turned into text by concatenation, so a double 30.5 is sent as "30.5".
        merchantDetail.setMerchantId(merchantId);
        merchantDetail.setLat(""+application.getDimensions());
        merchantDetail.setLng(""+application.getLongitude());

        showDialog();//显示加载的视图
        HTTPUtils.requestPostMD5(this, merchantDetail, RequestACT.requestMerchantDetail, new Response.Listener<String>() {
            @Override
            public void onResponse(String Response) {
                // Dismissing first means the dialog closes on both the success and the error-code
                // branch.
                dismissDialog();
                JsonResultCode resultCode = gson.fromJson(Response, JsonResultCode.class);
                String code = resultCode.getResultCode();

                // On a non-success code the dialog closes and the error code is shown.
                if (RequestDataArray.requestIsSuccess.equals(code)) {
                    RequestMerchantDetail  requestMerchantDetail=gson.fromJson(Response,RequestMerchantDetail.class);
                    // Stored before refreshBusinessUIData and requestBminserviceList run, because
                    // both of them read it.
                    merchantDetailData =requestMerchantDetail.getData();// 上部分数据展示
                    refreshBusinessUIData(merchantDetailData);

                    metchanrID= merchantDetailData.getMerchantId();
                    //加载 商家的数据
                    tv_good_detail_stores_busine_time.setText("营业时间:"+merchantDetailData.getOpenTime());//营业时间
                    tvBMMobile.setText(merchantDetailData.getMobile());// 联系方式
                    String name=merchantDetailData.getMerchantName();
                    // The null check matters because ""+null would display the text "null". A null
                    // name gives an empty title instead.
                    if(name!=null){
                        tvTile.setText(""+name);
                    }else {
                        tvTile.setText("");
                    }
                    // 滚动到顶部
                    scrollView1.fullScroll(ScrollView.FOCUS_UP);

                    // The id "-1" skips the service-list request, so the grid keeps whatever the
                    // adapter held after initData.
                    if(metchanrID.equals("-1")){
                    }else {
                        requestBminserviceList();
                    }

                } else {
                    ToastUtils.showErrorCode(GoodDetailBMActivity.this, resultCode);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dismissDialog();
                Toast.makeText(GoodDetailBMActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
            }
        });

    }
 /*
* 刷新 头部数据
* */
    private void refreshBusinessUIData(RequestMerchantDetailData merchantDetailData) {
        // A null argument leaves every header view unchanged.
        if(merchantDetailData !=null){
            metchanrLognUrl =merchantDetailData.getIconUrl();
            UilDownloaderImage.downLoaderImageNoDisplayer(merchantDetailData.getIconUrl(),mImGoodDetail);
            strMerchantName=merchantDetailData.getMerchantName();
            tvTile.setText(strMerchantName);
            tvBMName.setText(strMerchantName);//商家的名称
            tvContent.setText(merchantDetailData.getContent());//商家的头部信息
            tvGoodDetailStoreAreaName.setText(merchantDetailData.getAddress());//商家的地址
            List<RequestMerchantDetailImageDataList> merchantImageList= merchantDetailData.getImages();
            // A null or empty image list shows "0". A list of three images shows "3".
            if(merchantImageList==null||merchantImageList.size()==0){
                tvGoodDetailImageNum.setText("0");//图片的数量
            }else {
                tvGoodDetailImageNum.setText(""+merchantImageList.size());//图片的数量
            }
            // The collect state comes from the server, and setIsCollectImage then makes the icon
            // and label match it.
            isCollect= merchantDetailData.getIsCollect();
            setIsCollectImage();

        }
    }

    /*
    * 获取跳转值
    * */

    private String  merchantId;//上个界面传入的商家ID
    private void initData() {
        // Called from onCreate before any request. merchantId is null when the extra is absent,
        // and it is sent to the server as is.
        Intent intent=getIntent();

        merchantId= intent.getStringExtra(IConstant.merchantId);

    }
    /*
* 对界面进行初始化视图
* */
    private void initUI() {
        // The title color is set here once; the responses only change its text later.
        tvTile.setTextColor(getResources().getColor(R.color.white));
        setImageSize();//设置图片的大小
        initGvBminservice();//初始化gridView
     }
/*
* 初始化 gridview
* */

    private void initGvBminservice() {
          // The adapter is created once, with an inflater and this activity. Later,
          // requestBminserviceList fills it through putData.
          bminserviceAdapter =new BminserviceAdapter();
          bminserviceAdapter.initData(this.getLayoutInflater(),this);
          gvBminservice.setAdapter(bminserviceAdapter);
    }

    /*
* 设置图片的大小
* */
    private void setImageSize() {

        SetViewUtils setViewUtils=new SetViewUtils(this);
        setViewUtils.setImageSize(mImGoodDetail);

    }

    @OnClick({R.id.im_back_activity,R.id.btn_fenxian,R.id.tv_good_detail_store_area_name,R.id.btn_is_shouchan,R.id.im_good_detail_call
         ,R.id.im_goodDetail_all,R.id.btn_yuyue})
    public void  onClick(View  view){
         // Dispatches on the clicked view's id. The three collect ids fall through to a single
         // collection call, and unknown ids do nothing.
         switch (view.getId()){
             case R.id.im_goodDetail_all://查看更多
                 btnGoodDetail_all();
                 break;
             case R.id.im_back_activity://返回
                 finish();
                 break;
             case R.id.btn_fenxian:
                 showPopFormBottom(view);
                 break;
             case R.id.tv_good_detail_souchan://收藏
             case R.id.btn_is_shouchan:
             case R.id.im_good_detail_souchan:
                 collection();
                 break;
             case R.id.tv_good_detail_store_area_name://去这里
                 locate();
                 break;
             case R.id.im_good_detail_call://打电话
                 call();
                 break;
             case R.id.btn_yuyue://预约
                 btnYuYue();
                 break;
             default:
                 break;

         }
    }

    /*
* 拨打电话
* */
    private void call() {
        // This guard lets the popup's buttons read merchantDetailData without their own null
        // check.
        if(merchantDetailData!=null){
            ShareCallPhonePopup();
        }


    }
    /*
* 弹出框
* */
    private ShareCallPhone shareCallPhone;
    private void ShareCallPhonePopup(){
        // A new popup is built on every call. The field keeps the latest one so that the button
        // handlers below can dismiss it.
        shareCallPhone=new ShareCallPhone(this
                , new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnCallSJKF://商家客服
                    btnCallSJKF();
                    break;
                    case R.id.btnCallPTKF://平台客服
                        btnCallPTKF();
                        break;
                    case R.id.btnON://关闭
                        shareCallPhone.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        // The share button only supplies the window to attach to. Gravity.CENTER with zero offsets
        // centers the popup on screen.
        shareCallPhone.showAtLocation(findViewById(R.id.btn_fenxian),
                Gravity.CENTER, 0, 0);

    }


    /**
     * 拨打平台电话
     */
    private void btnCallPTKF() {
        // The popup closes first. A null platform number then does nothing, and the call starts
        // only when Utils.isHavePhone returns true. ACTION_CALL dials directly rather than opening
        // the dialer.
        shareCallPhone.dismiss();
        String mobile = merchantDetailData.getKfmobile();
        if (mobile != null) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ mobile));
            if (Utils.isHavePhone(this)) {
                startActivity(intent);
            }

        }
    }

    /**
     * 拨打商家电话
     */
    private void btnCallSJKF() {
        // Same steps as btnCallPTKF, but uses the merchant's own mobile number instead of
        // getKfmobile.
        shareCallPhone.dismiss();
        String mobile = merchantDetailData.getMobile();
        if (mobile != null) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ mobile));
            if(Utils.isHavePhone(this)){
                startActivity(intent);
            }

        }
    }
    /*
    * 预约
    * */
    private void btnYuYue() {
     // Passes the merchant id and the service list to the booking screen. The list may still be
     // null, as noted on bminserviceDataAll.
     if(merchantDetailData!=null){
         UIHelper.showAddBMminorder(merchantDetailData.getMerchantId(),bminserviceDataAll,this);
     }
    }


    //分享的方式
    private SharePopuWin sharePopuWin;
    public void showPopFormBottom(View view) {
        // The image is built from urlImage when the popup opens, while url is read only when a
        // share button is pressed.
        UMImage image=new UMImage(this,urlImage);
        sharePopuWin=new SharePopuWin(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_share_pengyouquan:
                        // Each share branch uses a fixed title and text plus the current target
                        // url. The popup is dismissed after share() returns, and results come back
                        // through umShareListener.
                        new ShareAction(GoodDetailBMActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(umShareListener).withTitle("易民百事通")
                            .withText("易民百事通---同城便民服务就上易民网").withMedia(image).withTargetUrl(url).share();
                        sharePopuWin.dismiss();
                        break;
                    case R.id.btn_share_weixinhaoyou:
                        bunShareWeixinHaoyou();
                        break;
                    case R.id.btn_share_qq:
                        Log.e("SharePopuWin", "btn_share_qq");
                        new ShareAction(GoodDetailBMActivity.this).setPlatform(SHARE_MEDIA.QQ)
                            .setCallback(umShareListener).withTitle("易民百事通")
                            .withText("易民百事通---同城便民服务就上易民网").withMedia(image).withTargetUrl(url).share();
                        sharePopuWin.dismiss();
                        break;
                    case R.id.btn_share_qqkongjian:
                        btnShareQQKongjian();
                        break;

                    default:
                        break;
                }
            }
        });
        sharePopuWin.showAtLocation(findViewById(R.id.btn_fenxian),
                Gravity.CENTER, 0, 0);
    }
    /*
* qq空间
* */
    private void btnShareQQKongjian() {
        Log.e("SharePopuWin", "btn_share_qqkongjian");

        UMImage image=new UMImage(this,urlImage);
        // Unlike the other three targets, this one attaches no target URL, only the title, text
        // and image.
        new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE)
                .setCallback(umShareListener).withTitle("易民百事通")
                .withText("易民百事通---同城便民服务就上易民网").withMedia(image).share();
        sharePopuWin.dismiss();
    }
/*
* 微信好友
* */
    private void bunShareWeixinHaoyou() {

        Log.e("SharePopuWin", "btn_share_weixinhaoyou");
        UMImage image=new UMImage(this,urlImage);
        new ShareAction(GoodDetailBMActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener).withTitle("易民百事通")
                .withText("易民百事通---同城便民服务就上易民网").withMedia(image).withTargetUrl(url).share();
        sharePopuWin.dismiss();


    }

    /**
     * 定位跳转
     */
    private void locate() {
        // The dialog is always shown. It gets data only when both a current location and the
        // merchant detail exist, with the merchant's lng then lat followed by the device's
        // longitude then latitude, all as strings.
        DialogLocate locate = new DialogLocate(this);
        AMapLocation amapLocation = MainActivity.getAMapLocation();
        if (amapLocation != null) {
            if (merchantDetailData != null) {
                locate.putData(merchantDetailData.getMerchantName(), merchantDetailData.getLng(), merchantDetailData.getLat(), amapLocation.getLongitude() + "", amapLocation
                        .getLatitude() + "");
            }
        }
        locate.show();
    }
    /*
* 收藏
* */
    private void collection() {
        // Stops here when UIHelper.isLogn returns false.
        if(!UIHelper.isLogn(this)){
            return;
        }
        CollectMerchant collectMerchant=new CollectMerchant();
        // Without loaded detail, the request goes out with no merchant id set.
        if(merchantDetailData!=null){
            String merchantId= merchantDetailData.getMerchantId();
            if(merchantId!=null){
                collectMerchant.setMerchantId(merchantId);
            }
        }
        // Toggles the state: the YES state asks to uncollect and the NO state asks to collect. Any
        // other value leaves the type unset.
        if(IConstant.isCollectYES.equals(isCollect)){
            collectMerchant.setType(RequestDataArray.requestUnCollectionType);

        }else if(IConstant.isCollectNO.equals(isCollect)){
            collectMerchant.setType(RequestDataArray.requestCollectionType);
        }
        // Unlike the detail and list requests, this one goes through the AES request helper. A
        // network failure is ignored here.
        HTTPUtils.requesDataAES(this, collectMerchant, RequestACT.requestCollectMerchant, new Response.Listener<String>() {
            @Override
            public void onResponse(String Response) {

                Log.i("","onResponse"+Response);
                JsonResultCode  resultCode=gson.fromJson(Response,JsonResultCode.class);
                if(RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())){
                    RequestCollectMerchant requestCollectMerchant=gson.fromJson(Response,RequestCollectMerchant.class);

                    // The new state is taken from the server rather than flipped locally. For
                    // example, YES sends an uncollect request, the server answers NO, and the
                    // label returns to "收藏".
                    isCollect=requestCollectMerchant.getData().getIsCollect();
                    setIsCollectImage();
                }else {
                    ToastUtils.showErrorCode(GoodDetailBMActivity.this,resultCode);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });

    }

    private void setIsCollectImage(){
        // Sets both the icon and the label together. A value matching neither constant leaves both
        // views as they were.
        if(IConstant.isCollectYES.equals(isCollect)){
            imBmGoodDetailSouchan.setImageDrawable(getResources().getDrawable(
                    R.drawable.icon_shoucang_press));
            tvGoodDetailSouchan.setText("已收藏");
        }else  if(IConstant.isCollectNO.equals(isCollect)){
            tvGoodDetailSouchan.setText("收藏");
            imBmGoodDetailSouchan.setImageDrawable(getResources().getDrawable(
                    R.drawable.icon_shoucang_normal));

        }

    }



    /*
* 查看全图
* */
   private void  btnGoodDetail_all(){
         // Opens the full image viewer only when the detail is loaded and has at least one image.
         if(merchantDetailData!=null){
            List<RequestMerchantDetailImageDataList>merchanImageList =merchantDetailData.getImages();
               if(merchanImageList!=null&&merchanImageList.size()>0){
                   UIHelper.showImageGoodDetail(this,merchantDetailData);
               }
         }
    }


    /**
     * 分享返回
     */
    private UMShareListener umShareListener = new UMShareListener()
    {
        // The listener is created with the activity, before onCreate, so it is never null when the
        // share methods pass it. This callback compares the platform's enum name: WEIXIN_FAVORITE
        // shows the collected toast, and every other platform shows the shared toast.
        @Override
        public void onResult(SHARE_MEDIA platform) {

            Log.d("plat","platform"+platform);


            if(platform.name().equals("WEIXIN_FAVORITE")){
                Toast.makeText(GoodDetailBMActivity.this," 收藏成功啦", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(GoodDetailBMActivity.this," 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Shows a failure toast for any platform and does not use the Throwable.
            Toast.makeText(GoodDetailBMActivity.this," 分享失败啦", Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // A cancelled share only shows a toast; the popup was already dismissed when the share
            // started.
            Toast.makeText(GoodDetailBMActivity.this," 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };
}
