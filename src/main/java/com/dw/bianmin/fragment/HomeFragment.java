/*
 * Builds the home screen as one pull-to-refresh list whose header views stack, in order, an image
 * carousel, a grid menu, a block of one to three promotion tiles and a two-button recommendation
 * toggle, with merchant rows below them. The root view is inflated and wired once and then reused.
 * Each refresh reads the region from the application object and, if it is valid, fires four
 * independent network requests, one per section. Otherwise it opens the area picker. Each response
 * fills fields that the click listeners later read by position, so those lists must stay aligned
 * with what is drawn. initUI, initData and initListView must run before the first refresh, because
 * the requests need the application object, the adapters and the header views they create.
 */
package com.dw.bianmin.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.adapter.BusinessListBaseAdapter;
import com.dw.bianmin.adapter.HomeGuangGaoAdapter;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.base.BaseFragment;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.ui.flashview.FlashView;
import com.dw.bianmin.ui.flashview.FlashViewListener;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshBase;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshListView;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestHomePageAdList;
import com.dw.bianmin.utils.Gson.RequestHomePageAdListDatum;
import com.dw.bianmin.utils.Gson.RequestMenuList;
import com.dw.bianmin.utils.Gson.RequestMenuListDatum;
import com.dw.bianmin.utils.Gson.RequestMerchantList;
import com.dw.bianmin.utils.Gson.RequestMerchantListDatum;
import com.dw.bianmin.utils.Gson.RequestRecommendMerchantList;
import com.dw.bianmin.utils.Gson.RequestRecommendMerchantListDatum;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.SetViewUtils;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.UilDownloaderImage;
import com.dw.bianmin.utils.VolleyListener;
import com.dw.bianmin.utils.requestData.MenuList;
import com.dw.bianmin.utils.requestData.MerchantList;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 主页
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Cached root view: onCreateView builds it only while it is null, so headers, adapters and
     * listeners exist once per fragment instance and survive view re-creation.
     */
    private View layout;
    private LayoutInflater mInflater;
    private PullToRefreshListView mHomeView;
    private BusinessListBaseAdapter mHomeListAdaper;
    private MainActivity mainActivity;
    private TextView mArea;

    /**
     * Promotion-tile header from addGuangao; requestActiveList passes it on so the tile layouts
     * are looked up inside this view.
     */
    private View viewGuanggao;

    // 轮播区
    private FlashView flashView;
    // 扩展轮播区
    private ViewPager adPager;

    private MyApplication application;

    private Gson gson = new Gson();
    private HashMap<String, String> dataMap = new HashMap<String, String>();

    /**
     * Carousel records from the last successful ad response; the carousel click handler reads the
     * record at the clicked page index.
     */
    private List<RequestHomePageAdListDatum> data;
    /**
     * Three parallel lists, rebuilt together with one entry per carousel ad in response order, so
     * index i in each list describes page i.
     */
    private ArrayList<String> imageHomePageUrl = new ArrayList<String>();
    private ArrayList<String> imageHomePageClassification = new ArrayList<String>();
    /**
     * Holds the merchant id, link URL or category id for each ad, chosen by the ad's type.
     */
    private ArrayList<String> imageHomePageClassificationURlAndID = new ArrayList<String>();
    /**
     * Activity list from requestActiveList; GuangaoOnClickListener reads index 0, 1 or 2 from it
     * depending on the tile tapped.
     */
    private List<RequestRecommendMerchantListDatum> recommendMerchanDataList;
    /**
     * Handed to the merchant adapter in initListView; the row click handler reads merchants from
     * it by row index, and the recommend-list success callback clears it before passing new data
     * to the adapter.
     */
    private List<RequestMerchantListDatum> recommendMerchantDataList = new ArrayList<RequestMerchantListDatum>();
    /**
     * Replaced on each menu response; grid cells from position 2 onward map to index position - 2
     * of this list.
     */
    private List<RequestMenuListDatum> menuListData = new ArrayList<RequestMenuListDatum>();

    private String regionID;
    private String regionName;

    /**
     * Link of the last URL-type carousel ad that was tapped; the three-ad cases in onClick open
     * the same value.
     */
    private String url;
    /**
     * Sent as the merchant type in requestRecommendMerchantList and switched by the two toggle
     * buttons.
     */
    private String merchantType = "1"; // 1为团，2为便，默认是团购

    private HomeGuangGaoAdapter homeGuangGaoAdapter;

    /**
     * Underline views and buttons of the toggle, kept in the same order: index 0 is group buying,
     * index 1 is the other type, matching the arguments to changeTuijianLine.
     */
    private List<View> tuijianLine = new ArrayList<View>();
    private List<TextView> tuijianBtn = new ArrayList<TextView>();

    /**
     * When the cached layout already exists it is returned as it is, so no new requests are sent
     * on view re-creation; only pull-to-refresh or the area broadcast reloads data.
     */
    @ Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        if (layout == null) {
            // Inflated without a parent so the same view can be attached again later;
            // onDestroyView detaches it from its container.
            layout = inflater.inflate(R.layout.fragment_home_pager, null);

            // initUI runs first because initData writes the area label it finds, and initData must
            // set the application object before refreshHomeFragment reads the region from it.
            initUI();

            initData();

            // The list and all header adapters must exist before the refresh, since its callbacks
            // write into them.
            initListView();

            refreshHomeFragment();
        }

        ButterKnife.bind(this, layout);
        return layout;
    }

    /**
     * Both the region id and name must be non-null, non-empty and not "-1". For example, an id of
     * "-1" skips every request and opens the area picker instead. This method is reached from the
     * first view creation, from both pull directions and from AreaBroadcast.
     */
    public void refreshHomeFragment() {

        regionID = application.getRegionId();
        regionName = application.getRegionName();

        // "".equals(null) and "-1".equals(null) are false, so a null value passes the first two
        // tests and is rejected only by the null check, without an exception.
        boolean regionIDIsTrue = (!"".equals(regionID)) && (!"-1".equals(regionID)) && (regionID != null);
        boolean regionNameIsTrue = (!"".equals(regionName)) && (!"-1".equals(regionName)) && (regionName != null);

        if (regionIDIsTrue && regionNameIsTrue) {
            mArea.setText(application.getRegionName());

            // The four requests run independently and may complete in any order; each callback
            // updates only its own header section.
            requestListImageAdData();

            requestMenuList();

            requestActiveList(viewGuanggao);

            requestRecommendMerchantList();
        } else {
            UIHelper.showArea(getActivity());
        }
    }

    /**
     * Posts the region id and, on success, replaces menuListData and pushes it into the grid
     * adapter; network errors are ignored and the grid keeps its previous cells.
     */
    private void requestMenuList() {
        MenuList menuList = new MenuList();
        menuList.setRegionId(application.getRegionId());

        HTTPUtils.requestPostMD5(getActivity(), menuList, RequestACT.requestMenuList,

        new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                /** 解析当前网络访问的结果码 **/
                JsonResultCode resultCodeData = gson.fromJson(s, JsonResultCode.class);
                final String code = gson.fromJson(s, JsonResultCode.class).getResultCode();
                if (RequestDataArray.requestIsSuccess.equals(code)) {
                    // The field is reassigned rather than filled in place, so the grid click
                    // handler always sees the latest list.
                    menuListData = gson.fromJson(s, RequestMenuList.class).getData();
                    homeGuangGaoAdapter.putData(menuListData);
                    homeGuangGaoAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showErrorCode(getActivity(), resultCodeData);
                }
            }
        },

        new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
    }

    /**
     * Requests page "1" with a page count of "300" for the current region, stores the returned
     * list in recommendMerchanDataList and redraws the tiles inside the given header view.
     */
    private void requestActiveList(final View view) {
        final MerchantList merchantList = new MerchantList();
        merchantList.setPageCount("300");
        merchantList.setPageIndex("1");
        merchantList.setRegionId(application.getRegionId());

        HTTPUtils.requestPostMD5(getActivity(), merchantList, RequestACT.requestActiveList,

        new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.i("HomeFragment", "requestActiveList" + response);

                /** 解析当前网络访问的结果码 **/
                JsonResultCode resultCodeData = gson.fromJson(response, JsonResultCode.class);
                final String code = gson.fromJson(response, JsonResultCode.class).getResultCode();
                if (RequestDataArray.requestIsSuccess.equals(code)) {
                    // This field must be set before refreshGuanGao so that tile clicks read the
                    // same entries that are displayed.
                    recommendMerchanDataList = gson.fromJson(response,
                            RequestRecommendMerchantList.class).getData();

                    refreshGuanGao(view, recommendMerchanDataList);
                } else {
                    ToastUtils.showErrorCode(getActivity(), resultCodeData);
                }
            }
        },

        new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On failure, only a log line is written; the tiles keep whatever layout they last
                // had.
                Log.i("HomeFragment", "requestActiveList" + volleyError.toString());
            }
        });
    }

    private void refreshGuanGao(View view, List<RequestRecommendMerchantListDatum> recommendMerchanDataList) {
        // A null or empty list hides all three layouts.
        if ((recommendMerchanDataList != null) && (recommendMerchanDataList.size() != 0)) {
            // The size picks the layout: 1 shows one tile, 2 shows two, and any larger count, such
            // as 5, shows three tiles filled from entries 0 to 2.
            switch (recommendMerchanDataList.size()) {
                case 1://1个
                    showOneAd(view, recommendMerchanDataList);
                    break;

                case 2://2个
                    showTooAd(view, recommendMerchanDataList);

                    break;

                default://3个及以上，默认执行3个
                    showThreeAd(view, recommendMerchanDataList);
                    break;
            }
        } else {
            // 0 matches no case in showADThreeOrTooOrOne, so that call only hides.
            showADThreeOrTooOrOne(view, 0);
        }
    }

    /**
     * Moves the highlight to index 1, sets type "2" and reloads the merchant list with a progress
     * dialog that both request callbacks dismiss.
     */
    private void btn_Bianmin() {
        changeTuijianLine(1);
        merchantType = "2";
        showDialog();
        requestRecommendMerchantList();
    }

    /**
     * Same as btn_Bianmin but for index 0 and type "1".
     */
    private void btn_tuangou() {
        changeTuijianLine(0);
        merchantType = "1";
        showDialog();
        requestRecommendMerchantList();
    }

    /**
     * Resets every button to the plain colour and hides every underline, then highlights only the
     * one at num. Any exception, such as num outside the lists, is printed instead of being
     * thrown.
     */
    private void changeTuijianLine(int num) {
        try {
            for (int i = 0; i < tuijianLine.size(); i++) {
                tuijianLine.get(i).setVisibility(View.GONE);
                tuijianBtn.get(i).setTextColor(getResources().getColor(R.color.tv_one));
            }

            tuijianBtn.get(num).setTextColor(getResources().getColor(R.color.tv_lvse));
            tuijianLine.get(num).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    /**
     * Needs at least three entries, which refreshGuanGao guarantees. Entry 0 goes to the
     * upper-right tile, 1 to the left tile and 2 to the lower-right tile, the same mapping
     * GuangaoOnClickListener uses.
     */
    private void showThreeAd(View view, List<RequestRecommendMerchantListDatum> recommendMerchanDataList) {
        showADThreeOrTooOrOne(view, R.id.li_guanggao_show_three);

        //1、右下角图片
        RequestRecommendMerchantListDatum commenDataRightDown = recommendMerchanDataList.get(2);
        setADUI(view, commenDataRightDown, R.id.tv_right_down_name,
                R.id.tv_right_down_content, R.id.image_right_down_logo);

        //2、左上角图片
        RequestRecommendMerchantListDatum commenDataLeft = recommendMerchanDataList.get(1);
        setADUI(view, commenDataLeft, R.id.tv_left_up_name,
                R.id.tv_left_up_content, R.id.image_left_up_logo);

        //3、右上角图片
        RequestRecommendMerchantListDatum commenDataRightUp = recommendMerchanDataList.get(0);
        setADUI(view, commenDataRightUp, R.id.tv_right_up_name,
                R.id.tv_right_up_content, R.id.image_right_up_logo);
    }

    /**
     * Hides all three layouts, then shows the one whose id matches; any other id, such as 0,
     * leaves all three hidden.
     */
    private void showADThreeOrTooOrOne(View view, int showId) {
        View showOneAD = view.findViewById(R.id.li_guanggao_show_one);
        View showTooAD = view.findViewById(R.id.li_guanggao_show_too);
        View showThreeAD = view.findViewById(R.id.li_guanggao_show_three);

        showOneAD.setVisibility(View.GONE);
        showTooAD.setVisibility(View.GONE);
        showThreeAD.setVisibility(View.GONE);

        switch (showId) {
            case R.id.li_guanggao_show_three:
                showThreeAD.setVisibility(View.VISIBLE);
                break;

            case R.id.li_guanggao_show_too:
                showTooAD.setVisibility(View.VISIBLE);
                break;

            case R.id.li_guanggao_show_one:
                showOneAD.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Looks up the name, content and logo views by the given ids inside view; a null entry leaves
     * the old text and image in place.
     */
    private void setADUI(View view, RequestRecommendMerchantListDatum recommendMerchanData, int findIdName, int findIdContent, int findIdLogo) {
        TextView tvRightUpName = (TextView) view.findViewById(findIdName);
        TextView tvRightUpContent = (TextView) view.findViewById(findIdContent);
        ImageView tvRightUpLogo = (ImageView) view.findViewById(findIdLogo);

        if (recommendMerchanData != null) {

            tvRightUpName.setText(recommendMerchanData.getTitle());
            tvRightUpContent.setText(recommendMerchanData.getContent());

            UilDownloaderImage.downLoaderImageNoDisplayer(
                    recommendMerchanData.getLogoUrl(), tvRightUpLogo);
        }
    }

    /**
     * Needs at least two entries: entry 0 fills the left tile and entry 1 the right one, matching
     * the click mapping.
     */
    private void showTooAd(View view, List<RequestRecommendMerchantListDatum> recommendMerchanDataList) {
        showADThreeOrTooOrOne(view, R.id.li_guanggao_show_too);

        //1、右角图片
        RequestRecommendMerchantListDatum commenDataRigth = recommendMerchanDataList.get(1);
        setADUI(view, commenDataRigth, R.id.tv_guanggao_show_right_too_name,
                R.id.tv_guanggao_show_right_too_content, R.id.image_guanggao_show_right_too_logo);

        //2、左角图片
        RequestRecommendMerchantListDatum commenDataLeft = recommendMerchanDataList.get(0);
        setADUI(view, commenDataLeft, R.id.tv_guanggao_show_too_name_left,
                R.id.tv_guanggao_show_too_content_left, R.id.image_guanggao_show_too_logo_left);
    }

    /**
     * Fills the single tile from entry 0.
     */
    private void showOneAd(View view, List<RequestRecommendMerchantListDatum> recommendMerchanDataList) {
        /** 显示1个广告 **/
        showADThreeOrTooOrOne(view, R.id.li_guanggao_show_one);

        RequestRecommendMerchantListDatum commenDataOne = recommendMerchanDataList.get(0);
        setADUI(view, commenDataOne, R.id.tv_guanggao_show_one_name,
                R.id.tv_guanggao_show_one_content, R.id.tv_guanggao_show_one_logo);
    }

    /**
     * Sends region, merchantType, the application's getDimensions() value as latitude and
     * getLongitude() as longitude, converted to strings by concatenation, with page "1" and page
     * count "1000".
     */
    private void requestRecommendMerchantList() {
        final MerchantList merchantList = new MerchantList();
        merchantList.setRegionId(application.getRegionId());
        merchantList.setMerchantType(merchantType);

        merchantList.setLat(application.getDimensions() + "");
        merchantList.setLng(application.getLongitude() + "");

        merchantList.setPageIndex("1");
        merchantList.setPageCount("1000");

        HTTPUtils.requestPostMD5(getActivity(), merchantList, RequestACT.requestRecommendMerchantList,

        new Response.Listener<String>() {
            // The success and error callbacks both end the pull indicator and close the dialog, so
            // neither a pull nor a toggle tap leaves a spinner running after a response.
            @Override
            public void onResponse(String response) {
                /** 数据刷新完成标志 **/
                mHomeView.onRefreshComplete();

                Log.i("HomeFragment", "requestRecommendMerchantList" + response);

                /** 解析当前网络访问的结果码 **/
                JsonResultCode resultCodeData = gson.fromJson(response, JsonResultCode.class);
                final String code = resultCodeData.getResultCode();
                if (RequestDataArray.requestIsSuccess.equals(code)) {
                    RequestMerchantList requestMerchantList = gson.fromJson(
                            response, RequestMerchantList.class);

                    // The adapter receives the new page right after the local list is cleared, and
                    // the list is redrawn.
                    recommendMerchantDataList.clear();
                    mHomeListAdaper.addDataMerchantListData(requestMerchantList.getData());
                    mHomeListAdaper.notifyDataSetChanged();
                } else {
                    ToastUtils.showErrorCode(getActivity(), resultCodeData);
                }

                /** 关闭刷新对话框 **/
                dismissDialog();
            }
        },

        new Response.ErrorListener() {
            // On failure, the merchant rows are left unchanged and only the indicators are
            // stopped.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                /** 数据刷新完成标志 **/
                mHomeView.onRefreshComplete();

                /** 关闭刷新对话框 **/
                dismissDialog();

                Log.i("HomeFragment", "requestRecommendMerchantList" + volleyError.toString());

            }
        });
    }

    /**
     * Shows the area name saved in shared preferences at once, before any network region check,
     * and registers this fragment with the application object. The activity cast to MainActivity
     * is used by the pull-down handler.
     */
    private void initData() {

        SharedPreferences sp = getActivity().getSharedPreferences(
                IConstant.spAreaHomeModeKey, IConstant.spAreaHomeMode);
        String nowAreaName = sp.getString(IConstant.spNowAreaHomeModeKey, "");
        application = (MyApplication) getActivity().getApplication();
        mArea.setText(nowAreaName);
        application.setHomeFragment(this);

        mainActivity = (MainActivity) getActivity();
    }

    /**
     * The area label, search bar and message entry all route to this fragment's onClick.
     */
    private void initUI() {

        mArea = (TextView) layout.findViewById(R.id.tv_HomeDiqu);
        mArea.setOnClickListener(this);
        layout.findViewById(R.id.linear_home_search).setOnClickListener(this);
        layout.findViewById(R.id.rlHomeXiaoxi).setOnClickListener(this);
    }

    /**
     * The order of addHeaderView calls sets the visual order of the sections and the header count
     * used by the row click handler. The headers are added before setAdapter, which older ListView
     * versions require.
     */
    private void initListView() {

        mHomeListAdaper = new BusinessListBaseAdapter();
        mHomeListAdaper.putData(mInflater, getActivity(), recommendMerchantDataList);
        mHomeView = (PullToRefreshListView) layout.findViewById(R.id.lv_business);

        // BOTH lets pull-down and pull-up each trigger a refresh.
        mHomeView.setMode(PullToRefreshBase.Mode.BOTH);

        // 添加图片轮播
        addListImageAD();
        addpading();

        // 添加按键项
        addListPagerAD();
        addpading();

        // 添加广告栏
        addGuangao();
        addpading();

        //推荐商家
        addTuijianBusiness();

        mHomeView.setAdapter(mHomeListAdaper);

        // 刷新条目的点击事件
        homeListviewOnItemClick();

        // 刷新事件
        homeListviewOnRefreshListener();
    }

    /**
     * Builds the toggle header. The two lists are cleared before the buttons are added, so index 0
     * is always group buying and index 1 the other type, with no duplicate entries.
     */
    private void addTuijianBusiness() {
        TuijianOnClickListener tuijianOnClickListener = new TuijianOnClickListener();

        View view = mInflater.inflate(R.layout.home_list_business_recommended, null);

        TextView btnTuangou = (TextView) view.findViewById(R.id.btn_tuangou);
        TextView btnBianmin = (TextView) view.findViewById(R.id.btn_Bianmin);

        btnTuangou.setOnClickListener(tuijianOnClickListener);
        btnBianmin.setOnClickListener(tuijianOnClickListener);

        tuijianLine.clear();
        tuijianBtn.clear();

        TextView tvTuangouLine = (TextView) view.findViewById(R.id.tv_tuangou_line);
        TextView tvBianminLine = (TextView) view.findViewById(R.id.tv_Bianmin_line);

        tuijianBtn.add(btnTuangou);
        tuijianBtn.add(btnBianmin);

        tuijianLine.add(tvTuangouLine);
        tuijianLine.add(tvBianminLine);

        mHomeView.getRefreshableView().addHeaderView(view);
    }

    /**
     * Pulling down also asks MainActivity to check the app version. Pulling up repeats the same
     * full refresh, which always requests page "1", rather than loading a further page.
     */
    private void homeListviewOnRefreshListener() {
        mHomeView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {

                mainActivity.requestVersionCode();
                refreshHomeFragment();
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {

                refreshHomeFragment();
            }
        });
    }

    /**
     * Translates a list position into a merchant index by subtracting all header rows. For
     * example, with seven headers, position 7 becomes post 0 and position 3 becomes -4.
     */
    private void homeListviewOnItemClick() {
        mHomeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                int post = position - mHomeView.getRefreshableView().getHeaderViewsCount();

                // 获取点击事件的行数
                Log.e("onItemClick", "post=你点击了第" + post + "行");
                // A negative post (a header tap) or one past the list's end is ignored.
                if ((post >= 0) && (recommendMerchantDataList != null)
                        && (recommendMerchantDataList.size() > post)) {
                    RequestMerchantListDatum merchantListData = recommendMerchantDataList
                            .get(post);

                    String merchantId = merchantListData.getMerchantId();
                    // Type "1" opens the group-buy detail and "2" the other detail screen; any
                    // other type does nothing.
                    if ("1".equals(merchantListData.getMerchantType())) {
                        UIHelper.showGoodDetailActivity(getActivity(), merchantId);
                    } else if ("2".equals(merchantListData.getMerchantType())) {
                        UIHelper.showGoodDetailBMActivity(getActivity(), merchantId);
                    }
                }
            }
        });
    }

    /**
     * Inflates the tile header, sends all six tile ids to GuangaoOnClickListener and keeps every
     * layout hidden until requestActiveList decides how many tiles to show.
     */
    private void addGuangao() {
        viewGuanggao = mInflater.inflate(R.layout.home_list_head_ad_guanggao, null);

        // 广告的点击事件监听
        GuangaoOnClickListener guangaoOnClickListener = new GuangaoOnClickListener();

        View showOneAD = viewGuanggao.findViewById(R.id.li_guanggao_show_one);
        View showTooAD = viewGuanggao.findViewById(R.id.li_guanggao_show_too);
        View showThreeAD = viewGuanggao.findViewById(R.id.li_guanggao_show_three);

        //3个广告
        viewGuanggao.findViewById(R.id.btn_home_head_3AD_left).setOnClickListener(guangaoOnClickListener);
        viewGuanggao.findViewById(R.id.btn_home_head_3AD_right_up).setOnClickListener(guangaoOnClickListener);
        viewGuanggao.findViewById(R.id.btn_home_head_3AD_right_down).setOnClickListener(guangaoOnClickListener);

        //2个广告
        viewGuanggao.findViewById(R.id.li_guanggao_show_too_left).setOnClickListener(guangaoOnClickListener);
        viewGuanggao.findViewById(R.id.li_guanggao_show_too_right).setOnClickListener(guangaoOnClickListener);

        //1个广告
        viewGuanggao.findViewById(R.id.li_guanggao_show_one).setOnClickListener(guangaoOnClickListener);

        // 默认全部隐藏
        showOneAD.setVisibility(View.GONE);
        showTooAD.setVisibility(View.GONE);
        showThreeAD.setVisibility(View.GONE);

        // The view is also kept in viewGuanggao so later responses can redraw it.
        mHomeView.getRefreshableView().addHeaderView(viewGuanggao);
    }

    /**
     * Each call adds a new separator header, which also counts toward the header offset in the row
     * click handler.
     */
    private void addpading() {
        View view = mInflater.inflate(R.layout.home_list_head_ad_parting, null);
        mHomeView.getRefreshableView().addHeaderView(view);
    }

    /**
     * Builds the grid menu. Cells 0 and 1 are fixed shortcuts; cell n from 2 upward opens
     * menuListData at index n - 2, so position 5 uses index 3.
     */
    private void addListPagerAD() {
        View view = mInflater.inflate(R.layout.home_list_head_pager, null);

        GridView GVGuanggao = (GridView) view.findViewById(R.id.GVGuanggao);
        homeGuangGaoAdapter = new HomeGuangGaoAdapter();
        homeGuangGaoAdapter.putInitData(mInflater, getActivity());
        GVGuanggao.setAdapter(homeGuangGaoAdapter);

        GVGuanggao.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                switch (position) {
                    case 0:
                        // 出行搜索
                        UIHelper.showTripSearch(getActivity());
                        break;

                    case 1:
                        // 办事
                        UIHelper.showGovAffairs(getActivity());
                        break;

                    default:
                        int i = position - 2;

                        // The default branch only runs for positions 2 and up, so i is never
                        // negative; the size checks skip cells that have no menu entry yet.
                        if ((menuListData != null) && (menuListData.size() > i)
                                && (menuListData.size() != 0)) {

                            RequestMenuListDatum menuData = menuListData.get(i);

                            // 主页的8个按键的点击事件
                            UIHelper.showHome8AD(getActivity(), menuData.getCategoryName(),
                                    menuData.getMerchantCategoryId(), "0", "0");
                        }
                        break;
                }
            }
        });

        mHomeView.getRefreshableView().addHeaderView(view);
    }

    /**
     * Builds the carousel header and sets its height through SetViewUtils. A tap is dispatched by
     * the ad type stored at that page index: a business ad opens the merchant detail, a URL ad
     * opens the web page, and a sort ad does nothing.
     */
    private void addListImageAD() {
        View view = mInflater.inflate(R.layout.home_list_head_ad_image, null);

        flashView = (FlashView) view.findViewById(R.id.flash_view);
        new SetViewUtils(getActivity()).setRelativeLayoutInitHight(flashView);

        // On the first build the URL list is still empty, so setFlashView returns without touching
        // the carousel.
        setFlashView();

        flashView.setOnPageClickListener(new FlashViewListener() {
            @Override
            public void onClick(int position) {
                String category = imageHomePageClassification.get(position);
                if (category.equals(IConstant.HOMEIMAGECATEGORY_BUSINESS_DETAIL)) {

                    // The full record is read from data, not from the id list, because the
                    // merchant type is also needed to pick the detail screen.
                    RequestHomePageAdListDatum merchantListData = data.get(position);

                    String merchantId = merchantListData.getMerchantId();

                    if ("1".equals(merchantListData.getMerchantType())) {
                        UIHelper.showGoodDetailActivity(getActivity(), merchantId);
                    } else if ("2".equals(merchantListData.getMerchantType())) {
                        UIHelper.showGoodDetailBMActivity(getActivity(), merchantId);
                    }

                } else if (category.equals(IConstant.HOMEIMAGECATEGORY_URL)) {
                    // The link is stored in url before opening it, which the three-ad cases in
                    // onClick reuse.
                    url = imageHomePageClassificationURlAndID.get(position);

                    UIHelper.showWebActivity(getActivity(), url, "网页");

                } else if (category.equals(IConstant.HOMEIMAGECATEGORY_BUSINESS_SORT)) {
                }
            }
        });

        mHomeView.getRefreshableView().addHeaderView(view);
    }

    /**
     * 轮播
     **/
    private void requestListImageAdData() {
        // Reuses one shared map, cleared first so that no keys from earlier calls remain, then
        // posts the home ad position and region with MD5 signing. On success, it rebuilds all
        // three parallel lists from the response in order.
        dataMap.clear();
        dataMap.put(RequestDataArray.requestHomePageAdListPosition,
                RequestDataArray.requestHomePageAdListHome);
        dataMap.put(RequestDataArray.requestHomePageAdListRegionId, application.getRegionId());
        new HTTPUtils(dataMap, RequestDataArray.requestEncryptionTypeMD5)
                .bianMinPost(getActivity(), RequestACT.requestHomePageAdLis,
                        new VolleyListener() {
                            @Override
                            public void onResponse(String strGson) {
                                JsonResultCode jsonResultCode = gson.fromJson(strGson,
                                        JsonResultCode.class);
                                if (RequestDataArray.requestIsSuccess
                                        .equals(jsonResultCode.getResultCode())) {
                                    RequestHomePageAdList homePageAdList = gson.fromJson(
                                            strGson, RequestHomePageAdList.class);
                                    data = homePageAdList.getData();

                                    // All three lists are cleared together so their indexes stay
                                    // aligned with the rebuilt image list.
                                    imageHomePageUrl.clear();
                                    imageHomePageClassification.clear();
                                    imageHomePageClassificationURlAndID.clear();
                                    flashView.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
                                    for (int i = 0; i < data.size(); i++) {
                                        RequestHomePageAdListDatum pageAdListDatum = data.get(i);
                                        imageHomePageUrl.add(pageAdListDatum.getOriginUrl());

                                        String type = pageAdListDatum.getType();
                                        imageHomePageClassification.add(type);

                                        // Every ad adds one entry to
                                        // imageHomePageClassificationURlAndID, empty for unknown types.
                                        if (type.equals(IConstant.HOMEIMAGECATEGORY_BUSINESS_DETAIL)) {
                                            imageHomePageClassificationURlAndID.add(pageAdListDatum.getMerchantId());
                                        } else if (type.equals(IConstant.HOMEIMAGECATEGORY_URL)) {
                                            imageHomePageClassificationURlAndID.add(pageAdListDatum.getLinkUrl());
                                        } else if (type.equals(IConstant.HOMEIMAGECATEGORY_BUSINESS_SORT)) {
                                            imageHomePageClassificationURlAndID.add(pageAdListDatum.getMerchantCategoryId());
                                        } else {
                                            imageHomePageClassificationURlAndID.add("");
                                        }

                                        // This runs once per ad, and the last pass leaves the
                                        // carousel with the full image list. An empty response
                                        // clears the lists but never reaches this call, so the
                                        // carousel is hidden above instead.
                                        flashView.setImageUris(imageHomePageUrl);
                                        flashView
                                                .setEffect(2);
                                    }
                                } else {
                                    ToastUtils.showErrorCode(getActivity(), jsonResultCode);
                                }
                                Log.e("onResponse", strGson);
                            }

                            // Errors are ignored; the carousel keeps its previous images.
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {

                            }
                        });
    }

    /**
     * Reapplies the cached images with the same effect value as the response handler, and does
     * nothing while the list is empty.
     */
    private void setFlashView() {
        if (imageHomePageUrl.size() == 0) {
            return;
        } else {
            flashView.setImageUris(imageHomePageUrl);
            flashView.setEffect(2);
        }
    }

    /**
     * The cached layout must be removed from its old container, because a view that still has a
     * parent cannot be added to another one when onCreateView returns it again.
     */
    @Override
    public void onDestroyView() {
        ViewGroup parent = (ViewGroup) layout.getParent();
        parent.removeView(layout);
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Handles the search, area and message views registered in initUI; the three-ad cases open the
     * page held in url.
     */
    @ Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_home_search:
                // 全局搜索
                UIHelper.showHomeSearch(getActivity());
                break;

            case R.id.tv_HomeDiqu:
                // 地区
                UIHelper.showArea(getActivity());
                break;

            case R.id.rlHomeXiaoxi:
                // 消息
                UIHelper.showHomeXiaoxi(getActivity());
                break;

            case R.id.btn_home_head_3AD_left:
                Log.e("1111", "1111");

                UIHelper.showWebActivity(getActivity(), url, "网页");
                break;

            case R.id.btn_home_head_3AD_right_up:
                Log.e("1111", "2222");
                UIHelper.showWebActivity(getActivity(), url, "网页");
                break;

            case R.id.btn_home_head_3AD_right_down:
                UIHelper.showWebActivity(getActivity(), url, "网页");
                Log.e("1111", "33333");
                break;
            default:
                break;
        }
    }

    /**
     * Any intent it receives reruns refreshHomeFragment, which rereads the region from the
     * application object.
     */
    public class AreaBroadcast extends BroadcastReceiver {
        @ Override
        public void onReceive(Context context, Intent intent) {
            refreshHomeFragment();
        }
    }

    /**
     * Reports a single page, so getItem only receives 0 and setCount is given 0 % 2 = 0.
     */
    class MyPager_AD_Adapter extends FragmentPagerAdapter {
        public MyPager_AD_Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int post) {
            HomeADPagerFragment fragment = new HomeADPagerFragment();
            fragment.setCount(post % 2);
            return fragment;
        }

        @Override
        public int getCount() {
            return 1;
        }
    }

    /**
     * Routes the two toggle buttons to btn_tuangou and btn_Bianmin.
     */
    class TuijianOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_tuangou:
                    btn_tuangou();
                    break;

                case R.id.btn_Bianmin:
                    btn_Bianmin();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Reads recommendMerchanDataList by tile; a tile is only visible when refreshGuanGao found
     * enough entries for its layout. For example, with two entries the left tile opens entry 0 and
     * the right tile entry 1.
     */
    class GuangaoOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Each tile opens the activity it shows (see showThreeAd, showTooAd, showOneAd).
                case R.id.btn_home_head_3AD_right_up:
                // The upper-right tile of the three-tile layout, the left tile of the two-tile
                // layout and the single tile all show entry 0.
                case R.id.li_guanggao_show_too_left:
                case R.id.li_guanggao_show_one:
                    RequestRecommendMerchantListDatum merchanDara0 = recommendMerchanDataList.get(0);
                    UIHelper.showActiveInfo(getActivity(), merchanDara0);
                    break;

                case R.id.btn_home_head_3AD_left:
                case R.id.li_guanggao_show_too_right:
                    RequestRecommendMerchantListDatum merchanDara1 = recommendMerchanDataList.get(1);
                    UIHelper.showActiveInfo(getActivity(), merchanDara1);
                    break;

                case R.id.btn_home_head_3AD_right_down:
                    // Only the lower-right tile of the three-tile layout shows entry 2.
                    RequestRecommendMerchantListDatum merchanDara2 = recommendMerchanDataList.get(2);
                    UIHelper.showActiveInfo(getActivity(), merchanDara2);
                    break;

                default:
                    break;
            }
        }
    }
}
