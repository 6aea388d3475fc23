/*
 * Shows one trip plan's details on a panel over an AMap map, with markers at its start and end
 * points. onCreate binds the views, connects the map, starts the AMap location client and then
 * takes a planId from the intent's serialized trip data. It posts that planId with the region id
 * to the server. A successful reply fills the driver, car, address and price fields, centres the
 * camera on the start point and places the markers. It also enables booking only when the plan
 * status is "1". Taps route through onClick to finishing, opening booking details or a
 * call-the-driver dialog, and the MapView and location client follow the activity lifecycle.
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
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestTravelPlanInfo;
import com.dw.bianmin.utils.Gson.RequestTripDataList;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.UilDownloaderImage;
import com.dw.bianmin.utils.Utils;
import com.dw.bianmin.utils.requestData.TripList;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The activity implements the three AMap listener interfaces so that setUpMap can register the
 * activity itself for map clicks, long clicks and camera changes.
 */
public class BookingPathAmapGpsAreaActivity extends BaseActivity implements AMap.OnMapClickListener
        ,AMap.OnMapLongClickListener
        ,AMap.OnCameraChangeListener{

    /**
     * Obtained once from mapView in initUI. Every marker and camera call goes through it, so it
     * must be set before chuangUI runs.
     */
    private AMap aMap;
    @Bind(R.id.mapView)
    MapView mapView;
    /**
     * marker3 holds the start-point marker and marker holds the end-point marker. Both are
     * replaced each time addMarkersToMap runs.
     */
    private Marker marker,marker3;
    private MarkerOptions markerOption;


    @Bind(R.id.activity_amap_gps_area)
    LinearLayout activityAmapGpsArea;
    @Bind(R.id.btnTripPhoto)
    ImageView btnTripPhoto;
    @Bind(R.id.btnTripGPS)
    ImageView btnTripGPS;

    @Bind(R.id.tvCarNo)
    TextView tvCarNo;
    @Bind(R.id.tvCarColor)
    TextView tvCarColor;
    @Bind(R.id.tvUpCradAddress)
    TextView tvUpCradAddress;
    @Bind(R.id.tvEndCradAddress)
    TextView tvEndCradAddress;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.im_logo)
    CircleImageView imLogo;
    @Bind(R.id.im_sex)
    ImageView imSex;
    @Bind(R.id.tap_text)
    TextView tapText;
    @Bind(R.id.camera_text)
    TextView cameraText;
    @Bind(R.id.btn_review)
    Button btnReview;
    @Bind(R.id.relativeLayout4)
    RelativeLayout relativeLayout4;
    @Bind(R.id.imLeftTitle)
    TextView imLeftTitle;
    @Bind(R.id.tv_planStatus)
    TextView tv_planStatus;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.imIsShowBack)
    ImageView imIsShowBack;
    @Bind(R.id.btn_qrcode)
    LinearLayout btnQrcode;
    @Bind(R.id.btn_booking)
    Button btnBooking;

    /**
     * Copied from the intent's trip data in initData. It is sent as the key of the plan request
     * and passed on when booking.
     */
    private String planId;
    @Bind(R.id.ll_trip_data)
    LinearLayout ll_trip_data;

    private String orderNo = "";
    private String orderId = "";
    /**
     * Set only by chuangUI from the server reply, not from the intent. The call-driver dialog
     * reads the mobile number from it.
     */
    private RequestTripDataList triporderDetailData;
    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;

    /**
     * Replaced by the result of getDefaultOption in initLocation before the client uses it.
     */
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    private AMapLocationClient locationClient = null;





    /**
     * Latitude and longitude from the platform LocationManager listener built in getLoc, kept
     * apart from AMap location results.
     */
    double lat;
    double  lon;






    /**
     * The order of these steps matters. Views must be bound before initUI reads mapView, and the
     * MapView must receive onCreate with the saved state before its map is used. initLocation must
     * create locationClient before initAmapLocate starts it. initData runs last so that the reply
     * draws on a ready map.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amap_gps_area_booking_path);
        ButterKnife.bind(this);

        // Resolves the same id ButterKnife already bound, so mapView stays the same view.
        mapView = (MapView)findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);


        initUI();
        initLocation(); //初始化定位
        initAmapLocate();

        //手机GPS
        getLoc();

        initData();
    }

    /**
     * Uses the intent's trip data only for its planId. The local variable shadows the field, and
     * the field stays null until a server reply arrives. With no such extra, nothing is requested
     * and the screen keeps its initial state.
     */
    private void initData() {
        RequestTripDataList triporderDetailData = (RequestTripDataList)getIntent().getSerializableExtra(IConstant.intentTripDetailData);
        if(triporderDetailData!=null){
            planId = triporderDetailData.getPlanId();
            requestMyOrderInfo();
        }

    }

    /**
     * Posts the region id and planId as a TripList through HTTPUtils.requestPostMD5. The trip
     * panel is made INVISIBLE, keeping its layout space, until a successful reply is drawn. The
     * progress dialog is dismissed on success, on an error code and on a network failure alike.
     */
    private void requestMyOrderInfo() {
        showDialog();
        TripList tripList = new TripList();
        tripList.setRegionId(application.getRegionId());
        tripList.setPlanId(planId);

        ll_trip_data.setVisibility(View.INVISIBLE);
        HTTPUtils.requestPostMD5(BookingPathAmapGpsAreaActivity.this, tripList, RequestACT.requestTravelPlanInfo, new Response.Listener<String>() {
            @Override
            public void onResponse(String res) {
                // The body is parsed twice. It is first read as JsonResultCode to compare its
                // result code with the success constant, and only on success read again as
                // RequestTravelPlanInfo to pull out the trip data.
                JsonResultCode jsonResultCode = gson.fromJson(res, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
                    RequestTripDataList triporderDetailData = gson.fromJson(res, RequestTravelPlanInfo.class).getData();
                    chuangUI(triporderDetailData);
                }else {
                    ToastUtils.showErrorCode(BookingPathAmapGpsAreaActivity.this, jsonResultCode);
                }
                dismissDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network failure is only printed. The panel stays invisible and no toast is
                // shown.
                System.out.println(volleyError.getMessage());
                dismissDialog();
            }
        });
    }


    /**
     * Coordinates arrive as strings and are parsed with Double.valueOf, so a non-numeric value
     * throws NumberFormatException and a null one throws NullPointerException. Clearing the map
     * first removes markers from any earlier load, so a repeated reply leaves one start marker and
     * one end marker.
     */
    private void addMarkersToMap(RequestTripDataList triporderDetailData) {

        LatLng latlng3 = new LatLng(Double.valueOf(triporderDetailData.getStartPlaceLat()), Double.valueOf(triporderDetailData.getStartPlaceLng()));
        LatLng latlng = new LatLng(Double.valueOf(triporderDetailData.getEndPlaceLat()), Double.valueOf(triporderDetailData.getEndPlaceLng()));

        if(aMap!=null) {
            aMap.clear();//清除地图上原有的marker
        }

        marker3 = aMap.addMarker(new MarkerOptions().position(latlng3).
                icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_start_area)));


        marker = aMap.addMarker(new MarkerOptions().position(latlng).
                icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_end_area)));


    }

    private void changeCamera(CameraUpdate update) {
        aMap.moveCamera(update);
    }

    /**
     * The MapView must follow the activity lifecycle, so onResume, onPause, onSaveInstanceState
     * and onDestroy each forward to it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Destroying the client also ends the 2-second location updates started in initAmapLocate.
        locationClient.onDestroy();
    }


    /**
     * The null check lets listener registration happen a single time, even if initUI ran again.
     */
    private void initUI() {

        tvTopTitle.setText("车次详情");

        if(aMap==null){
            aMap = mapView.getMap();
            setUpMap();     //针对地图的设定
        }

    }


    private void setUpMap() {
        // 设置点击地图事件监听器
        aMap.setOnMapClickListener(this);
        // 设置长按地图事件监听器
        aMap.setOnMapLongClickListener(this);
        // 设置可视范围变化事件的监听器
        aMap.setOnCameraChangeListener(this);
    }

    /**
     * Fires on every camera movement, including the jump made by moveToNowAmapGPS. It logs the new
     * centre point.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // 可视范围变化时调用此方法
        LatLng target = cameraPosition.target;

        System.out.println("onCameraChange:="+target.latitude+"jinjin------"+target.longitude);
        CoordinateConverter converter = new CoordinateConverter(this);
        converter.isAMapDataAvailable(target.latitude, target.longitude);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    @Override
    public void onMapClick(LatLng latLng) {
        System.out.println("onMapClick:="+latLng);
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        System.out.println("onMapLongClick:="+latLng);
    }

    /**
     * Gives the client the application context, which outlives the activity. This must run before
     * initAmapLocate, which uses locationClient.
     */
    private void initLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 默认的定位参数
     *
     */
    private AMapLocationClientOption getDefaultOption(){
        // Device_Sensors mode locates from the device's own GPS. With one-time location off, the
        // client keeps reporting every 2000 ms until it is destroyed.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);// 设置定位模式为仅设备模式
        mOption.setGpsFirst(false);// 设置是否gps优先
        mOption.setHttpTimeOut(30000);// 设置网络请求超时时间
        mOption.setInterval(2000);// 设置定位间隔
        mOption.setNeedAddress(true);// 设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);// 设置是否单次定位

        return mOption;
    }

   /**
    * The option applied here is the locationOption field, which initLocation set from getDefaultOption.
    * Updates go to locationListener until the client is stopped.
    */
   private void initAmapLocate(){
       // locationClient must already exist, so onCreate calls initLocation first; otherwise it is
       // null here and this call throws NullPointerException.
       locationClient.setLocationOption(locationOption);
       // 启动定位
       locationClient.startLocation();
    }

    /**
     * Moves the camera instantly, without animation, to the given point at zoom level 13. chuangUI
     * passes the trip's start coordinates here.
     */
    public void moveToNowAmapGPS(double pos_Latitue,double pos_Longitude) {
        MainActivity.getAMapLocation();
        LatLng NOWAMAPGPS = new LatLng(pos_Latitue, pos_Longitude);

        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(NOWAMAPGPS, 13));

    }





    /**
     * Fills the trip panel from a successful reply and keeps the data in triporderDetailData for
     * the call dialog. The panel is made visible before the null check, so a reply with null data
     * shows the panel with its fields unchanged.
     */
    private void chuangUI(RequestTripDataList _triporderDetailData) {
        ll_trip_data.setVisibility(View.VISIBLE);
        triporderDetailData = _triporderDetailData;
        if(triporderDetailData!=null){
            dismissDialog();
            tvName.setText(triporderDetailData.getRealName());
            // Gender "0" and "1" select the two sex icons. Any other value leaves the image's
            // background as it was.
            if("0".equals(triporderDetailData.getGender())){
                imSex.setBackground(this.getResources().getDrawable(R.drawable.icon_trip_sex_nv));
            }else if("1".equals(triporderDetailData.getGender())){
                imSex.setBackground(this.getResources().getDrawable(R.drawable.icon_trip_sex_nan));
            }

            tvCarNo.setText(triporderDetailData.getCarNo());
            // Colour and brand are joined with " . "; for example, colour white and brand X give
            // "white . X". A missing value appears as the text null.
            tvCarColor.setText(triporderDetailData.getCarColor()+" . "+triporderDetailData.getCarBrand());
            UilDownloaderImage.downLoaderImageNoDisplayerHead(triporderDetailData.getAvatarUrl(),imLogo);

            tvUpCradAddress.setText(triporderDetailData.getStartPlace());
            tvEndCradAddress.setText(triporderDetailData .getEndPlace());
            // For example, a price of 25 shows as 支付金额:25元.
            tvPrice.setText("支付金额:"+triporderDetailData.getPrice()+"元");

            // The start coordinates centre the camera before the markers are added.
            // addMarkersToMap parses the same strings again.
            double pos_Latitue = Double.valueOf(triporderDetailData.getStartPlaceLat());
            double pos_Longitude = Double.valueOf(triporderDetailData.getStartPlaceLng());

            moveToNowAmapGPS(pos_Latitue, pos_Longitude);


            addMarkersToMap(triporderDetailData);

            // The flag is reset before the status check so that only status "1" enables booking.
            // For example, status "1" with a rest number of 3 turns the button green, shows 剩余 3 座
            // and sets the flag. Statuses "2" to "4" only change the status text, and any other
            // status leaves that text untouched.
            isCanButton = false;
            if("1".equals(triporderDetailData.getPlanStatus())){
                btnBooking.setBackgroundColor(getResources().getColor(R.color.tv_lvse));
                tv_planStatus.setText("剩余 "+triporderDetailData.getRestNumber()+" 座");
                isCanButton = true;
            }else if("2".equals(triporderDetailData.getPlanStatus())){
                tv_planStatus.setText("已满员");
            }else if("3".equals(triporderDetailData.getPlanStatus())){
                tv_planStatus.setText("已发车");
            }else if("4".equals(triporderDetailData.getPlanStatus())){
                tv_planStatus.setText("已结束");
            }
        }
    }





   /**
    * Receives the AMap client's updates every 2 seconds. A null location shows a failure toast.
    */
   AMapLocationListener locationListener = new AMapLocationListener(){
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            //位置处理
            if (aMapLocation != null) {
                double longitude;
                double latitude;

                //获取经纬度

                longitude = aMapLocation.getLongitude();//获取经度

                latitude = aMapLocation.getLatitude();//获取纬度
            }else{
                ToastUtils.show("定位失败");
            }
        }
    };


    /**
     * Asks the platform LocationManager for the best enabled provider that offers fine accuracy at
     * low power, with cost allowed and no altitude or bearing. getBestProvider returns null when
     * no enabled provider fits these criteria.
     */
    public void getLoc(){
        //Acquire a reference to the system Location Manager
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);    //低耗

        String provider = locationManager.getBestProvider(criteria, true);   //获取最佳定位提供者

        // Define a listener that responds to location updates
        LocationListener locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // When this listener receives a fix, it copies the latitude and longitude into the
                // lat and lon fields and logs both.
                lat = location.getLatitude();      //获取纬度
                lon = location.getLongitude();     //获取经度

                Log.e("android_lat",String.valueOf(lat));
                Log.e("android_lon",String.valueOf(lon));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {

            }
        };
    }


    /**
     * Gates booking. It stays false until chuangUI sees plan status "1", and btn_booking does
     * nothing while it is false.
     */
    private boolean isCanButton = false;


    /**
     * Opens the trip search detail for the current planId through UIHelper. A tap before the plan
     * has loaded is ignored.
     */
    private void btn_booking(){
        if(isCanButton){
            UIHelper.TripSearchDetail(this, planId);
        }
    }

    /**
     * When the flag is true, shows a confirmation dialog for calling the driver; onClick always
     * passes true. Confirming dials the mobile number from triporderDetailData, which chuangUI
     * sets, and the negative button only closes the dialog.
     */
    private void btnTripPhoto(boolean isCanTripPhoto) {
        if(isCanTripPhoto){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("是否拨打司机电话:");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //拨打电话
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
            builder.create().show();

        }
    }

    /**
     * Starts ACTION_CALL with a tel: URI built from the number, which places the call directly
     * instead of opening the dialer. A null number does nothing, and the call starts only when
     * Utils.isHavePhone reports true. Any exception is swallowed, for example a SecurityException
     * when the call permission is missing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void callNum(String phoneNum) {

        try {
            if (phoneNum != null) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                if(Utils.isHavePhone(BookingPathAmapGpsAreaActivity.this)){
                    BookingPathAmapGpsAreaActivity.this.startActivity(intent);
                }


            }
        } catch (Exception e) {

        }
    }

    /**
     * Receives every click the view binder forwards. Both back controls finish the activity, and
     * booking and the driver-call button route to their helpers. btnTripGPS, btn_review and
     * btn_qrcode fall through to the default branch with no action.
     */
    @OnClick({R.id.btnBack,R.id.imIsShowBack, R.id.btn_booking, R.id.btnTripPhoto
            , R.id.btnTripGPS, R.id.btn_review, R.id.btn_qrcode
    })
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnBack:
            case R.id.imIsShowBack:
                finish();
                break;
            case R.id.btn_booking:
                btn_booking();
                break;
            case R.id.btnTripPhoto:
                btnTripPhoto(true);
                break;
            default:
                break;
        }

    }


}
