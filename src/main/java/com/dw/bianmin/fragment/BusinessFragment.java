/*
 * Shows a paged, pull-to-refresh merchant list filtered by category, sub-category, business area
 * and sort order, with three drop-down popups for changing the filters. onCreateView inflates the
 * layout once, binds views, builds the popups, requests the region's categories and areas, and
 * loads page 1. Filter state lives in merchantCategoryId, businessAreaId, sort and pageIndesNum;
 * handlers set these fields and then call loadListClassBusinessData. Each successful response
 * appends one page through the list adapter and advances the page counter. A host can preset
 * filters with setIsGoneBtnBack before the view is created, and MyApplication keeps a reference so
 * notifyArea can reset everything when the region changes.
 */
package com.dw.bianmin.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.adapter.BusinessListBaseAdapter;
import com.dw.bianmin.adapter.BusinessLvBianmainAdapter;
import com.dw.bianmin.adapter.PopupBusinessFenleiAdapter;
import com.dw.bianmin.adapter.PopupBusinessShangquanAdapter;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.dialog.DialogLogin;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshBase;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshListView;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestCateAndBusinessarea;
import com.dw.bianmin.utils.Gson.RequestCateAndBusinessareaBusinessarea;
import com.dw.bianmin.utils.Gson.RequestCateAndBusinessareaCategory;
import com.dw.bianmin.utils.Gson.RequestCateAndBusinessareaData;
import com.dw.bianmin.utils.Gson.RequestMerchantList;
import com.dw.bianmin.utils.Gson.RequestMerchantListDatum;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.requestData.MenuList;
import com.dw.bianmin.utils.requestData.MerchantList;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BusinessFragment extends Fragment implements View.OnClickListener {

    @Bind(R.id.tv_top_title)
    TextView mTvTopTitle;
    /**
     * Defaults to true. When true, the back arrow image is hidden, the fragment registers itself
     * with the application, and page 1 loads at once in onCreateView. setIsGoneBtnBack(false, ...)
     * turns all three off.
     */
    private boolean isGoneBtnBack = true;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.imIsShowBack)
    ImageView imIsShowBack;
    @Bind(R.id.tvBusinessBianmin)
    TextView mTvBusinessBianmin;
    @Bind(R.id.tvBusinesscircle)
    TextView mTvBusinesscircle;
    @Bind(R.id.tvBusinessXiaoliang)
    TextView tvBusinessXiaoliang;
    @Bind(R.id.lv_class_business)
    PullToRefreshListView mLVClassBusiness;
    @Bind(R.id.lv_bianmain_more)
    ListView mLvBianmainMore;

    private LayoutInflater mInflater;
    private PopupWindow mPopupWindowBianMin;
    private PopupWindow mPopupWindowShangquan;
    private PopupWindow mPopupWindowXiaoliang;

    private MyApplication application;
    private PopupBusinessFenleiAdapter fenleiAdapter;
    private PopupBusinessShangquanAdapter shangquanAdapter;
    private Gson gson = new Gson();

    private Random mRandom;
    private Activity context;
    private BusinessListBaseAdapter mLvBusinessAdapter;
    /**
     * Passed to the list adapter and also read directly by item clicks, so its order must match
     * the adapter's rows. It is cleared in place when page 1 arrives and is never reassigned.
     */
    private List<RequestMerchantListDatum> merchantListDatums = new ArrayList<RequestMerchantListDatum>();

    /**
     * Text shown on the category button at startup. setIsGoneBtnBack replaces it.
     */
    private String defaultCategoryText = "全部";

    public BusinessFragment() {

    }

    private View layout;
    private BusinessLvBianmainAdapter mLvBianmainMoreAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for the popup layouts and the list adapter, which are built from it later in this
        // call.
        mInflater = inflater;
        // 布局只创建一次，再次进入时直接复用
        if (layout == null) {
            layout = mInflater.inflate(R.layout.fragment_business, container, false);
            ButterKnife.bind(this, layout);
            initUI();
            initPopup();
            // Runs after initUI, which sets application, and after initPopup, whose adapters the
            // response fills. The reply arrives asynchronously, so the two list setups below are
            // already in place when it does.
            requestCateAndBusinessarea();//分类
            initlistViewClassBusiness();
            initLvBianmainMore();
            // With a preset category, the first load comes from the category response through
            // isHaveQuanbu instead of here.
            if (isGoneBtnBack)
                loadListClassBusinessData();

        } else {
            // Rebinding is required on reuse because onDestroyView unbinds and so nulls every
            // bound field.
            ButterKnife.bind(this, layout);
        }
        return layout;
    }

    /**
     * Re-requests categories and areas for the current region and rebuilds the list adapter. It
     * then falls back to category "0" ("全部") and business area "0" ("全城·热门", as the old
     * region's areas mean nothing in the new one) on page 1. isHaveQuanbu(true, ...) sends the list
     * request, while the category response arrives later and may switch the sub-category list
     * again.
     */
    public void notifyArea() {
        requestCateAndBusinessarea();//分类
        // Builds a new list adapter over the same merchantListDatums list.
        initlistViewClassBusiness();
        pageIndesNum = 1;
        merchantCategoryId = "0";
        mTvBusinessBianmin.setText("全部");
        businessAreaId = "0";
        mTvBusinesscircle.setText("全城·热门");
        isHaveQuanbu(true, new ArrayList<RequestCateAndBusinessareaCategory>());
    }

    /**
     * Sets up the sub-category list backed by _child. A click switches merchantCategoryId to that
     * child's id and reloads from page 1. Any exception in the handler is printed and otherwise
     * ignored.
     */
    private void initLvBianmainMore() {
        mLvBianmainMoreAdapter = new BusinessLvBianmainAdapter(_child, getActivity());
        mLvBianmainMore.setAdapter(mLvBianmainMoreAdapter);
        mLvBianmainMoreAdapter.notifyDataSetChanged();
        mLvBianmainMore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    merchantCategoryId = _child.get(position).getMerchantCategoryId();
                    pageIndesNum = 1;
                    loadListClassBusinessData();
                    mLvBusinessAdapter.notifyDataSetChanged();
                    mLvBianmainMoreAdapter.atNum(position);
                    mLvBianmainMoreAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
            }
        });

    }

    private void initPopup() {
        initPopupFenlei();
        initPopupXiaolian();
        initPopupShangquan();
    }

    @Override
    public void onDestroyView() {
        // Detaches the cached layout from its old parent so the same view can be returned and
        // added again by the next onCreateView.
        ViewGroup parent = (ViewGroup) layout.getParent();
        parent.removeView(layout);
        super.onDestroyView();
        // After this the bound fields are null, which is why isHaveQuanbu and dismissDialogLoagin
        // check views for null before using them.
        ButterKnife.unbind(this);
    }

    private DialogLogin dialogLogin;

    /**
     * Creates the dialog lazily and shows the same instance for every list request.
     */
    private void showDialogLoagin() {
        if (dialogLogin == null)
            dialogLogin = new DialogLogin(getActivity());
        dialogLogin.show();
    }

    /**
     * Also ends the pull-to-refresh indicator. The null check covers a response that arrives after
     * the views were unbound.
     */
    private void dismissDialogLoagin() {
        if (dialogLogin == null)
            dialogLogin = new DialogLogin(getActivity());
        dialogLogin.dismiss();
        if (mLVClassBusiness != null) {
            mLVClassBusiness.onRefreshComplete();
        }

    }

    /**
     * Each is replaced whenever a category request succeeds. Popup row n reads entry n - 1 of
     * these lists, because row 0 is the "all" entry.
     */
    private List<RequestCateAndBusinessareaCategory> category = new ArrayList<RequestCateAndBusinessareaCategory>();
    private List<RequestCateAndBusinessareaBusinessarea> businessarea = new ArrayList<RequestCateAndBusinessareaBusinessarea>();

    /**
     * Sub-categories of the selected top-level category, also given to the sub-category list
     * adapter. It is never reassigned, and isHaveQuanbu clears it first so the previous children
     * are not kept.
     */
    private List<RequestCateAndBusinessareaCategory> _child = new ArrayList<>();

    /**
     * 请求分类和商圈
     */
    private void requestCateAndBusinessarea() {
        MenuList menuList = new MenuList();
        menuList.setRegionId(application.getRegionId());
        HTTPUtils.requestPostMD5(getActivity(), menuList, RequestACT.requestCateAndBusinessarea, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Parses the reply twice: first only the result code, then, on success, the full
                // typed payload.
                JsonResultCode resultCodeData = gson.fromJson(s, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(resultCodeData.getResultCode())) {
                    RequestCateAndBusinessarea requestCateAndBusinessarea = gson.fromJson(s, RequestCateAndBusinessarea.class);
                    RequestCateAndBusinessareaData cateAndBusinessArea = requestCateAndBusinessarea.getData();

                    if (cateAndBusinessArea != null) {
                        category = cateAndBusinessArea.getCategory();
                        businessarea = cateAndBusinessArea.getBusinessarea();

                        fenleiAdapter.putData(category);
                        fenleiAdapter.notifyDataSetChanged();
                        shangquanAdapter.putData(businessarea);
                        shangquanAdapter.notifyDataSetChanged();

                        // Applies a preset category once the real categories arrive. For example,
                        // if merchantCategoryId equals the third category's id, that category's
                        // children are shown and the list reloads with the first child's id. With
                        // no match, nothing loads here.
                        if (merchantCategoryId != null)
                            for (int i = 0; i < category.size(); i++) {
                                if (merchantCategoryId.equals(category.get(i).getMerchantCategoryId())) {
                                    //判断有没有小分类，如果有小分类的话需要修改小分类数据
                                    isHaveQuanbu(false, category.get(i).get_child());
                                    break;
                                }
                            }

                    }
                } else {
                    // A failure result code is shown as a toast, and the filter lists keep their
                    // previous contents.
                    ToastUtils.showErrorCode(getActivity(), resultCodeData);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.toString();
            }
        });


    }

    private void initUI() {
        mTvTopTitle.setText("商家");
        if (isGoneBtnBack) {
            imIsShowBack.setVisibility(View.GONE);
        }

        // Must be set before any request, because both requests read the region and coordinates
        // from it.
        application = (MyApplication) getActivity().getApplication();

        mTvBusinessBianmin.setText(defaultCategoryText);
        // Only the tab registers: a city change refreshes it, not a category screen's copy.
        if (isGoneBtnBack)
            application.setBusinessFragment(this);
    }

    private void initlistViewClassBusiness() {
        mLvBusinessAdapter = new BusinessListBaseAdapter();
        mLvBusinessAdapter.putData(mInflater, getActivity(), merchantListDatums);
        mLVClassBusiness.setAdapter(mLvBusinessAdapter);
        // BOTH enables pull-down, which restarts at page 1, and pull-up, which requests the next
        // page.
        mLVClassBusiness.setMode(PullToRefreshBase.Mode.BOTH);
        mLVClassBusiness.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is one ahead of the data index, so position 1 is
                // merchantListDatums[0]. Type "1" opens one detail screen, type "2" the other, and
                // any other type does nothing.
                RequestMerchantListDatum merchantListData = merchantListDatums.get(position - 1);
                String merchantId = merchantListData.getMerchantId();
                if ("1".equals(merchantListData.getMerchantType())) {
                    UIHelper.showGoodDetailActivity(getActivity(), merchantId);
                } else if ("2".equals(merchantListData.getMerchantType())) {
                    UIHelper.showGoodDetailBMActivity(getActivity(), merchantId);
                }
            }
        });
        mLVClassBusiness.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉刷新
                pageIndesNum = 1;
                loadListClassBusinessData();
                mLvBusinessAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //上拉加载
                loadListClassBusinessData();
                mLvBusinessAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends the current field values, so callers set the filters and page first.
     */
    public void loadListClassBusinessData() {
        requestBusinessData(merchantCategoryId, sort, businessAreaId);
    }

    private void initPopupFenlei() {
        View contentView = mInflater.inflate(R.layout.popup_business_bianmin, null);
        contentView.findViewById(R.id.popupDismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindowBianMin.dismiss();
            }
        });
        ListView listViewPopupAllDetailLeft = (ListView) contentView.findViewById(R.id.listViewPopupBusinessBianMin);
        fenleiAdapter = new PopupBusinessFenleiAdapter();
        fenleiAdapter.initData(mInflater);
        listViewPopupAllDetailLeft.setAdapter(fenleiAdapter);
        listViewPopupAllDetailLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pageIndesNum = 1;
                // Row 0 means all categories and hides the sub-category list. Other rows never set
                // merchantCategoryId directly; isHaveQuanbu picks the first child's id.
                if (position == 0) {
                    //全部
                    merchantCategoryId = "0";
                    mTvBusinessBianmin.setText("全部");
                    isHaveQuanbu(true, new ArrayList<RequestCateAndBusinessareaCategory>());
                } else {
                    mTvBusinessBianmin.setText(category.get(position - 1).getCategoryName());
                    isHaveQuanbu(false, category.get(position - 1).get_child());
                }
                mPopupWindowBianMin.dismiss();
            }
        });
        // Focusable so the popup takes touches and the back key. The background drawable is what
        // lets a PopupWindow on older Android versions close on an outside touch.
        mPopupWindowBianMin = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 设置背景颜色
        BitmapDrawable bitmapDrawable = new BitmapDrawable();
        mPopupWindowBianMin.setBackgroundDrawable(bitmapDrawable);
    }

    /**
     * 商圈选择弹窗
     */
    private void initPopupShangquan() {
        // Reuses the category popup's layout with a different adapter. Unlike the category popup,
        // a choice here reloads the list directly.
        View contentView = mInflater.inflate(R.layout.popup_business_bianmin, null);
        contentView.findViewById(R.id.popupDismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindowShangquan.dismiss();
            }
        });
        ListView shangquanPopupList = (ListView) contentView.findViewById(R.id.listViewPopupBusinessBianMin);
        shangquanAdapter = new PopupBusinessShangquanAdapter();
        shangquanAdapter.initData(mInflater);
        shangquanPopupList.setAdapter(shangquanAdapter);
        shangquanPopupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pageIndesNum = 1;
                // Row 0 means the whole city and sends area id "0". Row n sends businessarea[n -
                // 1]'s id.
                if (position == 0) {
                    //全城热门
                    businessAreaId = "0";
                    mTvBusinesscircle.setText("全城·热门");
                } else {
                    businessAreaId = businessarea.get(position - 1).getBusinessAreaId();
                    mTvBusinesscircle.setText(businessarea.get(position - 1).getName());
                }
                loadListClassBusinessData();
                mPopupWindowShangquan.dismiss();
            }
        });
        mPopupWindowShangquan = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 设置背景颜色
        BitmapDrawable bitmapDrawable = new BitmapDrawable();
        mPopupWindowShangquan.setBackgroundDrawable(bitmapDrawable);
    }

    /**
     * 排序弹窗（按销量 / 按距离）
     */
    private void initPopupXiaolian() {
        // Sort "1" is labelled by sales and "2" by distance. Each choice restarts at page 1 before
        // reloading.
        View contentView = mInflater.inflate(R.layout.popup_business_xiaoliang, null);
        contentView.findViewById(R.id.tv_business_popop_xiaoliang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndesNum = 1;
                sort = "1";
                loadListClassBusinessData();
                tvBusinessXiaoliang.setText("按销量");
                mPopupWindowXiaoliang.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_business_popop_juli).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndesNum = 1;
                sort = "2";
                loadListClassBusinessData();
                tvBusinessXiaoliang.setText("按距离");
                mPopupWindowXiaoliang.dismiss();
            }
        });
        mPopupWindowXiaoliang = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 设置背景颜色
        BitmapDrawable bitmapDrawable = new BitmapDrawable();
        mPopupWindowXiaoliang.setBackgroundDrawable(bitmapDrawable);
    }

    /**
     * Holds the next page to request. It starts at 1 and is incremented only after a successful
     * response.
     */
    private int pageIndesNum = 1;
    /**
     * A null filter is left out of the request, so with no preset these three send nothing until
     * the user chooses.
     */
    private String merchantCategoryId = null;
    private String sort = null;
    private String businessAreaId = null;

    /**
     * Builds one page request: page size 10, the current page, the region, and the coordinates
     * held by application, where getDimensions supplies the latitude. The loading dialog stays up
     * until a response or error arrives.
     */
    private void requestBusinessData(String merchantCategoryId, String sort, String businessAreaId) {
        showDialogLoagin();
        MerchantList merchantList = new MerchantList();
        merchantList.setPageIndex("" + pageIndesNum);
        merchantList.setPageCount("10");
        merchantList.setLat("" + application.getDimensions());
        merchantList.setLng("" + application.getLongitude());
        if (merchantCategoryId != null)
            merchantList.setMerchantCategoryId(merchantCategoryId);
        if (businessAreaId != null)
            merchantList.setBusinessAreaId(businessAreaId);
        if (sort != null)
            merchantList.setSort(sort);

        if ("2".equals(sort)) {
            merchantList.setLng(String.valueOf(application.getLongitude()));
            merchantList.setLat(String.valueOf(application.getDimensions()));
        }
        merchantList.setRegionId(application.getRegionId());


        HTTPUtils.requestPostMD5(getActivity(), merchantList, RequestACT.requestMerchantList, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                JsonResultCode jsonResultCode = gson.fromJson(response, JsonResultCode.class);

                if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
                    RequestMerchantList requestMerchantList = gson.fromJson(response, RequestMerchantList.class);
                    // This local variable shadows the field, which is why the clear below names
                    // the field through BusinessFragment.this.
                    List<RequestMerchantListDatum> merchantListDatums = requestMerchantList.getData();

                    // Reads pageIndesNum when the reply arrives, not when it was sent. A page-1
                    // reply replaces the rows and leaves the counter at 2, while later replies
                    // append.
                    if (pageIndesNum == 1)
                        BusinessFragment.this.merchantListDatums.clear();

                    mLvBusinessAdapter.addDataMerchantListData(merchantListDatums);
                    mLvBusinessAdapter.notifyDataSetChanged();
                    pageIndesNum++;
                } else {
                    ToastUtils.showErrorCode(getActivity(), jsonResultCode);
                }
                // Reached on both success and a failure result code, and the error listener below
                // does the same, so the dialog and the refresh indicator always end.
                dismissDialogLoagin();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.toString();
                dismissDialogLoagin();
            }
        });

    }

    private void btnFenglei(View v) {
        mPopupWindowBianMin.showAsDropDown(v);
    }

    private void btnXiaoliang(View v) {
        mPopupWindowXiaoliang.showAsDropDown(v);
    }

    /**
     * Bound through the generated view binder. The back button finishes the host activity, and
     * each filter label opens its popup below itself.
     */
    @OnClick({R.id.btnBack, R.id.tvBusinessXiaoliang, R.id.tvBusinesscircle, R.id.tvBusinessBianmin})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                getActivity().finish();
                break;
            case R.id.tvBusinessBianmin:
                btnFenglei(view);
                break;
            case R.id.tvBusinesscircle:
                btnShangquan(view);
                break;
            case R.id.tvBusinessXiaoliang:
                btnXiaoliang(view);
                break;
        }
    }

    private void btnShangquan(View view) {
        mPopupWindowShangquan.showAsDropDown(view);
    }

    /**
     * Must run before onCreateView, since initUI and the first load read these values. For
     * example, with false, a label, a category id and sort "1", the back arrow stays visible and
     * the first load waits for the category response to match that id.
     */
    public void setIsGoneBtnBack(boolean isGoneBtnBack, String strAd8, String merchantCategoryId, String sort, String businessAreaId) {
        this.isGoneBtnBack = isGoneBtnBack;
        defaultCategoryText = strAd8;
        this.merchantCategoryId = merchantCategoryId;
        this.sort = sort;
        this.businessAreaId = businessAreaId;
    }


    /**
     * isAll true reloads with the current ids and hides the sub-category list. false shows it,
     * passes 0 to atNum, adds the children, and reloads with the first child's id.
     */
    private void isHaveQuanbu(boolean isAll, List<RequestCateAndBusinessareaCategory> _child) {
        // Returns early once the view is unbound, for instance when a category reply arrives after
        // onDestroyView.
        if (mLvBianmainMore == null) {
            return;
        }
        this._child.clear();
        if (!isAll) {
            mLvBianmainMore.setVisibility(View.VISIBLE);
            try {
                mLvBianmainMoreAdapter.atNum(0);
                mLvBianmainMoreAdapter.appendData(_child);

                merchantCategoryId = _child.get(0).getMerchantCategoryId();

                loadListClassBusinessData();
            } catch (Exception e) {
                merchantCategoryId = "-11";
                merchantListDatums.clear();
                mLvBusinessAdapter.addDataMerchantListData(merchantListDatums);
                mLvBusinessAdapter.notifyDataSetChanged();
            }
        } else {
            loadListClassBusinessData();
            mLvBianmainMore.setVisibility(View.GONE);
        }
        mLvBianmainMoreAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // 收到广播后重新加载商家列表
    public class AreaBusinessBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver can fire before onCreateView has set application and the list adapter,
            // and then does nothing. It reloads the list from page 1.
            if (application == null || mLvBusinessAdapter == null)
                return;
            // Keeps the current category, area and sort.
            pageIndesNum = 1;
            loadListClassBusinessData();

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
