/*
 * Shows an about screen with a title and the app's version. onCreate binds the views and then
 * fills in the version label from the installed package's versionName, and the back button closes
 * the screen.
 */
package com.dw.bianmin.activity.my.set;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dw.bianmin.R;
import com.dw.bianmin.base.BaseActivity;

/*
关于本软件
 */
public class AboutUsActivity extends BaseActivity {
    @Bind(R.id.tv_top_title)
    TextView mTvTopTitle;
    @Bind(R.id.im_AboutUs_Logo)
    ImageView imAboutUsLogo;
    @Bind(R.id.tv_AboutUs_version)
    TextView tvAboutUsVersion;
    @Bind(R.id.tv_AboutUs_jianjie)
    TextView tvAboutUsJianjie;
    @Bind(R.id.tv_AboutUs_jianjie_neirong)
    TextView tvAboutUsJianjieNeirong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        initUI();
    }

    /**
     * Reads versionName from this app's own PackageInfo; info starts as null and is set only if
     * the lookup succeeds.
     */
    private String getCurrentVersion() {
        PackageInfo info = null;
        try {
            PackageManager pm = getPackageManager();
            // Flags 0 asks only for basic package info, which already includes versionName.
            info = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info.versionName;
    }

    //标题初始化
    private void initUI() {
        mTvTopTitle.setText("关于我们");
        //获取当前版本号
        String oldVersionCode = getCurrentVersion();
        // The label puts versionName between a fixed prefix and the suffix 版本.
        tvAboutUsVersion.setText("易民 V"+oldVersionCode+"版本");
    }

    @OnClick(R.id.btnBack)
    public void onClick() {
        finish();
    }
}
