/*
 * Runs the settings screen. onCreate binds views, loads login state and the user data passed in
 * the Intent, then sends a version check and a request for share links. One onClick routes each
 * row to cache clearing, feedback, the update dialog, QQ or WeChat bind and unbind, sharing, or
 * logout. Network callbacks fill fields such as versionData, isVersionUptoData, qqToken,
 * weixingToken, url and urlImage, and later taps read them. Binding goes through a confirm dialog,
 * OAuth through UMShareAPI, umAuthListener, thirdPartLogin and then the server, so results from
 * the auth screen must come back through onActivityResult.
 */
package com.dw.bianmin.activity.my;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.activity.my.set.AboutUsActivity;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.dialog.DialogLogin;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.ui.popup.SharePopuWin;
import com.dw.bianmin.utils.DownloadUtils;
import com.dw.bianmin.utils.FileUtils;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestAgreementLinks;
import com.dw.bianmin.utils.Gson.RequestAgreementLinksData;
import com.dw.bianmin.utils.Gson.RequestUserInfo;
import com.dw.bianmin.utils.Gson.RequestUserInfoData;
import com.dw.bianmin.utils.Gson.RequestVersion;
import com.dw.bianmin.utils.Gson.RequestVersionData;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.MD5Util;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.Utils;
import com.dw.bianmin.utils.VolleyListener;
import com.dw.bianmin.utils.requestData.BaseRequest;
import com.dw.bianmin.utils.requestData.RequestThirdPartLogin;
import com.dw.bianmin.utils.requestData.RequestVersionCode;
import com.dw.bianmin.utils.requestData.UnbindSocialAccount;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 设置
 */
public class SetActivity extends BaseActivity implements OnClickListener {
    /**
     * Every response is parsed twice: first as JsonResultCode to check the result code, then as
     * the full typed body only on success.
     */
    private Gson gson = new Gson();
    /**
     * Installed versionName, read once in initCommonData.
     */
    private String oldVasionName="";//现在的版本
    @Bind(R.id.btn_exit)
    Button btnExit;
    @Bind(R.id.tv_top_title)
    TextView mTvTopTitle;
    @Bind(R.id.rl_Site_shipping_address)
    RelativeLayout mRlAddress;
    @Bind(R.id.rl_Site_weixin)
    RelativeLayout mRlWeixin;
    @Bind(R.id.rl_Site_qq)
    RelativeLayout mRlQQ;
    @Bind(R.id.rl_Site_invitation)
    RelativeLayout rlSiteInviation;
    @Bind(R.id.tv_VersionCode)
    TextView mTvVersionCode;
    @Bind(R.id.tv_weixin)
    TextView mTvBindWeixin;
    @Bind(R.id.tv_qq)
    TextView mTvBindQQ;
    @Bind(R.id.tv_cache_num)
    TextView tvCacheNum;
    /**
     * Holds the login flag, a shared Gson and the "my" fragment that is refreshed after binding
     * changes.
     */
    private MyApplication application;
    private boolean isDisplayImage;
    private DialogLogin dialogLogin;
    /**
     * Last download percentage that MyAsyn published; a chunk yielding the same percentage is not
     * reported again.
     */
    private int isnotef;
    private NotificationManager mNm;
    /**
     * True only when the server's versionCode is greater than the installed one; uptodaVersion
     * shows the update dialog only when this is true.
     */
    private boolean isVersionUptoData = false;
    private SharePopuWin sharePopuWin;
    /**
     * Starts as the object passed in the Intent, may be null, and is replaced when requestMyData
     * succeeds.
     */
    private RequestUserInfoData userData;
    /**
     * Null until a successful version response, which showMyDialog and MyAsyn depend on.
     */
    private RequestVersionData versionData;
    /**
     * An empty or null token means not bound; the two tokens choose between the bind and unbind
     * dialogs and set the status labels.
     */
    private String qqToken = "";
    private String weixingToken = "";
    private UMShareAPI mShareAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        // Must come before initUI, because initUI writes to the bound views.
        ButterKnife.bind(this);
        mShareAPI = UMShareAPI.get(this);
        // initCommonData fills application and userData, which initUI reads, so the order of these
        // two calls matters.
        initCommonData();
        initUI();
        requestVersionCode();
        requestAgreementLinks();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Recomputed each time the screen becomes visible, so the size label reflects cache
        // changes made while it was in the background.
        File chaheFile = getExternalCacheDir();
        setCache(chaheFile);
    }

    private void requestVersionCode() {

        // Permission requests do not block; the version request below is sent whatever the user
        // answers.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0);

        }

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    0);

        }
        RequestVersionCode requestVersionCode = new RequestVersionCode();
        requestVersionCode.setOs(IConstant.VersionUpdteAndroid);
        HTTPUtils.requestPostMD5(this, requestVersionCode, RequestACT.requestVersionUpdate, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Any parse failure, or an exception thrown in isVarsion, is caught and
                    // printed, and the version label keeps its layout text. The network error
                    // listener below does nothing.
                    JsonResultCode jsonResultCode = gson.fromJson(response, JsonResultCode.class);
                    if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
                        RequestVersion requestVersion = gson.fromJson(response, RequestVersion.class);
                        versionData = requestVersion.getData();
                        if (versionData != null) {
                            // For example, a response carrying versionCode 13 is passed as
                            // newVersioncode 13 and compared with the installed code.
                            isVarsion(versionData.getVersionCode());
                        }
                    } else {
                        ToastUtils.showErrorCode(SetActivity.this, jsonResultCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

    }

    private void initCommonData() {
        application = (MyApplication) getApplication();
        oldVasionName= getCurrentVersion();
        mNm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Intent intent = getIntent();
        userData = (RequestUserInfoData) intent.getSerializableExtra(IConstant.intentUsetData);
    }

    /**
     * Looks up this package's PackageInfo and returns its versionName.
     */
    private String getCurrentVersion(){
        PackageInfo info = null;
        try {
            PackageManager pm = getPackageManager();
            info = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info.versionName;
    }
    /**
     * Returns the installed versionCode as a decimal string, for example 12 becomes "12", or "" if
     * the package lookup fails.
     */
    public static String getCurrentVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String versionCode = "";
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int appVersionCode = packInfo.versionCode;
            versionCode = appVersionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        return versionCode;
    }

    private void initDisplayImage() {
    }

    /**
     * Compares the installed code with the server's. With installed 12 and server 13, the label
     * shows the new versionName and the flag becomes true. With 13 against 13, the label shows
     * that the app is up to date and the flag becomes false. If the installed code cannot be
     * parsed, for example "", the label and the flag are left unchanged.
     */
    private void isVarsion(int newVersioncode) {
        String nowVersionCode = getCurrentVersionCode(this);
        try {
            int verCode = Integer.valueOf(nowVersionCode);
            if (verCode < newVersioncode) {
                mTvVersionCode.setText("最新版本号:"+versionData.getVersionName());
                isVersionUptoData = true;
            } else {
                mTvVersionCode.setText("已是最新版本");
                isVersionUptoData = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown when WeChat is not bound; the positive button starts OAuth, and the result arrives in
     * umAuthListener.
     */
    private void showIsBdingWeixingDialog() {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("是否绑定微信？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                         bindWeixing();

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();

    }

    /**
     * Counterpart for QQ; the positive button starts QQ OAuth.
     */
    private void showIsBdingQQDialog() {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("是否绑定QQ？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        bindQQ();

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();

    }


    /**
     * Does nothing until versionData has arrived. The dialog is not cancelable, so one of its two
     * buttons must close it.
     */
    private void showMyDialog() {
        if (versionData != null) {
            final Dialog mDialog = new Dialog(SetActivity.this);
            mDialog.setCancelable(false);
            mDialog.setTitle("发现新版本");
            View view = getLayoutInflater().inflate(R.layout.dialog_updated_version_item, null);
            TextView textView = (TextView) view.findViewById(R.id.textView1);
            textView.setText(versionData.getContent());
            view.findViewById(R.id.button2).setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    // Hands the server's download URL to DownloadUtils, which saves to
                    // IConstant.APATH_APK with a progress notification.
                    DownloadUtils.getInstance().downloadfileWithNotifycation(versionData.getDownloadUrl(), IConstant.APATH_APK, mContext, "正在更新apk");

                }
            });
            view.findViewById(R.id.button1).setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            mDialog.setContentView(view);
            mDialog.show();
        }

    }

    private RemoteViews mrRemoteViews;
    private Notification notification;
    /**
     * Posts notification id 1 with the custom remote layout; tapping it opens the installer on the
     * APK path. It sets mrRemoteViews and notification, which MyAsyn updates, so it has to run
     * before MyAsyn reports progress.
     */
    public void ShowPedding() {
        String apkfilepath = IConstant.APATH_APK;
        File apkfile = new File(apkfilepath);
        apkfile.mkdirs();
        Uri path = Utils.getUriForFile(this, new File(apkfilepath));
        Intent intentA = new Intent(Intent.ACTION_VIEW);
        intentA.setDataAndType(path, "application/vnd.android.package-archive");
        PendingIntent pIntentA = PendingIntent.getActivity(this, 0, intentA,
                0);
        mrRemoteViews = new RemoteViews(getPackageName(),
                R.layout.updated_version_remote_item);
        // 指定个性化视图

        notification = new NotificationCompat.Builder(this)
                .setTicker("开始下载")
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentIntent(pIntentA).setContent(mrRemoteViews)
                .build();
        // 发送该通知

        mNm.notify(1, notification);

    }

    /**
     * Downloads the URL passed as the first argument into IConstant.APATH_APK, shows progress in
     * notification id 1 through the outer mrRemoteViews and notification, and then calls
     * installApk. The mNm field here hides the activity's field of the same name.
     */
    class MyAsyn extends AsyncTask<String, Integer, Integer> {
        String fileName = IConstant.APATH;//创建路径
        String fileAPATH_APK = IConstant.APATH_APK;//构建文件
        private NotificationManager mNm;

        public MyAsyn(NotificationManager mNm) {
            super();
            this.mNm = mNm;
        }

        @Override
        protected Integer doInBackground(String... Str) {
            FileOutputStream fos = null;
            URL url = null;
            int bytesum = 0;
            int byteread = 0;
            int sum = 0;
            HttpURLConnection conn = null;
            InputStream is = null;
            try {
                url = new URL(Str[0]);
                conn = (HttpURLConnection) url
                        .openConnection();
                conn.setDoInput(true);
                is = conn.getInputStream();
                // Total size comes from the version response, not from the connection, and serves
                // as the 100% denominator for progress.
                sum = Integer.valueOf(versionData.getPackageSize());
                byte[] buf = new byte[1024];
                int nowSum = 0;
                int nowPare = 0;
                File fileF = new File(fileName);

                // Creates the download folder when it is missing, so the FileOutputStream below
                // has a place to write.
                if (!(fileF.exists()) && !(fileF.isDirectory())) {
                    System.out.println("//不存在");
                    fileF.mkdir();
                } else {
                    System.out.println("//目录存在");
                }
                // A leftover APK is deleted first so that new bytes are not mixed with an old
                // file.
                File file = new File(fileAPATH_APK);
                boolean exists = file.exists();
                if (exists) {
                    file.delete();
                }
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                }
                // Writes only when external storage is mounted; otherwise nothing is written and
                // sum is still returned.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    fos = new FileOutputStream(file);
                    while (-1 != (byteread = is.read(buf))) {
                        fos.write(buf, 0, byteread);
                        // The percentage uses nowSum from before this chunk, so it lags by one
                        // read. With sum 10240 and 1024-byte reads, the fourth read computes
                        // 3072*100/10240 = 30.
                        nowPare = nowSum * 100 / sum;
                        bytesum += byteread;
                        nowSum = bytesum;
                        // Only multiples of 6 that differ from the last one are published, for
                        // example 6, 12 and up to 96. Because isnotef starts at 0, 0% is never
                        // published.
                        if (nowPare % 6 == 0) {
                            if (isnotef != nowPare) {
                                isnotef = nowPare;
                                // Becomes values[0], values[1] and values[2] in onProgressUpdate:
                                // the bar maximum, the bar position and the percentage text.
                                publishProgress(sum, nowSum, nowPare);
                            }
                        }
                    }
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // Returned total is used in onPostExecute as both the maximum and the position, which
            // draws a full bar.
            return sum;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Progress bar maximum is the total size and its position is the bytes written so far;
            // the notification must be re-posted for the change to show.
            mrRemoteViews.setProgressBar(R.id.progressBar1, values[0],
                    values[1], false);
            mrRemoteViews.setTextViewText(R.id.textView1, "已下载" + values[2]
                    + "%");
            mNm.notify(1, notification);

            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Integer result) {
            mrRemoteViews.setProgressBar(R.id.progressBar1, result, result,
                    false);
            mrRemoteViews.setTextViewText(R.id.textView1, "下载完成" + "--" + "点击安装");
            mNm.notify(1, notification);
            // Closes the dialog from showDownLongDilog, if it was ever shown.
            if (dialogLogin != null) {
                dialogLogin.dismiss();
            }
            // installApk returns quietly if no file was written, for example when storage was not
            // mounted.
            installApk();
            super.onPostExecute(result);
        }
    }

    private void showDownLongDilog() {
        // Stored in a field so that MyAsyn.onPostExecute can close it when the download finishes.
        dialogLogin = new DialogLogin(this, "下载中。。。");
        dialogLogin.show();
    }

    private void initUI() {
        mTvTopTitle.setText("设置");
        exitBtnIsVISIBLE();
        initIsBindUI(userData);
    }

    /**
     * Reads the tokens from the userData field; both callers pass that same field. A null userData
     * leaves the tokens as "" and the labels at their layout text.
     */
    private void initIsBindUI(RequestUserInfoData userData) {
        if (userData != null) {
            qqToken = this.userData.getQqToken();
            weixingToken = this.userData.getWechaToken();
            if (qqToken != null && qqToken.length() > 0) {
                mTvBindQQ.setText("已绑定");

            } else {
                mTvBindQQ.setText("未绑定");
            }
            if (weixingToken != null && weixingToken.length() > 0) {
                mTvBindWeixin.setText("已绑定");

            } else {
                mTvBindWeixin.setText("未绑定");
            }

        }
    }

    /**
     * Logout, address, WeChat and QQ rows appear only when logged in; the other rows always stay
     * visible.
     */
    private void exitBtnIsVISIBLE() {
        if (application.getIsLogin()) {
            btnExit.setVisibility(View.VISIBLE);
            mRlAddress.setVisibility(View.VISIBLE);
            mRlWeixin.setVisibility(View.VISIBLE);
            mRlQQ.setVisibility(View.VISIBLE);
        } else {
            btnExit.setVisibility(View.GONE);
            mRlAddress.setVisibility(View.GONE);
            mRlWeixin.setVisibility(View.GONE);
            mRlQQ.setVisibility(View.GONE);
        }
    }

    // 安装apk
    private void installApk() {
        File apkfile = new File(IConstant.APATH_APK);
        if (!apkfile.exists()) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri apkUri = Utils.getUriForFile(this, apkfile);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    private void isImage() {
    }

    //清除缓存
    private void cleenCaching() {
        // getExternalCacheDir returns null when external storage is unavailable; deletion is then
        // skipped, yet the label is still refreshed and the success toast still shows.
        File chaheFile = getExternalCacheDir();
        if (chaheFile != null) {
            delteDir(chaheFile);
        }
        setCache(chaheFile);

        ToastUtils.show(SetActivity.this, "清除成功");
    }

    //清除文件
    private void delteDir(File directory) {
        // Deletes depth first: each subfolder is emptied before its own delete, because
        // File.delete does not remove a non-empty folder. The folder passed in is deleted last as
        // well.
        File[] itemFiles = directory.listFiles();     //1.获取该文件夹下的子文件
        for (int i = 0; i < itemFiles.length; i++) {
            if (itemFiles[i].isDirectory()) {    //2.判断是否是文件夹
                //3.如果是就递归删除其内容
                delteDir(itemFiles[i]);
            }
            itemFiles[i].delete();//4.删除该子文件
        }
        directory.delete();//5.把自己当前文件夹删除
    }

    //设置缓存的数值
    private void setCache(File chaheFile) {
        // Label text is whatever FileUtils.size reports for the folder.
        String str = FileUtils.size(chaheFile);
        tvCacheNum.setText(str);
    }



    /**
     * Reached through the binder's listeners; every id listed in the annotation has a case below,
     * and any other id does nothing.
     */
    @OnClick({R.id.btnBack, R.id.rl_Site_CleenCaching,
            R.id.rl_Site_feedback, R.id.rl_Site_AboutUs,
            R.id.rl_Site_shipping_address,
            R.id.rl_Site_weixin, R.id.rl_Site_qq,
            R.id.rl_Version_Update, R.id.btn_exit, R.id.rl_Site_invitation})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack://返回
                finish();
                break;
            case R.id.rl_Site_invitation://分享邀请
                rlSiteInviation();
                break;
            case R.id.rl_Site_CleenCaching://清楚缓存
                cleenCaching();
                break;
            case R.id.rl_Site_feedback://提交意见反馈
                UIHelper.showFeedback(this);
                break;
            case R.id.rl_Version_Update://版本更新
                uptodaVersion();
                break;
            case R.id.rl_Site_weixin://绑定微信
                isBindWeinxin();
                break;
            case R.id.rl_Site_qq://绑定qq
                isBindQQ();
                break;
            case R.id.rl_Site_shipping_address://邮寄地址
                shippingAddress();
                break;
            case R.id.rl_Site_AboutUs://关于我们
                startActivity(new Intent(SetActivity.this, AboutUsActivity.class));
                break;
            case R.id.btn_exit://退出登录
                btnExit();
                break;
        }
    }
    /**
     * Share link and image start at these defaults and are replaced by requestAgreementLinks on
     * success; any share made before that response uses the defaults.
     */
    private String url = "http://share.example";
    private String urlImage = "http://img3.imgtn.bdimg.com/it/u=33778263,3908713590&fm=21&gp=0.jpg";
    /**
     * 分享邀请
     */
    private void rlSiteInviation() {
        // Image is built once when the popup opens, so the moments and QQ cases use urlImage as it
        // was at that moment. The other two cases build their own image when tapped.
        UMImage image = new UMImage(this, urlImage);
        sharePopuWin = new SharePopuWin(SetActivity.this, new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_share_weixinhaoyou:
                        bunShareWeixinHaoyou();
                        break;
                    case R.id.btn_share_pengyouquan:
                        new ShareAction(SetActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(umShareListener)
                                .withTitle("邻里帮")
                                .withText("邻里帮---同城便民服务就上邻里帮")
                                .withMedia(image)
                                .withTargetUrl(url)
                                .share();
                        // Each share case closes the popup right after starting the share;
                        // success, failure or cancel is reported later by umShareListener.
                        sharePopuWin.dismiss();
                        break;
                    case R.id.btn_share_qq:
                        Log.e("SharePopuWin","btn_share_qq");
                        new ShareAction(SetActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                .setCallback(umShareListener)
                                .withTitle("邻里帮")
                                .withText("邻里帮---同城便民服务就上邻里帮")
                                .withMedia(image)
                                .withTargetUrl(url)
                                .share();
                        sharePopuWin.dismiss();
                        break;
                    case R.id.btn_share_qqkongjian:
                        btnShareQQKongjian();
                        break;
                }
            }
        });
        // Popup is shown centered on screen, using the invitation row only as the anchor for its
        // window.
        sharePopuWin.showAtLocation(findViewById(R.id.rl_Site_invitation), Gravity.CENTER, 0, 0);

    }

    /**
     * qq空间分享
     */
    private void btnShareQQKongjian() {
        // QZone share, started from the popup; it also closes the popup.
        UMImage image = new UMImage(this, urlImage);
        new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener)
                .withText("邻里帮")
                .withTitle("邻里帮---同城便民服务就上邻里帮")
                .withMedia(image)
                .withTargetUrl(url)
                .share();
        sharePopuWin.dismiss();
    }
    // 用户协议连接
    private void requestAgreementLinks() {
        // Body is a BaseRequest with encryption type 1 wrapping the "[]" literal. The sign query
        // parameter is MD5Util's hash of JSON.toJSONString of that same literal.
        BaseRequest baseReq = new BaseRequest();
        baseReq.setEncryptionType(1);
        Object obj = JSON.toJSON("[]");
        baseReq.setData(obj);
        String md5 = MD5Util.textToLowerMD5U32(JSON.toJSONString("[]"));
        String requestUrl = RequestACT.requestAgreementLinks + "&sign=" + md5;

        HashMap<String, String> parm = new HashMap<>();
        parm.put("request", JSON.toJSONString(baseReq));

        HTTPUtils.post(this, requestUrl, parm, new VolleyListener() {
            @Override
            public void onErrorResponse(VolleyError onErrorResponse) {
                Log.e("onErrorResponse", onErrorResponse.toString());
                Toast.makeText(SetActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                Log.e("onResponse", response);
                //处理返回数据
                JsonResultCode resultCode = gson.fromJson(response, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())) {
                    // On success the link and image used by all later shares are replaced.
                    RequestAgreementLinksData data = gson.fromJson(response, RequestAgreementLinks.class).getData();
                    url = data.getShareLink();
                    urlImage = data.getShareImage();
                } else {
                    ToastUtils.showErrorCode(SetActivity.this, resultCode);
                }

            }
        });

    }

    private void bunShareWeixinHaoyou() {//分享微信好友

        Log.e("SharePopuWin","btn_share_weixinhaoyou");
        // Builds the image from the current urlImage and shares to a WeChat friend with the
        // current url.
        UMImage image = new UMImage(this, urlImage);
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener)
                .withTitle("邻里帮")
                .withText("邻里帮---同城便民服务就上邻里帮")
                .withMedia(image)
                .withTargetUrl(url)
                .share();

        sharePopuWin.dismiss();
    }

    /**
     * 判断是否绑定qq
     */
    private void isBindQQ() {
        // A non-empty token leads to the unbind confirmation; otherwise the bind confirmation is
        // shown.
        if (qqToken != null && qqToken.length() > 0) {
            showBingQQDialog();
        } else {
            showIsBdingQQDialog();

        }
    }

    /**
     * 请求我的数据
     */
    private void requestMyData() {
        // Fetches user info again after an unbind, so that userData, the tokens and both labels
        // reflect the server state.
        BaseRequest request = new BaseRequest();
        HTTPUtils.requesDataAES(this, request, RequestACT.requestUserInfo, new Response.Listener<String>() {
            @Override
            public void onResponse(String strResponse) {
                JsonResultCode resultCode = application.getGson().fromJson(strResponse, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())) {
                    RequestUserInfo requestUserInfo = application.getGson().fromJson(strResponse, RequestUserInfo.class);
                    userData = requestUserInfo.getData();
                    initIsBindUI(userData);
                } else {
                    ToastUtils.showErrorCode(SetActivity.this, resultCode);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("requestMyData", "onErrorResponse" + volleyError.toString());
            }
        });
    }

    /**
     * 解绑QQ或微信
     */
    private void unBindQQORWeixin(String unBind) {
        // The type is one of the RequestDataArray unbind constants, chosen by the dialog that
        // calls this method.
        UnbindSocialAccount unbindSocialAccount = new UnbindSocialAccount();
        unbindSocialAccount.setType(unBind);
        HTTPUtils.requesDataAES(this, unbindSocialAccount, RequestACT.requestUnbindSocialAccount, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("SetActivity", "onResponse" + response);
                JsonResultCode resultCode = gson.fromJson(response, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())) {
                    ToastUtils.show(SetActivity.this,"解绑成功");
                    //请求个人信息
                    requestMyData();
                    // Local tokens change only when requestMyData returns, so a tap before then
                    // still opens the unbind dialog.
                    application.getMyFragment().initIsLoin();

                } else {
                    ToastUtils.showErrorCode(SetActivity.this, resultCode);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("SetActivity", "onErrorResponse" + error.toString());
            }
        });
    }

    /**
     * Confirmation before unbinding QQ; the positive button sends the unbind request.
     */
    private void showBingQQDialog() {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("是否解绑QQ？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        unBindQQORWeixin(RequestDataArray.unBindQQ);
                        dialog.dismiss();
                        //解绑QQ
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();

    }


    /**
     * Same confirmation flow as for QQ, but for WeChat.
     */
    private void showBingWinxinDialog() {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("是否解绑微信？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        unBindQQORWeixin(RequestDataArray.unBindWeixin);
                        dialog.dismiss();
                        //解绑微信

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();

    }

    /**
     * 判断是否绑定微信
     */
    private void isBindWeinxin() {
        // Picks the WeChat unbind dialog or the bind dialog by token, as isBindQQ does for QQ.
        if (weixingToken != null && weixingToken.length() > 0) {
            showBingWinxinDialog();
        } else {
            showIsBdingWeixingDialog();
        }
    }

    /**
     * 收货地址
     */
    private void shippingAddress() {
        // Opens the shipping address screen through UIHelper.
        UIHelper.showShippingAddiess(SetActivity.this);
    }

    /**
     * 点击退出登录
     */
    private void btnExit() {
        // Clears the login state, broadcasts the change so other screens can react, then closes
        // this screen.
        application.setIsLogin(false, "null", "null");
        application.sendBroadcastLogon();
        finish();
    }

    /**
     * If write permission is missing, asks for it and shows a toast. Otherwise the update dialog
     * opens only when isVersionUptoData is true, so a tap while up to date does nothing.
     */
    public void uptodaVersion() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0);

        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0);
            ToastUtils.show("请开启文件读写权限");
        } else {
            if (isVersionUptoData) {
                showMyDialog();
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to UMShareAPI, without which the OAuth and share callbacks do not fire
        // after the platform screen returns.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    private void bindWeixing(){
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
        // Starts WeChat OAuth; umAuthListener receives the outcome.
        mShareAPI.doOauthVerify(this, platform, umAuthListener);
    }
    private void bindQQ(){
        SHARE_MEDIA platform = SHARE_MEDIA.QQ;
        // Starts QQ OAuth; umAuthListener receives the outcome.
        mShareAPI.doOauthVerify(this, platform, umAuthListener);
    }
    /**
     * 第三方账号绑定
     */
    private void thirdPartLogin(final SHARE_MEDIA platform, final String access_token, String uid) {
        // Sends the OAuth token and user id to the server. Only QQ and WeChat set a type; for
        // other platforms the type stays at its default.
        RequestThirdPartLogin thirdPartLogin = new RequestThirdPartLogin();
        thirdPartLogin.setThirdPartToken(access_token);
        thirdPartLogin.setThirdPartUserId(uid);
        if (SHARE_MEDIA.QQ.equals(platform)) {
            thirdPartLogin.setType(IConstant.thirdPartLoginQQ);
        } else if (SHARE_MEDIA.WEIXIN.equals(platform)) {
            thirdPartLogin.setType(IConstant.thirdPartLoginWeixin);
        }
        HTTPUtils.requestPostMD5(SetActivity.this, thirdPartLogin, RequestACT.requestThirdPartBind, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JsonResultCode jsonResultCode = gson.fromJson(response, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
                    //绑定成功，更新绑定状态
                    if (SHARE_MEDIA.QQ.equals(platform)) {
                        mTvBindQQ.setText("已绑定");
                        qqToken = access_token;
                    } else if (SHARE_MEDIA.WEIXIN.equals(platform)) {
                        weixingToken = access_token;
                        mTvBindWeixin.setText("已绑定");
                    }
                    application.getMyFragment().initIsLoin();
                } else {
                    ToastUtils.showErrorCode(SetActivity.this, jsonResultCode);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(SetActivity.this, "登录失败");
            }
        });
    }
    /**
     * QQ supplies its user id under "uid", while WeChat's id is read from "unionid"; both are
     * passed to thirdPartLogin with the access token.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (SHARE_MEDIA.QQ.equals(platform)) {
                String access_token = data.get("access_token");
                String uid = data.get("uid");
                thirdPartLogin(platform, access_token, uid);
            } else if (SHARE_MEDIA.WEIXIN.equals(platform)) {
                String access_token = data.get("access_token");
                String uid = data.get("unionid");
                thirdPartLogin(platform, access_token, uid);
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "取消授权", Toast.LENGTH_SHORT).show();
        }

    };
    //友盟分享监听
    private UMShareListener umShareListener = new UMShareListener() {
        // A WeChat favorite is told apart by the platform enum name and gets a saved-to-favorites
        // message instead of the shared message.
        @Override
        public void onResult(SHARE_MEDIA platform) {

            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(SetActivity.this, " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(SetActivity.this, " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(SetActivity.this, " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(SetActivity.this, " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };
}
