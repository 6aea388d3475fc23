/*
 * Shows a promotion's detail screen: the logo of the promotion passed in the launching Intent, and
 * a paged list of merchants loaded from the server into a ListView inside a pull-to-refresh scroll
 * view. onCreate reads the Intent, builds the UI and then requests the first page. Each non-empty
 * successful page is appended to the adapter and advances pageIndexNum, so every later pull
 * fetches the next page. Tapping a row opens a detail screen by merchant id, and either back
 * control closes the screen.
 */
package com.dw.bianmin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.adapter.BusinessListBaseAdapter;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.dialog.DialogLogin;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshBase;
import com.dw.bianmin.ui.pulltorefresh.PullToRefreshScrollView;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestMerchantList;
import com.dw.bianmin.utils.Gson.RequestMerchantListDatum;
import com.dw.bianmin.utils.Gson.RequestRecommendMerchantListDatum;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.SetViewUtils;
import com.dw.bianmin.utils.UilDownloaderImage;
import com.dw.bianmin.utils.requestData.ActiveInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动详情
 */
public class ActiveInfoActivity extends BaseActivity {


	@Bind(R.id.tv_top_title)
	TextView tvTopTitle;
	@Bind(R.id.imIsShowBack)
	ImageView imIsShowBack;
	@Bind(R.id.btnBack)
	ImageView btnBack;
	@Bind(R.id.imActiveInfoLogo)
	ImageView imActiveInfoLogo;
	@Bind(R.id.lvActiveInfo)
	ListView lvActiveInfo;
	@Bind(R.id.refreshActiveInfoScrollview)
	PullToRefreshScrollView refreshActiveInfoScrollview;// 被刷新的scrollview
	//商家列表
	private List<RequestMerchantListDatum> merchantListDatums = new ArrayList<RequestMerchantListDatum>();
	private BusinessListBaseAdapter mHomeListAdaper;
	private DialogLogin dialogLogin;
	/**
	 * Filled from the Intent in initData; requestActiveInfo leaves the active id unset when it is
	 * null.
	 */
	private RequestRecommendMerchantListDatum merchanDara;

	private Gson gson = new Gson();
	/**
	 * A 1-based page number sent to the server that only grows after a non-empty page, so after
	 * pages 1 and 2 load it is 3, and a failed or empty reply retries the same page.
	 */
	private int pageIndexNum = 1;// 上拉刷新   默认每次第一页   ++;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.activity_active_info);

		ButterKnife.bind(this);

		// Must run before initUI, which reads the logo URL from merchanDara.
		initData();
		initUI();

		requestActiveInfo();
	}

	/**
	 * 活动
	 */
	private void requestActiveInfo() {
		ActiveInfo activeInfo = new ActiveInfo();
		if (merchanDara != null) {
			activeInfo.setActiveId(merchanDara.getActiveId());
		}
		// The page size is fixed at 10, so pageIndexNum 3 asks for the third block of 10
		// merchants.
		activeInfo.setPageCount("10");
		activeInfo.setPageIndex(pageIndexNum + "");
		// The coordinates are sent as text built by string concatenation.
		activeInfo.setLat("" + application.getDimensions());
		activeInfo.setLng("" + application.getLongitude());
		// Both the success listener and the error listener dismiss this dialog.
		showDialog();
		HTTPUtils.requestPostMD5(this, activeInfo, RequestACT.requestActiveInfo, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {

				//判断获取的resultCode
				JsonResultCode jsonResultCode = gson.fromJson(response, JsonResultCode.class);
				String resultCode = jsonResultCode.getResultCode();

				// The reply is parsed first only for its result code; the full merchant list is
				// parsed only when that code matches the success value.
				if (RequestDataArray.requestIsSuccess.equals(resultCode)) {
					RequestMerchantList recommendListObject = gson.fromJson(response,
								RequestMerchantList.class);

					// A null or empty page changes neither the adapter nor the page number.
					if (recommendListObject.getData() != null && recommendListObject.getData().size() != 0) {
						pageIndexNum++;
						// 将适配器加到listview中
						mHomeListAdaper.addDataMerchantListData(recommendListObject.getData());
						mHomeListAdaper.notifyDataSetChanged();
					}
				}

				// The dialog and the pull strip are closed on both the success path and the error
				// path, so neither stays open after a response.
				dismissDialog();
				refreshActiveInfoScrollview.onRefreshComplete();
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				dismissDialog();
				refreshActiveInfoScrollview.onRefreshComplete();
			}
		});
	}

	/**
	 * 负责为ui的控件设置值
	 */
	private void initUI() {
		tvTopTitle.setText("活动详情");
		String imageUrl = merchanDara.getLogoUrl();
		// The view is resized before the download starts; with no URL, the view keeps its layout
		// default.
		if (imageUrl != null) {
			new SetViewUtils(this).setImageSize(imActiveInfoLogo);
			UilDownloaderImage.downLoaderImageNoDisplayer(imageUrl, imActiveInfoLogo);
		}

		//list加载商家列表
		initListview();
		// 设置下拉刷新的listener
		refreshActiveInfoScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// Each pull reuses the current pageIndexNum, so it fetches the page after the last
				// one that loaded.
				requestActiveInfo();
			}
		});
	}

	/**
	 *  list加载商家列表
	 */
	private void initListview() {
		mHomeListAdaper = new BusinessListBaseAdapter();
		mHomeListAdaper.putData(getLayoutInflater(),this,merchantListDatums);
		// 将适配器加到listview中
		lvActiveInfo.setAdapter(mHomeListAdaper);

		// 设置item点击事件
		lvActiveInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//商品点击事件（跳转页面）
				if (merchantListDatums == null || merchantListDatums.size() <= position) {
					return;
				}
				RequestMerchantListDatum merchantData = merchantListDatums.get(position);
				// Rows without a merchant id do nothing when tapped.
				if (merchantData != null && merchantData.getMerchantId() != null) {
					//根据商品ID  显示商品界面
					UIHelper.showGoodDetailActivity(ActiveInfoActivity.this,merchantData.getMerchantId());
				}
			}
		});
	}

	/**
	 * 读取传入的活动数据
	 */
	private void initData() {
		Intent intent = getIntent();
		// This is null when the extra is absent.
		merchanDara = (RequestRecommendMerchantListDatum) intent.getSerializableExtra(IConstant.intentRequestRecommendMerchantListDatum);
	}

	/**
	 * Both back controls end the activity; any other id is ignored.
	 */
	@OnClick({R.id.btnBack, R.id.imIsShowBack})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btnBack:
			case R.id.imIsShowBack:
				finish();
				break;
			default:
				break;
		}
	}
}
