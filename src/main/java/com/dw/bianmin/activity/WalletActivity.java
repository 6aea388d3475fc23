/*
 * Shows a wallet web page whose address comes from a server config request. onCreate binds the
 * views and sends the user's region id. On a success result code it loads the registration URL or
 * the wallet URL into the WebView, depending on the isRegister intent extra, and then turns on
 * JavaScript, storage and cache settings. A network error only shows a toast, and any other result
 * code leaves the WebView empty. The back key steps back through web history before it closes the
 * screen.
 */
package com.dw.bianmin.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestWallet;
import com.dw.bianmin.utils.Gson.RequestWalletData;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.requestData.Wallet;

/**
 * @Description:易民钱包界面
 */
public class WalletActivity extends BaseActivity {

    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;
    @Bind(R.id.imIsShowBack)
    ImageView imIsShowBack;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.btnIsRegister)
    Button btnIsRegister;
    @Bind(R.id.webview)
    WebView mWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // Binding must come before any use of the fields, since they stay null until ButterKnife
        // fills them.
        ButterKnife.bind(this);
        tvTopTitle.setText("易民钱包");
        Wallet config = new Wallet();
        // The request carries only the region id, read from the application object inherited from
        // BaseActivity.
        config.setRegionId(application.getRegionId());
        HTTPUtils.requestPostMD5(WalletActivity.this, config, RequestACT.requestConfig, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The reply is parsed twice: first only for its result code, then, on success
                // alone, as RequestWallet to reach the URLs. The gson instance is inherited from
                // BaseActivity.
                JsonResultCode resultCode = gson.fromJson(s, JsonResultCode.class);
                String resultCodeStr = resultCode.getResultCode();
                if (RequestDataArray.requestIsSuccess.equals(resultCodeStr)) {
                    RequestWalletData json = gson.fromJson(s, RequestWallet.class).getData();
                    // A missing extra defaults to false, so callers that do not set isRegister get
                    // the wallet page.
                    if (getIntent().getBooleanExtra("isRegister", false)) { //为true则进入的注册页面
                        //加载注册页面
                        mWebview.loadUrl(json.getReferralReglUrl());
                        mWebview.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                view.loadUrl(url);// 在当前WebView内加载新地址
                                return true;// 由应用接管加载
                            }
                        });
                    } else {
                        //加载钱包页面
                        mWebview.loadUrl(json.getReferralUrl());
                        mWebview.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                view.loadUrl(url);// 在当前WebView内加载新地址
                                return true;// 由应用接管加载
                            }
                        });
                    }

                    // These settings are applied only inside the success branch, so they never
                    // take effect when the request fails or returns another code.
                    WebSettings webSettings = mWebview.getSettings();
                    //设置WebView属性，能够执行Javascript脚本
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setAllowFileAccess(true);//设置可以访问文件
                    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以直接打开窗口，如window.open()
                    // LOAD_CACHE_ELSE_NETWORK serves any cached copy even if it has expired, and
                    // goes to the network only when no copy exists.
                    webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存:
                    webSettings.setDomStorageEnabled(true); //启用DOM存储
                    webSettings.setDatabaseEnabled(true);  //启用数据库API
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                Toast.makeText(WalletActivity.this, "加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.imIsShowBack, R.id.btnBack, R.id.btnIsRegister})
    public void onClick(View view) {
        // The back icon and the back button both finish the activity; other ids leave the switch
        // with no action.
        switch (view.getId()) {
            case R.id.imIsShowBack:
            case R.id.btnBack:
                finish();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the page history. Only when there is no earlier page does it fall
        // through to the default handling, which closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview.canGoBack()) {
            //设置返回事件
            mWebview.goBack();//网页后退
            return true;

        }

        return super.onKeyDown(keyCode, event);
    }

}
