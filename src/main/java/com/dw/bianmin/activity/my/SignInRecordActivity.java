/*
 * Shows the user's sign-in history in a list. onCreate binds the views, sets the title, starts one
 * request for the records and then installs an adapter on the list. When the request succeeds, its
 * callback hands the parsed records to that adapter and refreshes the list. A loading dialog stays
 * up while the request is open.
 */
package com.dw.bianmin.activity.my;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.adapter.SignInRecordAdapter;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.dialog.DialogLogin;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestUserSigninList;
import com.dw.bianmin.utils.Gson.RequestUserSigninListDatum;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.requestData.MySignInRecordList;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SignInRecordActivity extends BaseActivity {
	@Bind(R.id.tv_top_title)
	TextView mTvTopTitle;
	@Bind(R.id.btnBack)
	ImageView btnBack;
	@Bind(R.id.lv_SignIsRecord)
	ListView mLvSignIsRecord;
	private Gson gson=new Gson();
	/**
	 * Given to the adapter at setup; records from the response go in through putDataList, not into
	 * this list.
	 */
	private List<RequestUserSigninListDatum> userSignInDataList=new ArrayList<>();
	private DialogLogin dialogLogin;
	private SignInRecordAdapter signInRecordAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_is_record);
		ButterKnife.bind(this);
		initUI();
		requestSignInRecord();
		initListView(userSignInDataList);
	}

	/**
	 * Created lazily and then reused, so at most one dialog is built per activity.
	 */
	private void showDialoggin() {
		if(dialogLogin==null){
			dialogLogin=new DialogLogin(this);
		}
		dialogLogin.show();
	}

	/**
	 * Also creates the dialog if it is missing, so dismissing works even if the dialog was never
	 * shown.
	 */
	private void dismissDialoggin() {
		if(dialogLogin==null){
			dialogLogin=new DialogLogin(this);
		}
		dialogLogin.dismiss();
	}

	//请求数据
	private void requestSignInRecord() {
		final MySignInRecordList mySignInRecordList=new MySignInRecordList();
		// Fixed paging values: only page '1' with '100' is requested, and no further page is
		// fetched.
		mySignInRecordList.setPageIndex("1");
		mySignInRecordList.setPageCount("100");
			showDialoggin();
		HTTPUtils.requesDataAES(SignInRecordActivity.this, mySignInRecordList, RequestACT.requestUserSigninList, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Log.i("SignInRecordActivity",response);
				JsonResultCode jsonResultCode=gson.fromJson(response, JsonResultCode.class);
				String code=jsonResultCode.getResultCode();
				if(RequestDataArray.requestIsSuccess.equals(code)){
					List<RequestUserSigninListDatum> userSignInDataList=	gson.fromJson(response,RequestUserSigninList.class).getData();
					// signInRecordAdapter is only assigned in initListView, which onCreate calls
					// after starting this request, so the callback depends on that having run
					// first.
					signInRecordAdapter.putDataList(userSignInDataList);
					signInRecordAdapter.notifyDataSetChanged();
				}
				// Runs for every parsed response, so a non-success code leaves the list unchanged
				// and still closes the dialog.
				dismissDialoggin();
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				dismissDialoggin();
				Log.i("SignInRecordActivity","onErrorResponse"+error.toString());
			}
		});
}


	private void initUI() {
		mTvTopTitle.setText("签到记录");
	}
	private void initListView(List<RequestUserSigninListDatum> userSignInDataList){
		signInRecordAdapter=new SignInRecordAdapter();
		signInRecordAdapter.putInitData(getLayoutInflater(),userSignInDataList);
		mLvSignIsRecord.setAdapter(signInRecordAdapter);
	}
	@OnClick({R.id.btnBack, R.id.tv_top_title})
	public void onClick(View view) {
		// Only btnBack has a case; clicks on the title reach this method but fall through the
		// switch.
		switch (view.getId()){
			case R.id.btnBack:
				finish();
				break;
		}
	}

}
