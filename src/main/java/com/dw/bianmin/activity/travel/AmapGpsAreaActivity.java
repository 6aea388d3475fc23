/*
 * Shows one driver's location on an AMap map during a trip, together with a card of that driver's
 * details. onCreate sets up the map and its listeners, starts a continuous device location client,
 * fills the card from the trip detail object in the intent, and then asks the server for the
 * driver's coordinates. A successful reply moves the camera, clears the map and drops a single pin
 * there. The buttons request the position again, offer to call the driver, or close the screen.
 * Each MapView lifecycle callback is forwarded to the map.
 */
package com.dw.bianmin.activity.travel;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.activity.MainActivity;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestTriporderDetail;
import com.dw.bianmin.utils.Gson.RequestTriporderDetailData;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.UilDownloaderImage;
import com.dw.bianmin.utils.Utils;
import com.dw.bianmin.utils.requestData.TripOrderList;

/**
 * 实时定位车主位置:
 */
public class AmapGpsAreaActivity extends BaseActivity implements AMap.OnMapClickListener, AMap.OnMapLongClickListener, AMap.OnCameraChangeListener {

    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;
    @Bind(R.id.tap_text)
    TextView tapText;
    @Bind(R.id.camera_text)
    TextView cameraText;
    @Bind(R.id.mapView)
    MapView mapView;
    @Bind(R.id.im_logo)
    ImageView imLogo;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.im_sex)
    ImageView imSex;
    @Bind(R.id.tvCarNo)
    TextView tvCarNo;
    @Bind(R.id.tvCarColor)
    TextView tvCarColor;
    @Bind(R.id.btnNotifyTripGPS)
    ImageView btnNotifyTripGPS;
    @Bind(R.id.btnTripPhoto)
    ImageView btnTripPhoto;

    /**
     * This stays null until initUI runs. requestPosition checks it before clearing the map and
     * adding the pin.
     */
    private AMap aMap;
    private Marker marker;
    private MarkerOptions markerOption;
    /**
     * Holds the most recently added driver pin. aMap.clear removes the pin from the map but leaves
     * this reference set.
     */
    private Marker marker3;
    private String driverId;
    private RequestTriporderDetailData triporderDetailData;
    /**
     * This is the default position until a successful position reply replaces it. addMarkersToMap
     * always places the pin at whatever value it holds.
     */
    private LatLng latlng = new LatLng(39.917460, 116.396481);  // 默认坐标

    /**
     * initLocation replaces this instance with the one built by getDefaultOption.
     */
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    private AMapLocationClient locationClient = null;
    /**
     * These fields are written only by the framework listener created in getLoc.
     */
    double lat;
    double lon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amap_gps_area);
        // ButterKnife.bind already fills mapView, so the findViewById call that follows assigns
        // the same view again.
        ButterKnife.bind(this);
        /**
         * 设置界面
         */
        mapView = (MapView) findViewById(R.id.mapView);
        // The MapView must receive onCreate before getMap is called in initUI, so this call comes
        // first.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        initUI();
        initLocation();
        initAmapLocate();
        getLoc();
        // initData must run before requestPosition, because it sets the driverId that the request
        // sends.
        initData();
        requestPosition();
    }


    private void initData() {
        // The extra stored under the "driverId" key is the whole trip detail object, not just an
        // id. If the extra is absent, the next line throws a NullPointerException.
        triporderDetailData = (RequestTriporderDetailData) getIntent().getSerializableExtra("driverId");
        driverId = triporderDetailData.getDriverId();

        chuangUI(triporderDetailData);
    }

    private void requestPosition() {
        // The progress dialog is dismissed in both the success and the error callback.
        showDialog();

        TripOrderList orderDetail = new TripOrderList();
        orderDetail.setDriverId(driverId);

        HTTPUtils.requesDataAES(AmapGpsAreaActivity.this, orderDetail, RequestACT.requestPosition, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                dismissDialog();
                // The reply is parsed twice. The first pass reads only the result code, and the
                // full RequestTriporderDetail is parsed only when that code matches the success
                // value.
                JsonResultCode resultCode = gson.fromJson(s, JsonResultCode.class);

                if (RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())) {
                    RequestTriporderDetailData data = gson.fromJson(s, RequestTriporderDetail.class).getData();

                    double longitude = data.getLng();
                    double latitude = data.getLat();

                    // The camera goes straight to the driver at zoom 18 with a 30 degree tilt and
                    // a 30 degree bearing.
                    changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latitude, longitude), 18, 30, 30)));
                    latlng = new LatLng(latitude, longitude);

                    if (aMap != null) {

                        // Clearing first removes the pin from the previous request, so each
                        // refresh leaves exactly one pin on the map.
                        aMap.clear();
                        addMarkersToMap();
                    }

                } else {
                    ToastUtils.showErrorCode(mContext, resultCode);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network error the dialog closes with no message, and the map and latlng
                // stay unchanged.
                dismissDialog();
            }
        });
    }

    private void addMarkersToMap() {
        marker3 = aMap.addMarker(new MarkerOptions()
                .position(latlng)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_card_gps)));
    }

    /**
     * 调用moveCamera来改变可视区域
     */
    private void changeCamera(CameraUpdate update) {
        // moveCamera jumps to the new view at once, without animation.
        aMap.moveCamera(update);

    }

    /**
     * 开启 MapView 的生命周期
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 开启 MapView 的生命周期
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * MapView 的生命周期
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * MapView 的生命周期
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // The location client started in initAmapLocate keeps reporting every 2000 ms until it is
        // destroyed here.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    /**
     * 初始化标题和地图
     */
    private void initUI() {
        tvTopTitle.setText("车主位置");

        // This guard ensures setUpMap registers the three map listeners only once.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    /**
     * 设置事件监听
     */
    private void setUpMap() {
        aMap.setOnMapClickListener(this);
        aMap.setOnMapLongClickListener(this);
        aMap.setOnCameraChangeListener(this);

    }

    /**
     * 可视区域变化完成时触发
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    /**
     * 可视区域改变时触发
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // The camera target is the latitude and longitude at the centre of the view.
        LatLng latLng = cameraPosition.target;
        System.out.println("onCameraChange:=" + latLng.latitude + "jinjin------" + latLng.longitude);

        CoordinateConverter converter = new CoordinateConverter(this);
        converter.isAMapDataAvailable(latLng.latitude, latLng.longitude);
    }

    /**
     * 单击时触发
     */
    @Override
    public void onMapClick(LatLng point) {
        System.out.println("onMapClick:=" + point);
    }


    /**
     * 长按时触发
     */
    @Override
    public void onMapLongClick(LatLng point) {
        System.out.println("onMapLongClick:=" + point);
    }

    /**
     * 获取GPS
     */

    private void initLocation() {
        // Only the listener and option are set here. Location updates begin when initAmapLocate
        // calls startLocation, so this method must run first.
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
    }

    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // The client uses device sensor mode, waits up to 30000 ms on HTTP, updates every 2000 ms,
        // keeps running because onceLocation is false, and asks for an address.
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
        mOption.setGpsFirst(false);
        mOption.setHttpTimeOut(30000);
        mOption.setInterval(2000);
        mOption.setNeedAddress(true);
        mOption.setOnceLocation(false);
        return mOption;
    }


    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            // A null result shows a failure toast. A non-null result only has its coordinates read
            // into locals.
            if (null != loc) {
                double longitude = loc.getLongitude();
                double latitude = loc.getLatitude();
            } else {
                ToastUtils.show("定位失败");
            }
        }
    };


    private void initAmapLocate() {
        // The option set in initLocation is applied again before the continuous updates start.
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    public void moveToNowAmapGPS(double longitude, double dimensions) {

        // This method reads the location kept statically by MainActivity. If that location is
        // null, getLongitude throws before the camera moves to it at zoom 14.
        AMapLocation location = MainActivity.getAMapLocation();
        double longitude1 = location.getLongitude();
        double latitude1 = location.getLatitude();
        LatLng NOWAMAPGPS = new LatLng(latitude1, longitude1);

        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(NOWAMAPGPS, 14));

    }

    private void chuangUI(RequestTriporderDetailData triporderDetailData) {
        // The trip detail is local data, so the card is filled without waiting for the network.
        // Dismissing the dialog here runs before requestPosition shows its own dialog.
        dismissDialog();
        tvName.setText(triporderDetailData.getRealName());
        // A gender of "0" gets the female icon and "1" gets the male icon. Any other value leaves
        // imSex's background unchanged.
        if ("0".equals(triporderDetailData.getGender())) {//性别1:男0:女
            imSex.setBackground(getResources().getDrawable(R.drawable.icon_trip_sex_nv));
        } else if ("1".equals(triporderDetailData.getGender())) {
            imSex.setBackground(getResources().getDrawable(R.drawable.icon_trip_sex_nan));
        }
        tvCarNo.setText(triporderDetailData.getCarNo());

        // The card joins colour and brand with " . ". For example, colour "Red" and brand "X" give
        // "Red . X".
        tvCarColor.setText(triporderDetailData.getCarColor() + " . " + triporderDetailData.getCarBrand());

        UilDownloaderImage.downLoaderImageNoDisplayerHead(triporderDetailData.getAvatarUrl(), imLogo);
    }

    public void getLoc() {
        String contextService = Context.LOCATION_SERVICE;

        LocationManager locationManager = (LocationManager) getSystemService(contextService);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);

        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);

        // Passing true limits the choice to enabled providers. When none is enabled,
        // getBestProvider returns null.
        String provider = locationManager.getBestProvider(criteria, true);

        LocationListener locationListener = new LocationListener() {


            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }

            @Override
            public void onLocationChanged(Location location) {
                // Each reported fix overwrites lat and lon and is logged at error level.
                lat = location.getLatitude();
                lon = location.getLongitude();
                Log.e("android_lat", String.valueOf(lat));
                Log.e("android_lon", String.valueOf(lon));
            }
        };
    }

    @OnClick({R.id.btnNotifyTripGPS, R.id.btnTripPhoto, R.id.btnBack, R.id.imIsShowBack})
    public void onClick(View view) {
        // btnNotifyTripGPS refreshes the driver position, btnTripPhoto opens the call prompt, and
        // both back views close the activity.
        switch (view.getId()) {
            case R.id.btnNotifyTripGPS:
                requestPosition();
                break;
            case R.id.btnTripPhoto:
                btnTripPhoto(true);
                break;
            case R.id.btnBack:
            case R.id.imIsShowBack:
                finish();
                break;

        }
    }

    private void btnTripPhoto(boolean isCanTripPhoto) {

        // The dialog is built only when the flag is true. The flag is not stored anywhere, so
        // every click builds a new dialog.
        if (isCanTripPhoto) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("是否拨打司机电话:");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {

                    // The number is read from the intent's trip detail when the user confirms, not
                    // when the dialog is built.
                    String mobile = triporderDetailData.getMobile();
                    callNum(mobile);

                }
            });

            builder.setNegativeButton("稍后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog ad = builder.create();
            ad.show();

        }
    }

    @TargetApi(23)
    private void callNum(String mobile) {
        try {
            // A null number returns before any intent is built.
            if (mobile == null) return;
            // ACTION_CALL places the call directly instead of opening the dialer, and it starts
            // only when Utils.isHavePhone returns true. Any exception thrown while building or
            // starting the call is caught, and the method then ends without a message.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Utils.isHavePhone(AmapGpsAreaActivity.this)) {
                startActivity(intent);
            }
        } catch (Exception e) {
        }


    }


}
