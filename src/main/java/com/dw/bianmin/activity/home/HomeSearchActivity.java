/*
 * Search screen for merchants. One button switches between a search mode and a results mode, and
 * its label is the state that setShowUI reads to show either the original layout or the result
 * list. A term comes from the text box, the keyboard's search key or a tapped history row, and
 * passes through searchData and Search. Search sends a keyword request for the first 100
 * merchants, flips the button to cancel and records the term in SharedPreferences history. History
 * is stored as one comma-joined string with the newest term first, and arr mirrors it after every
 * write. Tapping a result opens one of two detail screens, chosen by merchant type.
 */
package com.dw.bianmin.activity.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.dw.bianmin.R;
import com.dw.bianmin.adapter.BusinessListBaseAdapter;
import com.dw.bianmin.adapter.LVOdlSearchAdapter;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestMerchantList;
import com.dw.bianmin.utils.Gson.RequestMerchantListDatum;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.SPUtils;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.requestData.MerchantList;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchActivity extends BaseActivity {

    @Bind(R.id.ed_home_search)
    EditText mEdHomeSearch;
    @Bind(R.id.btnHomeSearch)
    Button mBtnHomeSearch;
    @Bind(R.id.lv_search_data)
    ListView mLvSearchData;
    @Bind(R.id.original_layout)
    LinearLayout mLayoutOriginal;

    @Bind(R.id.gv_search)
    GridView gvSearch;
    @Bind(R.id.lv_old_search)
    ListView mGvOldSearch;
    @Bind(R.id.tv_old_search)
    TextView tv_old_search;
    @Bind(R.id.tv_RMSS)
    TextView tv_RMSS;

    private MyApplication application;
    private Gson gson = new Gson();

    private BusinessListBaseAdapter mLvBusinessAdapter;
    /**
     * The two button labels double as the screen's mode. A button showing strSearch means no
     * results are displayed, and strUnSearch means results are showing; setShowUI and searchData
     * compare the label text against these.
     */
    private String strSearch="搜索";
    private String strUnSearch="取消";
    /**
     * Backing list handed to mLvBusinessAdapter in initLvSearchData. The result click handler
     * indexes into it, so it must stay in step with what the list displays.
     */
    private List<RequestMerchantListDatum> merchantListDatums = new ArrayList<>();

    // 历史搜索
    private SharedPreferences mSP;
    /**
     * In-memory copy of the history, rebuilt by initSPData; strOleArea holds the raw comma-joined
     * value it last read.
     */
    private ArrayList<String> arr=new ArrayList<>();
    private LVOdlSearchAdapter oldSearchAdapter;
    private String strOleArea;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search);
        // Binding comes first because every init step touches bound views. initData must precede
        // initSPData because it creates mSP. initSPData precedes initLvOldSearch so the history
        // adapter starts with the stored terms.
        ButterKnife.bind(this);
        initUI();
        initData();
        initLvSearchData();
        initSPData();
        initLvOldSearch();
    }

    private void initLvOldSearch() {
        oldSearchAdapter = new LVOdlSearchAdapter();
        oldSearchAdapter.putData(getLayoutInflater(),this,arr);
        mGvOldSearch.setAdapter(oldSearchAdapter);
        mGvOldSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Returns early on empty history before indexing arr with the tapped row.
                if(arr==null||arr.size()==0||arr.size()<position){
                    return;
                }
                String strSearchData = arr.get(position);
                // A history tap searches directly with the stored term rather than the text box
                // contents, and the box keeps whatever text it had.
                searchData(strSearchData);

            }
        });
    }

    /**
     * 读取SP中的历史搜索
     */
    private void initSPData() {
        // An empty stored value hides both the history list and its heading; any stored text shows
        // them.
        strOleArea = mSP.getString(IConstant.spSearchNameKey, "");
        if ("".equals(strOleArea)) {
            mGvOldSearch.setVisibility(View.GONE);
            tv_old_search.setVisibility(View.GONE);
        } else {
            mGvOldSearch.setVisibility(View.VISIBLE);
            tv_old_search.setVisibility(View.VISIBLE);
        }
        // Each comma starts a new entry, so "b,a,c" yields arr [b, a, c], and a term that itself
        // contains a comma comes back as several entries.
        String[] mOldArea = strOleArea.split(",");
        arr.clear();
        for (int i = 0; i < mOldArea.length; i++) {
            arr.add(mOldArea[i]);
        }
    }

    private void initLvSearchData() {
        mLvBusinessAdapter = new BusinessListBaseAdapter();
        mLvBusinessAdapter.putData(getLayoutInflater(), this, merchantListDatums);
        mLvSearchData.setAdapter(mLvBusinessAdapter);
        mLvSearchData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions count list header rows, so they are shifted down by the header count
                // before indexing merchantListDatums.
                int post = position - mLvSearchData.getHeaderViewsCount();
                if(post<0||merchantListDatums ==null||merchantListDatums.size()<post||merchantListDatums.size() == 0){
                    return;
                }
                RequestMerchantListDatum merchantListData = merchantListDatums.get(post);
                String merchantId = merchantListData.getMerchantId();
                // Type "1" opens the goods detail screen and "2" the BM variant; any other type
                // does nothing on tap.
                if ("1".equals(merchantListData.getMerchantType())) {
                    UIHelper.showGoodDetailActivity(HomeSearchActivity.this, merchantId);
                } else if ("2".equals(merchantListData.getMerchantType())) {
                    UIHelper.showGoodDetailBMActivity(HomeSearchActivity.this, merchantId);
                }


            }
        });
    }

    private void initUI() {
        // Starts in search mode, so setShowUI shows the original layout and hides the result list.
        mBtnHomeSearch.setText(strSearch);
        tv_RMSS.setVisibility(View.GONE);
        setShowUI();
        mEdHomeSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // The keyboard's search action behaves like pressing the button, so while results
                // are shown it cancels rather than searching again.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    btnHomeSearch();
                    handled = true;
                }
                return handled;
            }
        });
    }
    /*
    * 搜索或取消 UI控制
    * */
    private void setShowUI() {
        // A label matching neither constant leaves visibility unchanged.
        String strBtnHomeSearch = mBtnHomeSearch.getText().toString();
        if(strSearch.equals(strBtnHomeSearch)){
            mLayoutOriginal.setVisibility(View.VISIBLE);
            mLvSearchData.setVisibility(View.GONE);
        }else if(strUnSearch.equals(strBtnHomeSearch)){
            mLayoutOriginal.setVisibility(View.GONE);
            mLvSearchData.setVisibility(View.VISIBLE);
        }
    }
    private void initData() {
        application = (MyApplication) getApplication();
        SPUtils.SpSaveOldSearch(this);
        mSP = getSharedPreferences(IConstant.spSearchKey, IConstant.spSearch);
    }

    @OnClick({R.id.btn_back, R.id.btnHomeSearch,R.id.btn_clean_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btnHomeSearch:
                // 搜索
                btnHomeSearch();
                break;
            case R.id.btn_clean_search:
                cleanSearch();
                break;
        }
    }

    /*
    * 清空
    * */
    private void cleanSearch() {
        // Steps run in this order: the adapter is emptied at once, then the stored value is set to
        // empty and committed. Only then does initSPData reload, so it sees the empty value and
        // hides the history views.
        arr.clear();
        ToastUtils.show(this, "清除成功");
        oldSearchAdapter.putSrearchDara(arr);
        oldSearchAdapter.notifyDataSetChanged();
        mSP.edit()
                .putString(IConstant.spSearchNameKey, "")
                .commit();
        initSPData();
    }

    private void btnHomeSearch() {
        // The button label decides the action, not the text box: the cancel label cancels, and the
        // search label reads the box.
        String strBtnHomeSearch = mBtnHomeSearch.getText().toString();
        searchData(strBtnHomeSearch);
    }

    /**搜索*/
    private void searchData(String strBtnHomeSearch) {
        // Three cases apply. The cancel label returns to search mode without a request. The search
        // label searches the trimmed text box. Any other string, such as a history term, is
        // searched as given.
        if(strUnSearch.equals(strBtnHomeSearch)){ // 取消搜索
            mBtnHomeSearch.setText(strSearch);
            setShowUI();
        }else if(strSearch.equals(strBtnHomeSearch)) { //开始搜索
            String strSearch = mEdHomeSearch.getText().toString().trim();
            Search(strSearch);
        }else{
            Search(strBtnHomeSearch);
        }
    }

    /*搜索具体操作*/
    private void Search(String strSearch) {
        // Empty input, including text that trimmed to nothing, only shows a toast and leaves the
        // mode unchanged.
        if(strSearch.length()<=0){
            ToastUtils.show(this,"请输入搜索内容");
        }else{
            // The request is asynchronous, so the mode switch and history update below happen
            // before any results arrive.
            requestSearchData(strSearch);
            mBtnHomeSearch.setText(strUnSearch);
            setShowUI();
            // saveSPSearchData reloads arr from storage, so the adapter is handed the refreshed
            // list afterwards.
            saveSPSearchData(strSearch);
            oldSearchAdapter.putSrearchDara(arr);
            oldSearchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 保存搜索数据
     */
    private void saveSPSearchData(String strSearch) {
        SharedPreferences.Editor edit = mSP.edit();
        // strOleArea is the value read by the last initSPData; when it is empty, the term is
        // stored alone.
        if (!"".equals(strOleArea)) {
            // Only the first equal entry is removed, then the term is put in front. With "a,b,c"
            // stored and "b" searched, arr becomes [a, c] and the new value is "b,a,c".
            for (int j = 0; j < arr.size(); j++) {
                if (strSearch.equals(arr.get(j))) {
                    arr.remove(j);
                    break;
                }
            }
            StringBuffer buffer=new StringBuffer();
            buffer.append(strSearch);
            for (int i = 0; i < arr.size(); i++) {
                buffer.append("," + arr.get(i));
            }
            edit.putString(IConstant.spSearchNameKey, buffer.toString());

        } else {
            edit.putString(IConstant.spSearchNameKey, strSearch);
        }
        edit.commit();
        // Rereading keeps arr and strOleArea equal to what was just committed and updates the
        // history views' visibility.
        initSPData();

    }


    // 网络请求搜索数据
    private void requestSearchData(String strSearch) {

        MerchantList merchantList = new MerchantList();
        // Always asks for page 1 with up to 100 merchants; this screen does no paging.
        merchantList.setPageIndex("1");
        merchantList.setPageCount("100");
        merchantList.setLat("" + application.getDimensions());
        merchantList.setLng("" + application.getLongitude());
        merchantList.setKeyword(strSearch);
        merchantList.setRegionId(application.getRegionId());

        merchantList.setRegionId(application.getRegionId());
        HTTPUtils.requestPostMD5(this, merchantList, RequestACT.requestMerchantList, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The body is parsed twice: first only for the result code, then, on success, as
                // the full merchant list.
                JsonResultCode jsonResultCode = gson.fromJson(response, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
                    RequestMerchantList requestMerchantList = gson.fromJson(response, RequestMerchantList.class);
                    // The returned merchants replace the previous search's.
                    merchantListDatums.clear();
                    mLvBusinessAdapter.addDataMerchantListData(requestMerchantList.getData());
                    mLvBusinessAdapter.notifyDataSetChanged();
                }else{
                    // A non-success code is shown through ToastUtils.showErrorCode, and the
                    // previous results stay on screen.
                    ToastUtils.showErrorCode(HomeSearchActivity.this,jsonResultCode);
                }
            }
        }, null);

    }
}
