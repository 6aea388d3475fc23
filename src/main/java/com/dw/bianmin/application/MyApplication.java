/*
 * Process-wide state. onCreate stores the static instance, restores the login flag, token, key and
 * region from SPUtils, then starts Volley, the image loader, push and the share-platform config.
 * setIsLogin writes both the fields and the preferences so the two stay in step. The location
 * getters read the preferences on each call and keep nothing in memory. Screens are held only
 * through WeakReference, while the tab fragments are held strongly until a setter replaces them.
 */
package com.dw.bianmin.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import cn.jpush.android.api.JPushInterface;

import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.activity.my.LoginUserActivity;
import com.dw.bianmin.activity.goodsOrder.OrderSuccessctivity;
import com.dw.bianmin.fragment.BusinessFragment;
import com.dw.bianmin.fragment.HomeFragment;
import com.dw.bianmin.fragment.MyFragment;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.SPUtils;
import com.dw.bianmin.Volley.MyVolley;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.socialize.PlatformConfig;

import java.lang.ref.WeakReference;

/**
 * The app: session (token, AES key, login state, all kept in SharedPreferences), chosen region,
 * device location, and the three tab fragments that other screens refresh.
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate; getInstance returns null before the Application's onCreate has run.
     */
    private static MyApplication instance;

    private String token;
    private String key;
    private boolean isLogin;
    private String regionId;
    private String regionName;
    /**
     * One Gson for the whole app, handed out by getGson.
     */
    private Gson gson = new Gson();

    private HomeFragment homeFragment;
    private BusinessFragment businessFragment;
    private MyFragment myFragment;

    /** The last screen that asked for a login; it is reloaded once a password login succeeds. */
    private WeakReference<Activity> lognSuccessActivity;
    /**
     * Weak, so holding these does not keep a closed screen in memory.
     */
    private WeakReference<LoginUserActivity> loginActivity;
    private WeakReference<OrderSuccessctivity> orderSuccess;
    /** What a WeChat payment was for: 1 goods order, 2 bianmin order, 3 trip. */
    private int iwxapiType;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code run by the library init calls below can already reach getInstance.
        instance = this;
        // Restores the session saved by the last setIsLogin, so a restart keeps the user logged
        // in.
        isLogin = SPUtils.getIsOneLogn(this);
        token = SPUtils.getSPToken(this);
        key = SPUtils.getSPKey(this);
        spAreaRegionId();

        MyVolley.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        JPushInterface.init(this);
        PlatformConfig.setWeixin(IConstant.APP_ID, "");
        PlatformConfig.setQQZone("", "");
    }

    public String getToken() {
        return token;
    }

    public String getKey() {
        return key;
    }

    public boolean getIsLogin() {
        return isLogin;
    }

    /**
     * The fields change first and are then persisted, so the next onCreate reads back this same
     * session.
     */
    public void setIsLogin(boolean isLogin, String token, String key) {
        this.isLogin = isLogin;
        this.token = token;
        this.key = key;
        SPUtils.saveIsOneLogn(this, isLogin);
        SPUtils.saveSPTokenAndKey(this, token, key);
    }

    /**
     * Tells the screens that the login state changed.
     */
    public void sendBroadcastLogon() {
        // setPackage limits delivery to receivers inside this app.
        sendBroadcast(new Intent(IConstant.intentActionLogin).setPackage(getPackageName()));
    }

    public void addLognSuccessAD(Activity activity) {
        lognSuccessActivity = new WeakReference<>(activity);
    }

    public void showLognSuccessAD() {
        // The reference is null if no screen registered, and get() is null once that screen was
        // collected.
        Activity activity = lognSuccessActivity == null ? null : lognSuccessActivity.get();
        // Only a live screen that is neither the main screen nor the login screen is rebuilt;
        // recreate() runs its lifecycle again so it reloads under the new session.
        if (activity != null && !activity.isFinishing() && !(activity instanceof MainActivity)
                && !(activity instanceof LoginUserActivity)) {
            activity.recreate();
        }
    }

    public void saveLoginActivity(LoginUserActivity loginActivity) {
        this.loginActivity = new WeakReference<>(loginActivity);
    }

    public void setOrderSuccess(OrderSuccessctivity orderSuccess) {
        this.orderSuccess = new WeakReference<>(orderSuccess);
    }

    public void setIWXAPITYPE(int iwxapiType) {
        this.iwxapiType = iwxapiType;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    /**
     * Reloads the region from SharedPreferences after a screen saved a new one.
     */
    public void spAreaRegionId() {
        // Both values are read again, so a region saved to the preferences by another screen takes
        // effect here.
        regionId = SPUtils.getRegionId(this);
        regionName = SPUtils.getRegionName(this);
    }

    public double getLongitude() {
        // Read from the preferences on each call, so it is the last saved value.
        return SPUtils.getLongitude(this);
    }

    /** The latitude. */
    public double getDimensions() {
        return SPUtils.getDimensions(this);
    }

    public String getProvince() {
        return SPUtils.getProvice(this);
    }

    public String getCity() {
        return SPUtils.getCity(this);
    }

    public String getArea() {
        return SPUtils.getArea(this);
    }

    public String getAddress() {
        return SPUtils.getAddress(this);
    }

    public String getCurrentVersion() {
        try {
            // versionName comes from the installed package. A failed lookup gives an empty string
            // instead of an exception.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public Gson getGson() {
        return gson;
    }

    public HomeFragment getHomeFragment() {
        return homeFragment;
    }

    public void setHomeFragment(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public BusinessFragment getBusinessFragment() {
        return businessFragment;
    }

    public void setBusinessFragment(BusinessFragment businessFragment) {
        this.businessFragment = businessFragment;
    }

    public MyFragment getMyFragment() {
        return myFragment;
    }

    public void setMyFragment(MyFragment myFragment) {
        this.myFragment = myFragment;
    }
}
