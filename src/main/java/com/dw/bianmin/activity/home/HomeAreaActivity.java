/*
 * Lets the user pick a city. It posts a region request, splits the reply into a full city list and
 * a hot-city list, and shows them in a pull-to-refresh list with a hot-city grid as header, a
 * letter side bar, and a search box that swaps in a filtered list. A tap in the list, the search
 * results or the grid saves that city's id and name through SPUtils, calls the application's
 * spAreaRegionId, asks the home and business fragments to refresh, and finishes. mAllcityList,
 * mHotcityList and mSearchAreaList are shared with the adapters, which read them on every call, so
 * each change to them is followed by notifyDataSetChanged. While the application holds no region,
 * back and every other key are consumed.
 */
package com.dw.bianmin.activity.home;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dw.bianmin.R;
import com.dw.bianmin.Volley.MyVolley;
import com.dw.bianmin.adapter.HomeAreaSearchListAdapter;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.dialog.DialogLogin;
import com.dw.bianmin.ui.customviews.CustomViewGridView;
import com.dw.bianmin.ui.customviews.CustomViewSideBar;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshBase;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshListView;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestArea;
import com.dw.bianmin.utils.Gson.RequestAreaDatumData;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.HanyuToPinyin;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.SPUtils;
import com.dw.bianmin.utils.Serializable.Allcity;
import com.dw.bianmin.utils.Serializable.Cities;
import com.dw.bianmin.utils.Serializable.Hotcity;
import com.dw.bianmin.utils.Serializable.MyDetailAreaAdapterView;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.requestData.AddTripList;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class HomeAreaActivity extends Activity implements CustomViewSideBar.OnTouchingLetterChangedListener,
        AdapterView.OnItemClickListener,View.OnClickListener{
    private TextView mTvTopTitle;          //顶部标题
    private PullToRefreshListView mDetailArealistView;        //详细地区列表
    private  MylDetailAreaAdapter  mDetailAreaAdapter;
    private  ArrayList<Allcity> mAllcityList=new ArrayList<>();     //所有的城市列表
    private  ArrayList<Hotcity> mHotcityList=new ArrayList<>();     //所有的热门城市列表
    private RemenGridViewAdapter gridViewAdapter;
    private CustomViewSideBar mViewSideBarAreaPager;         //右侧的字母排序索引
    private ListView mListSearch;
    private  HomeAreaSearchListAdapter mSearchAdapter;
    private ArrayList<Allcity> mSearchAreaList=new ArrayList<>();
    ArrayList<String> arr=new ArrayList<>();
    /**
     * Last index found by alphaIndexer. It is kept when a later letter finds no match.
     */
    private int pos=0;
    private  Gson gson=new Gson();
    /**
     * Text shown by the header that addAtNowArea builds.
     */
    private String nowArea="定位中";
    private DialogLogin dialogLoading;
    private MyApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_area);
        application=(MyApplication)getApplication();
        // The views must be set up before ruquestAreaData runs. Its response calls changeListview,
        // which uses the search adapter, the city list and the side bar.
        initSearch();
        initDetailAreaListView();
        initPager();
        ruquestAreaData();
    }
    /**
     * Creates the loading dialog on first use and reuses it after that.
     */
    public void showDialog() {
        if (dialogLoading == null) {
            dialogLoading = new DialogLogin(HomeAreaActivity.this);
        }
        dialogLoading.show();
    }
    /**
     * Creates the dialog if needed, so dismiss never runs on null, even when show was never
     * called.
     */
    public void dismissDialog() {
        if (dialogLoading == null) {
            dialogLoading = new DialogLogin(HomeAreaActivity.this);
        }
        dialogLoading.dismiss();
    }

    /**
     * Counts retries of failed region requests. It is never reset, so the count carries over
     * across pull-to-refresh reloads.
     */
    int i=0;
    /**
     * Posts the region request with end place "1". The success listener parses the reply, and the
     * error listener retries.
     */
    private void ruquestAreaData(){
        showDialog();
        AddTripList baseReq = new AddTripList();
        baseReq.setEndPlace("1");
        HTTPUtils.requestPostMD5(this, baseReq, RequestACT.requestServiceReigon1,
                new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.e("onResponse",s);
                mDetailArealistView.onRefreshComplete();
                // Parse errors are only printed. dismissDialog below still runs, so the dialog
                // closes in every success-listener case.
                try{
                JsonResultCode jsonResultCode = gson.fromJson(s, JsonResultCode.class);
                // Only a success result code is parsed into cities. Any other code goes to
                // ToastUtils.showErrorCode.
                if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
                        gsonAreaDara(s);
                } else {
                    ToastUtils.showErrorCode(HomeAreaActivity.this, jsonResultCode);
                }
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
                dismissDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dismissDialog();
                mDetailArealistView.onRefreshComplete();
                // Retries while i is at most 10. The first 11 failures each start a new request,
                // and the 12th shows the network toast without retrying.
                if(i>10){
                    ToastUtils.show("请检查网络");
                }else{
                    ruquestAreaData();
                    i++;
                }
            }
        });
    }

    /**
     * Walks the data from last to first, so both lists hold the server entries in reverse order.
     * For data [A, B, C] with only B hot, mAllcityList becomes [C, B, A] and mHotcityList becomes
     * [B]. Entries are appended, so a reload must clear the lists first, as onRefresh does.
     */
    private void gsonAreaDara(String strResponse) {
        RequestArea area=gson.fromJson(strResponse,RequestArea.class);
        List<RequestAreaDatumData> areaDatumDataList=area.getData();
        // Missing or empty data leaves the lists and the views unchanged.
        if(areaDatumDataList!=null && areaDatumDataList.size()!=0){
            for(int i=(areaDatumDataList.size()-1);i>=0;i--){
                RequestAreaDatumData areadata=areaDatumDataList.get(i);
                // A hot entry is added to both lists, so it appears in the grid and in the full
                // list.
                if("1".equals(areadata.getIsHot())){
                    Hotcity hotcity=new Hotcity();
                    hotcity.setName(areadata.getRegionName());
                    // The pinyin drives the letter headers, the side-bar jump and the search
                    // match.
                    String namePinyin=HanyuToPinyin.converterToSpell(areadata.getRegionName());
                    String regionId=areadata.getRegionId();
                    hotcity.setPinyin(namePinyin);
                    hotcity.setCity_id(regionId);
                    mHotcityList.add(hotcity);
                }
                    Allcity allcity=new Allcity();
                    allcity.setName(areadata.getRegionName());
                    allcity.setPinyin(HanyuToPinyin.converterToSpell(areadata.getRegionName()));
                    allcity.setCity_id(areadata.getRegionId());
                      mAllcityList.add(allcity);
            }
            // Resets the search to the full-list view before both adapters redraw.
            changeListview("");
            mDetailAreaAdapter.notifyDataSetChanged();
            gridViewAdapter.notifyDataSetChanged();
        }
    }

    private void initSearch(){
        findViewById(R.id.btnBack).setOnClickListener(this);
        mTvTopTitle=(TextView)findViewById(R.id.tv_top_title);mTvTopTitle.setText("选择城市");
        mListSearch=(ListView) findViewById(R.id.list_Search);
        mListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts the header rows so the position indexes mSearchAreaList. The bounds
                // check drops taps on headers and on rows beyond the list.
                position = position - mListSearch.getHeaderViewsCount();
                if (position >= 0 && mSearchAreaList != null && mSearchAreaList.size() != 0 && mSearchAreaList.size() > position) {
                    Allcity allcity = mSearchAreaList.get(position);
                    if (allcity != null) {
                        String cityId = allcity.city_id;
                        String cityName=allcity.name;
                        SPUtils.SpSaveRegionIdAndRegionIdName(HomeAreaActivity.this,cityId,cityName);
                        application.spAreaRegionId();
                        refreshHomeBusinessData();
                        finish();
                    }
                }
            }
        });
        mSearchAdapter=new HomeAreaSearchListAdapter(getLayoutInflater(),this);
        mListSearch.setAdapter(mSearchAdapter);
        EditText editText=(EditText)findViewById(R.id.editHomeArea);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Upper-casing lets typed letters match the upper-cased pinyin in changeListview.
                // Deleting all text gives an empty key, which restores the full list.
                String key=s.toString().toUpperCase();
                changeListview(key);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Rebuilds mSearchAreaList for key. An empty key shows the full list and the side bar. Any
     * other key shows only the search list, filled with cities whose upper-cased pinyin or whose
     * name starts with key; for example, key "BEI" matches pinyin beijing.
     */
    private void changeListview(String key){
        // Clearing the list and pushing the empty result first means a key with no matches shows
        // an empty search list.
        mSearchAreaList.clear();
        mSearchAdapter.putData(mSearchAreaList);
        mSearchAdapter.notifyDataSetChanged();
        if(("").equals(key)){
            mListSearch.setVisibility(View.GONE);
            mDetailArealistView.setVisibility(View.VISIBLE);
            mViewSideBarAreaPager.setVisibility(View.VISIBLE);
            }else{
                mListSearch.setVisibility(View.VISIBLE);
                mDetailArealistView.setVisibility(View.GONE);
                mViewSideBarAreaPager.setVisibility(View.GONE);
                for(int i=0;i<mAllcityList.size();i++){
                    Allcity allcity=mAllcityList.get(i);
                    String name=allcity.name;
                    String ss=((allcity.pinyin).toUpperCase());
                    // toUpperCase leaves Chinese characters unchanged, so characters typed into
                    // the box match the name directly.
                    if(ss.startsWith(key)||name.startsWith(key)){
                        mSearchAreaList.add(allcity);
                        mSearchAdapter.putData(mSearchAreaList);
                        mSearchAdapter.notifyDataSetChanged();
                    }
                }
            }
    }

    private void initPager(){
        mViewSideBarAreaPager=(CustomViewSideBar)findViewById(R.id.homeAreaPager);
        mViewSideBarAreaPager.setOnTouchingLetterChangedListener(this);
    }

    /**
     * Replaces both list references with those parsed from a Cities JSON. The adapters read the
     * fields on each call, so they pick up the new lists.
     */
    private void gsonData(String json)
    {
        Gson gson = new Gson();
        Cities cities = gson.fromJson(json, Cities.class);
        mAllcityList = cities.allcity;
        mHotcityList = cities.hotcity;
        mDetailAreaAdapter.notifyDataSetChanged();
    }

    /**
     * Queues a GET for urlArea only when the Volley cache has no entry under IConstant.CITY_LIST.
     * The reply is only logged.
     */
    private void initData(String urlArea){
        RequestQueue queue = MyVolley.getRequestQueue();
        StringRequest request = new StringRequest(urlArea, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("onResponse","arg0="+response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(HomeAreaActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
        if (queue.getCache().get(IConstant.CITY_LIST) == null) {
            queue.add(request);
        }
    }

    private void initDetailAreaListView(){
        mDetailAreaAdapter=new MylDetailAreaAdapter();
        mDetailArealistView=(PullToRefreshListView)findViewById(R.id.lV_Detail_Area);
        // addRemeng runs before setAdapter, because on older Android versions ListView rejects
        // header views added after an adapter is set.
        addRemeng();
        mDetailArealistView.setAdapter(mDetailAreaAdapter);
        mDetailArealistView.setOnItemClickListener(this);
        mDetailArealistView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The lists are cleared before the reload because gsonAreaDara appends rather than
                // replaces.
                mAllcityList.clear();
                mHotcityList.clear();
                mSearchAreaList.clear();
                mDetailAreaAdapter.notifyDataSetChanged();
                gridViewAdapter.notifyDataSetChanged();
                mSearchAdapter.notifyDataSetChanged();

                ruquestAreaData();
            }
        });
    }

    /**
     * Adds a header row above the city list that shows nowArea.
     */
    private void addAtNowArea(){
        View atNowAreaView= getLayoutInflater().inflate(R.layout.home_area_list_atnowdarea, null);
        TextView mAtNowAreaText=(TextView)atNowAreaView.findViewById(R.id.TVAtNowArea);
        mAtNowAreaText.setText(this.nowArea);
        mDetailArealistView.getRefreshableView().addHeaderView(atNowAreaView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.good_detail_photo, menu);
        return true;
    }


    /**
     * Returns the first index whose pinyin starts with the lower-cased letter. With no match, pos
     * keeps its last value, 0 at first, so the result is never negative.
     */
    public int alphaIndexer(String s) {
        for (int i = 0; i < mAllcityList.size(); i++) {
            if (mAllcityList.get(i).pinyin.startsWith(s.toLowerCase())) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        if (alphaIndexer(s) >= 0) {
            // List positions include the header rows, so the header count is added. A letter
            // matching city index 3 selects position 3 plus that count.
            int position = alphaIndexer(s) + mDetailArealistView.getRefreshableView().getHeaderViewsCount();
            mDetailArealistView.getRefreshableView().setSelection(position);

        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Maps the list position to an index in mAllcityList. With one header, a tap on the first
        // city arrives as 1 and becomes 0.
        position  = position-mDetailArealistView.getRefreshableView().getHeaderViewsCount();
        if(position >= 0 && mAllcityList != null && mAllcityList.size() != 0 && mAllcityList.size() > position)
        {
            Allcity allcity = mAllcityList.get(position);
            if (allcity != null)
            {
                String cityId = allcity.city_id;
                String cityName=allcity.name;
                // The search list and the hot-city grid save a chosen city with this same
                // sequence.
                SPUtils.SpSaveRegionIdAndRegionIdName(HomeAreaActivity.this,cityId,cityName);
                application.spAreaRegionId();
                refreshHomeBusinessData();
                finish();
            }
        }
    }

    /**
     * Each fragment held by the application is refreshed only if present. Any exception is
     * swallowed, so the selection still finishes.
     */
    private void refreshHomeBusinessData(){
        try{
            if(application.getHomeFragment()!=null){
                application.getHomeFragment().refreshHomeFragment();
            }
            if(application.getBusinessFragment()!=null){
                application.getBusinessFragment().notifyArea();
            }
        }catch (Exception e){}
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnBack:
                btnBack();
                break;
        }
    }

    /**
     * An empty or "-1" region id or name means no region is stored. In that case back does nothing
     * and the screen stays open.
     */
    private void btnBack(){
        if("".equals(application.getRegionId()) || "-1".equals(application.getRegionId()) || "".equals(application.getRegionName()) || "-1".equals(application.getRegionName())){
        }else{
            finish();
        }
    }

    private void addRemeng(){
        View remenLayout= getLayoutInflater().inflate(R.layout.home_area_list_remen, null);
        CustomViewGridView RemenGridView=(CustomViewGridView)remenLayout.findViewById(R.id.gridViewRemen);
        gridViewAdapter=new RemenGridViewAdapter();
        RemenGridView.setAdapter(gridViewAdapter);
        RemenGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid has no header rows, so position indexes mHotcityList directly.
                if(position >= 0){
                    SPUtils.SpSaveRegionIdAndRegionIdName(HomeAreaActivity.this, mHotcityList.get(position).city_id,mHotcityList.get(position).name);
                    application.spAreaRegionId();
                    refreshHomeBusinessData();
                    finish();
                }
            }
        });
        mDetailArealistView.getRefreshableView().addHeaderView(remenLayout);
    }

    /**
     * Feeds the hot-city grid from mHotcityList. Every getView call inflates a new item view.
     */
    class RemenGridViewAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return mHotcityList.size();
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
            View layout=getLayoutInflater().inflate(R.layout.home_area_list_remen_item,null);
            TextView remenDiqu=(TextView)layout.findViewById(R.id.TV_remenDiqu);
            remenDiqu.setText(mHotcityList.get(position).name);
            return layout;
        }
    }

    /**
     * Rows of the full city list. Each row shows a letter header only where its pinyin's first
     * letter differs from the row above.
     */
    class MylDetailAreaAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return  mAllcityList.size();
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
            View layout=null;
            MyDetailAreaAdapterView AreaAdapterView=null;
            Allcity allcity=mAllcityList.get(position);
            // A recycled row carries its view holder in the tag, so the view lookups run only when
            // a row is first inflated.
            if(convertView==null){
                AreaAdapterView=new MyDetailAreaAdapterView();
                layout=getLayoutInflater().inflate(R.layout.good_detail_dare_layout,null);
                AreaAdapterView.relativeView=layout.findViewById(R.id.RelativeGoodDetailArea);
                AreaAdapterView.name=(TextView)layout.findViewById(R.id.TVGoodDetailAreaName);
                AreaAdapterView.charNum=(TextView)layout.findViewById(R.id.TVGoodDetailAreaChar);
                layout.setTag(AreaAdapterView);
            }else{
                layout=convertView;
                AreaAdapterView=(MyDetailAreaAdapterView)layout.getTag();
            }
            // Needs a non-empty pinyin for every city, since charAt(0) throws on an empty one.
            char newAtPinyin=allcity.pinyin.charAt(0);
            AreaAdapterView.name.setText(allcity.name);
            // For pinyin beijing, baoding, chengdu, the headers read b, none, c. Headers group
            // rows only as far as the list order keeps equal letters together.
            if(position==0){
                AreaAdapterView.relativeView.setVisibility(View.VISIBLE);
                AreaAdapterView.charNum.setText(""+newAtPinyin);
            }else{
                Allcity oldAtcity=mAllcityList.get(position-1);
                char oldAtpinyin=oldAtcity.pinyin.charAt(0);
                // Both branches set the visibility because a recycled row may arrive with its
                // header in either state.
                if(newAtPinyin==oldAtpinyin){
                    AreaAdapterView.relativeView.setVisibility(View.GONE);
                }else{
                    AreaAdapterView.charNum.setText(""+newAtPinyin);
                    AreaAdapterView.relativeView.setVisibility(View.VISIBLE);
                }
            }
            return layout;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes every key, back included, until a region is stored, so the user cannot leave
        // without picking a city.
        if("".equals(application.getRegionId()) || "-1".equals(application.getRegionId()) || "".equals(application.getRegionName()) || "-1".equals(application.getRegionName())){
           return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }
}
