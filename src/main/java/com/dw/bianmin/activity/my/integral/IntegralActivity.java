/*
 * Points-mall screen that shows a banner image, a paged grid of goods bought with points, and the
 * user's point total, and lets the user redeem a good. onCreate binds views, builds the grid and
 * banner, then sends three requests: banner config, the first page of goods, and agreement links.
 * onResume refreshes the point total. Redemption runs in steps: an item tap records its position
 * in possion and opens an address prompt. The address screen's result reopens the activity through
 * onActivityResult, which shows a confirm dialog, and confirming sends the order for the good at
 * possion. scoreGoodListData grows page by page and backs the grid adapter.
 */
package com.dw.bianmin.activity.my.integral;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.adapter.IntegralGridViewAdapter;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.ui.flashview.FlashView;
import com.dw.bianmin.ui.flashview.FlashViewListener;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshBase;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshScrollView;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequesScoreGoodList;
import com.dw.bianmin.utils.Gson.RequesScoreGoodListDatum;
import com.dw.bianmin.utils.Gson.RequesTotalScore;
import com.dw.bianmin.utils.Gson.RequesTotalScoreData;
import com.dw.bianmin.utils.Gson.RequestAddressDatum;
import com.dw.bianmin.utils.Gson.RequestAgreementLinks;
import com.dw.bianmin.utils.Gson.RequestAgreementLinksData;
import com.dw.bianmin.utils.Gson.RequestScoreGoodsList;
import com.dw.bianmin.utils.Gson.RequestStratAppAd;
import com.dw.bianmin.utils.Gson.RequestStratAppAdListData;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.MD5Util;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.SetViewUtils;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.VolleyListener;
import com.dw.bianmin.utils.requestData.BaseRequest;
import com.dw.bianmin.utils.requestData.RequestAddScoreOrder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 积分商城
 */
public class IntegralActivity extends BaseActivity {

    @Bind(R.id.tv_top_title)
    TextView mTvTopTitle;
    @Bind(R.id.gridview_integral)
    GridView mGridviewIntegral;
    @Bind(R.id.flash_view_integral)
    FlashView mFlashViewIntegral;
    @Bind(R.id.refreshScrollViewIntegral)
    PullToRefreshScrollView refreshScrollViewIntegral;
    /**
     * Created in initGVIntegral and refilled with the whole accumulated list after every loaded
     * page.
     */
    private IntegralGridViewAdapter mGVIntegralAdapter;
    private LayoutInflater mInflater;
    private Gson gson = new Gson();
    /**
     * Holds at most one entry, because the banner response carries a single data object.
     */
    private List<RequestStratAppAdListData> appADDataList=new ArrayList<RequestStratAppAdListData>(); // 广告图片数据集合
    private List<RequesScoreGoodListDatum> scoreGoodListData=new ArrayList<RequesScoreGoodListDatum>();
    /**
     * URL list handed to the banner; it holds only the first banner entry's logo once
     * requestADImage succeeds.
     */
    private ArrayList<String> imageHomePageUrl = new ArrayList<String>();
    private List<RequestAddressDatum> addressData =new ArrayList<RequestAddressDatum>();
    @Bind(R.id.tvTotalScore)
    TextView mTvTotalScore;
    private MyApplication application;
    /**
     * Starts at 1 and advances only after a page returns items, e.g. after pages 1 and 2 both
     * return goods it is 3, and the next pull asks for page 3.
     */
    private int pageIndexNum=1;//积分商品列表的分页数
    /**
     * Set on grid tap and read later in requestAddScoreOrder, after the address screen returns.
     */
    private int possion;// 要兑换的商品在列表中的位置
    private RequestAgreementLinksData agreementLinksData;// 协议链接地址数据
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        // Must run before initUI, which reads the bound fields.
        ButterKnife.bind(this);
        // Set before initUI because initGVIntegral passes it to the adapter.
        mInflater = getLayoutInflater();
        initUI();
        // initData sets application, which requestData reads for the token, so it must come before
        // the requests.
        initData();
        requestADImage();
        requestData(pageIndexNum);
        requestAgreementLinks();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to this screen, e.g. from the record pages, so
        // the shown total stays current.
        requestTotalScore();
    }

    /**
     * 请求广告图片
     */
    private void requestADImage(){
        // The envelope carries encryption type 1 and the literal "[]" as data; the sign is an MD5
        // of that same literal's serialized form, sent as a URL query parameter.
        BaseRequest baseReq = new BaseRequest();
        baseReq.setEncryptionType(1);
        Object dataObject = JSON.toJSON("[]");
        baseReq.setData(dataObject);
        String dataMd5 = MD5Util.textToLowerMD5U32(JSON.toJSONString("[]"));
        String requestUrl = RequestACT.requestScoreConf + "&sign=" + dataMd5;
        HashMap<String, String> parm = new HashMap<String, String>();
        parm.put("request", JSON.toJSONString(baseReq));
        HTTPUtils.post(this, requestUrl, parm, new VolleyListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("onErrorResponse", error.toString());
                Toast.makeText(IntegralActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s) {
                Log.e("onResponse", s);
                // The body is first read only for its result code, and parsed into the typed
                // response only on success.
                JsonResultCode jsonResultCode = gson.fromJson(s, JsonResultCode.class);
                if(RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())){
                    RequestStratAppAd homePageAdList = gson.fromJson(s, RequestStratAppAd.class);
                    appADDataList.clear();
                    // The list is cleared first, so after this line it holds exactly this one data
                    // object.
                    appADDataList.add(homePageAdList.getData());
                    if (appADDataList!=null&&appADDataList.size()!=0){
                        RequestStratAppAdListData appADData = appADDataList.get(0);
                        imageHomePageUrl.clear();
                        // Only the first entry's logo becomes the banner's single image.
                        imageHomePageUrl.add(appADData.getLogo());
                        setFlashView();
                    }
                }else {
                    ToastUtils.showErrorCode(IntegralActivity.this,jsonResultCode);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requsetCode,int resultCode,Intent data){
        super.onActivityResult(requsetCode, resultCode, data);
        // Neither request code nor result code is checked; any returning screen that supplies an
        // Intent opens the confirm dialog.
        if (data!=null){
            String addressId = data.getStringExtra(IConstant.selecrAddressAddressId);
            showDialogIs(addressId);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        application= (MyApplication) getApplication();
    }

    /**
     *请求数据
     * @param pageIndexN
     */
    private void requestData(final int pageIndexN) {
        RequestScoreGoodsList scoreGoodsList = new RequestScoreGoodsList();
        String token = application.getToken();
        // The token is attached only when non-null and non-empty; otherwise the request goes
        // without one.
        if (token!=null&&!"".equals(token)){
            scoreGoodsList.setToken(token);
        }
        scoreGoodsList.setPageCount("10");
        scoreGoodsList.setPageIndex(pageIndexN+"");
        HTTPUtils.requestPostMD5(IntegralActivity.this, scoreGoodsList, RequestACT.requestScoreGoodsList, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                JsonResultCode jsonResultCode = gson.fromJson(s, JsonResultCode.class);
                String code = jsonResultCode.getResultCode();
                if (RequestDataArray.requestIsSuccess.equals(code)){
                    RequesScoreGoodList scoreGoodList = gson.fromJson(s, RequesScoreGoodList.class);
                    List<RequesScoreGoodListDatum> scoreGoodDataListDatum = scoreGoodList.getData();
                    // An empty page leaves both the list and pageIndexNum unchanged, so the next
                    // pull asks for the same page again.
                    if (scoreGoodDataListDatum!=null&&scoreGoodDataListDatum.size()!=0){
                        // Pages are appended, never replaced, so a pull-to-refresh extends the
                        // grid rather than reloading it.
                        scoreGoodListData.addAll(scoreGoodDataListDatum);
                        pageIndexNum++;
                        mGVIntegralAdapter.putData(mInflater,IntegralActivity.this,scoreGoodListData);
                        mGVIntegralAdapter.notifyDataSetChanged();
                    }
                }else {
                    ToastUtils.showErrorCode(IntegralActivity.this,jsonResultCode);
                }
                // Reached for both success and error result codes, so the pull indicator is always
                // stopped once a reply arrives.
                refreshScrollViewIntegral.onRefreshComplete();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The network-error path also stops the indicator, otherwise the pull view would
                // stay in its refreshing state.
                refreshScrollViewIntegral.onRefreshComplete();
            }
        });
    }

    /**
     * 初始化布局
     */
    private void initUI() {
        mTvTopTitle.setText("积分商城");
        initFlashViewIntegral();
        initGVIntegral();
    }

    /**
     * 初始化轮播图片
     */
    private void initFlashViewIntegral() {
        // SetViewUtils adjusts the banner's layout height before any images are set.
        new SetViewUtils(this).setRelativeLayoutInitHight(mFlashViewIntegral);
        // imageHomePageUrl is still empty here; the real image arrives when requestADImage
        // succeeds and calls setFlashView again.
        setFlashView();
        mFlashViewIntegral.setOnPageClickListener(new FlashViewListener() {
            @Override
            public void onClick(int position) {
                // Banner taps only log the tapped page, shown 1-based in the message.
                Log.e("setOnPageClickListener", "广告图片点击按钮，每次点击判断做操作，你点击了第" + (position + 1) + "张图片");
            }
        });
    }

    /**
     * 初始化积分商品对象
     */
    private void initGVIntegral() {
        mGVIntegralAdapter = new IntegralGridViewAdapter();
        // The adapter receives the same list instance that requestData later appends to.
        mGVIntegralAdapter.putData(mInflater, this,scoreGoodListData);
        mGridviewIntegral.setAdapter(mGVIntegralAdapter);
        mGridviewIntegral.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // possion is assigned right after the dialog opens, but the dialog's buttons act
                // only on a later tap, so the position is already stored by then.
                showDialogIsConvert(position);
                possion=position;
                mGVIntegralAdapter.notifyDataSetChanged();
            }
        });
        refreshScrollViewIntegral.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> scrollViewPullToRefreshBase) {
                // Pulling requests the next page rather than reloading page 1.
                requestData(pageIndexNum);
            }
        });
    }

    /**
     * 弹出 选择收货地址的对话框
     */
    private void showDialogIsConvert(int position) {
        // The grid position indexes straight into scoreGoodListData because that list backs the
        // adapter.
        final RequesScoreGoodListDatum requesScoreGoodListDatum = scoreGoodListData.get(position);
        new AlertDialog.Builder(this).setTitle("提示").setMessage("请选择收货地址").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The chosen good goes to the address screen; its result comes back through
                // onActivityResult.
                UIHelper.showSelectAddress(IntegralActivity.this,requesScoreGoodListDatum);
                dialogInterface.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    /**
     * 弹出是否兑换的对话框
     */
    private void showDialogIs(final String addressId){
        new AlertDialog.Builder(this).setTitle("提示").setMessage("已选择收货地址是否兑换").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                requestAddScoreOrder(addressId);
                dialogInterface.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    /**
     * 控件点击事件
     * @param view
     */
    @OnClick({R.id.tv_top_title,R.id.tvTotalScore,R.id.btnBack,R.id.tv_exchange,R.id.tv_integre_rules,})
    public void onClick(View view){
        // tv_top_title is wired to this handler but has no case, so tapping the title does
        // nothing.
        switch (view.getId()){
            // 积分记录
            case R.id.tvTotalScore:
                btnIntegralRecord();
                break;
            // 返回键
            case R.id.btnBack:
                finish();
                break;
            // 兑换记录
            case R.id.tv_exchange:
                btnExchangeRecord();
                break;
            // 积分规则
            case R.id.tv_integre_rules:
                integreRules();
                break;
        }
    }

    /**
     * 跳转到积分规则界面
     */
    private void integreRules() {
        // Does nothing until requestAgreementLinks has stored data with a score link.
        if (agreementLinksData!=null&&agreementLinksData.getScoreLink()!=null){
            UIHelper.showWebActivity(this,agreementLinksData.getScoreLink(),"积分规则");
        }
    }

    /**
     * 跳转到兑换记录界面
     */
    private void btnExchangeRecord() {
        UIHelper.showExchangeRecord(this);
    }

    /**
     * 跳转到积分记录界面
     */
    private void btnIntegralRecord() {
        UIHelper.showIntegralRecord(this);
    }

    /**
     * 设置图片轮播器
     */
    private void setFlashView() {
        if (imageHomePageUrl.size()==0){}
        mFlashViewIntegral.setImageUris(imageHomePageUrl);
        mFlashViewIntegral.setEffect(2);
    }

    /**
     * 统计积分数据
     */
    private void requestTotalScore(){
        // No fields are set on this request object before requesDataAES sends it to the
        // total-score endpoint.
        RequestAddScoreOrder addScoreOrder = new RequestAddScoreOrder();
        HTTPUtils.requesDataAES(this, addScoreOrder, RequestACT.requestTotalScore, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.e("onResponse", s);
                JsonResultCode resultCode = gson.fromJson(s, JsonResultCode.class);
                String code = resultCode.getResultCode();
                if (RequestDataArray.requestIsSuccess.equals(code)){
                    RequesTotalScore requesTotalScore = gson.fromJson(s, RequesTotalScore.class);
                    RequesTotalScoreData totalAcoreData = requesTotalScore.getData();
                    // The score is shown with the suffix "积分" appended.
                    mTvTotalScore.setText(totalAcoreData.getTotalScore()+"积分");
                }else {
                    ToastUtils.showErrorCode(IntegralActivity.this,resultCode);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network failure here is only logged; the previously shown total stays on
                // screen.
                Log.e("onResponse", volleyError.toString());
            }
        });
    }

    /**
     * 功能描述：执行积分兑换
     */
    private void requestAddScoreOrder(String addressId){
        RequestAddScoreOrder addScoreOrder = new RequestAddScoreOrder();
        // Guards against a stale position; if the list is shorter, nothing is sent and nothing is
        // shown.
        if (scoreGoodListData.size()>possion){
            RequesScoreGoodListDatum scoreGoodListDatum = scoreGoodListData.get(possion);
            String token = application.getToken();
            // With an empty or null token the order is silently not sent.
            if (!"".equals(token)&&token!=null){
                addScoreOrder.setAddressId(addressId);
                addScoreOrder.setScoreGoodsId(scoreGoodListDatum.getScoreGoodsId());
                HTTPUtils.requesDataAES(this, addScoreOrder, RequestACT.requestAddScoreOrder, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.e("onResponse", s);
                        JsonResultCode resultCode = gson.fromJson(s, JsonResultCode.class);
                        String code = resultCode.getResultCode();
                        if (RequestDataArray.requestIsSuccess.equals(code)){
                            ToastUtils.show(IntegralActivity.this,"兑换成功");
                            // Reloads the total so the points spent on the exchange show at once.
                            requestTotalScore();
                        }else {
                            ToastUtils.showErrorCode(IntegralActivity.this,resultCode);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Log.e("onErrorResponse", volleyError.toString());
                        Toast.makeText(IntegralActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    /**
     * 功能描述：获取客户端配置
     */
    private void requestAgreementLinks(){
        // Builds the same envelope and signature as requestADImage, differing only in the
        // endpoint.
        BaseRequest baseReq = new BaseRequest();
        baseReq.setEncryptionType(1);
        Object dataObject = JSON.toJSON("[]");
        baseReq.setData(dataObject);
        String dataMd5 = MD5Util.textToLowerMD5U32(JSON.toJSONString("[]"));
        String requestUrl = RequestACT.requestAgreementLinks + "&sign=" + dataMd5;
        HashMap<String, String> parm = new HashMap<String, String>();
        parm.put("request", JSON.toJSONString(baseReq));
        HTTPUtils.post(this, requestUrl, parm, new VolleyListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("onErrorResponse", error.toString());
                Toast.makeText(IntegralActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s) {
                Log.e("onResponse", s);
                JsonResultCode resultCode = gson.fromJson(s, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())){
                    RequestAgreementLinks requestAgreementLinks = gson.fromJson(s, RequestAgreementLinks.class);
                    // Stored for integreRules, which opens the score link when the rules button is
                    // tapped.
                    agreementLinksData = requestAgreementLinks.getData();
                }else {
                    ToastUtils.showErrorCode(IntegralActivity.this,resultCode);
                }
            }
        });
    }
}
