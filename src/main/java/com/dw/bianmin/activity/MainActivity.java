/*
 * Hosts the three tabs 首页, 商家 and 我的 as fragments in one container, shows the guide pager on first
 * open, asks for one location fix and can check the server for a newer version. showTab creates
 * each tab's fragment lazily, then hides or shows it afterwards. The fragments array and
 * currentTab are written to the saved state and read back in onCreate, so a recreated activity
 * reuses the restored fragments instead of adding new ones. The location fix is kept in a static
 * field that other classes read through getAMapLocation, and it is also saved through SPUtils.
 */
package com.dw.bianmin.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.volley.Response;
import com.dw.bianmin.R;
import com.dw.bianmin.activity.my.SetActivity;
import com.dw.bianmin.adapter.WelcomeAdapter;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.fragment.BusinessFragment;
import com.dw.bianmin.fragment.HomeFragment;
import com.dw.bianmin.fragment.MyFragment;
import com.dw.bianmin.utils.DownloadUtils;
import com.dw.bianmin.utils.FragmentTools;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestVersion;
import com.dw.bianmin.utils.Gson.RequestVersionData;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.SPUtils;
import com.dw.bianmin.utils.requestData.RequestVersionCode;

/**
 * The launcher: the tabs 首页, 商家 and 我的, the first-open guide, the device location and the
 * update check.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so the fix outlives this activity instance and can be read without a reference to
     * it; only a fix whose error code is 0 replaces it.
     */
    private static AMapLocation aMapLocation;

    private AMapLocationClient locationClient;
    /**
     * Index 0 is HomeFragment, 1 BusinessFragment and 2 MyFragment; each entry is null until its
     * tab is first shown.
     */
    private final Fragment[] fragments = new Fragment[3];
    private TextView[] tabs;
    /**
     * -1 means no tab has been shown yet, so the first showTab call has nothing to hide.
     */
    private int currentTab = -1;

    /**
     * The last fix of the device, or null before the first one.
     */
    public static AMapLocation getAMapLocation() {
        return aMapLocation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{(TextView) findViewById(R.id.tv_main_home),
                (TextView) findViewById(R.id.tv_main_business), (TextView) findViewById(R.id.tv_main_my)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // Restored fragments must be put back before showTab runs, or it would create and add a
        // second fragment for the same tab.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = fm.getFragment(savedInstanceState, "tab" + i);
            }
            currentTab = savedInstanceState.getInt("currentTab", -1);
        }
        // The isLogn extra opens the 我的 tab (index 2); without it the activity opens on 首页.
        showTab(getIntent().getBooleanExtra("isLogn", false) ? 2 : 0);
        if (SPUtils.getIsOnePpen(this)) {
            showWelcome();
        }
        startLocation();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // For an instance that is already running, the extra arrives here instead of through
        // onCreate; without it the current tab is kept.
        if (intent.getBooleanExtra("isLogn", false)) {
            showTab(2);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] != null) {
                // Only tabs that have been shown have a fragment to save; onCreate reads the same
                // "tab"+i keys back.
                fm.putFragment(outState, "tab" + i, fragments[i]);
            }
        }
        outState.putInt("currentTab", currentTab);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_main_home:
                showTab(0);
                break;
            case R.id.tv_main_business:
                showTab(1);
                break;
            case R.id.tv_main_my:
                showTab(2);
                break;
            case R.id.btn_welcome_home:
                // Leaving the guide saves a flag through SPUtils before hiding the pager and this
                // button.
                SPUtils.SpSaveIsOneOpenModeKey(this);
                findViewById(R.id.vp_welcome).setVisibility(View.GONE);
                v.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows one tab; each fragment is added the first time its tab is shown and kept after.
     */
    private void showTab(int index) {
        for (int i = 0; i < tabs.length; i++) {
            // Colours are reset for every tab on each call, even when the tab is already current,
            // so the highlighted tab always matches index.
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.tv_lvse : R.color.tv_one));
        }
        if (index == currentTab) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        if (currentTab >= 0) {
            // The fragment being left is hidden, not removed, so its views and state are kept for
            // when its tab returns.
            fm.beginTransaction().hide(fragments[currentTab]).commit();
        }
        if (fragments[index] == null) {
            // Example: the first tap on 商家 with currentTab 0 hides HomeFragment, creates
            // BusinessFragment, adds it to fl_main and sets currentTab to 1.
            fragments[index] = index == 0 ? new HomeFragment() : index == 1 ? new BusinessFragment() : new MyFragment();
            FragmentTools.addFragment(fm, R.id.fl_main, fragments[index]);
        } else {
            fm.beginTransaction().show(fragments[index]).commit();
        }
        currentTab = index;
    }

    private void showWelcome() {
        ViewPager pager = (ViewPager) findViewById(R.id.vp_welcome);
        WelcomeAdapter adapter = new WelcomeAdapter(getSupportFragmentManager());
        View btnHome = findViewById(R.id.btn_welcome_home);
        btnHome.setOnClickListener(this);
        btnHome.setVisibility(View.VISIBLE);
        pager.setAdapter(adapter);
        pager.setVisibility(View.VISIBLE);
    }

    private void startLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Once-location mode: the client stops after one fix.
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // A failed fix (non-zero error code) leaves the previous fix and the saved values
                // untouched.
                if (location != null && location.getErrorCode() == 0) {
                    aMapLocation = location;
                    SPUtils.SPSaveLongitudeAndDimensions(MainActivity.this, location.getLongitude(), location.getLatitude(),
                            location.getAddress(), location.getProvince(), location.getCity(), location.getDistrict(),
                            location.getAdCode());
                }
            }
        });
        locationClient.startLocation();
    }

    /**
     * Asks the server for the newest version and offers the update when it is newer than this one.
     */
    public void requestVersionCode() {
        RequestVersionCode requestVersionCode = new RequestVersionCode();
        requestVersionCode.setOs(IConstant.VersionUpdteAndroid);
        HTTPUtils.requestPostMD5(this, requestVersionCode, RequestACT.requestVersionUpdate, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JsonResultCode jsonResultCode = gson.fromJson(response, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
                    RequestVersionData versionData = gson.fromJson(response, RequestVersion.class).getData();
                    // Newer means a strictly larger version code: server 12 against installed 11
                    // offers the update, while an equal code does not. Integer.valueOf throws if
                    // the installed code string is not a number.
                    if (versionData != null && versionData.getVersionCode()
                            > Integer.valueOf(SetActivity.getCurrentVersionCode(MainActivity.this))) {
                        showUpdateDialog(versionData);
                    }
                }
            }
        }, null);
    }

    private void showUpdateDialog(final RequestVersionData versionData) {
        final Dialog dialog = new Dialog(this);
        // Not cancelable, so the back key does not close it; only one of its two buttons does.
        dialog.setCancelable(false);
        dialog.setTitle("发现新版本");
        View view = getLayoutInflater().inflate(R.layout.dialog_updated_version_item, null);
        ((TextView) view.findViewById(R.id.textView1)).setText(versionData.getContent());
        view.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the download with its notification starts,
                // passing IConstant.APATH_APK and the notification text.
                dialog.dismiss();
                DownloadUtils.getInstance().downloadfileWithNotifycation(versionData.getDownloadUrl(), IConstant.APATH_APK, mContext, "正在更新apk");
            }
        });
        view.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client created in startLocation, which onCreate always calls.
        locationClient.onDestroy();
    }
}
