/*
 * Shows one trip's details and lets the user book seats on it. onCreate binds the views, and
 * initData then takes the trip from the intent, keeps its ids and requests the full detail. On
 * success changeUI fills the summary and route views and appends a marker per intermediate
 * station. The order button runs btnPlaceTheOrder, which checks the count and both places and
 * sends them with the kept ids. On success it opens the home and trip-order screens and closes
 * this one. Both requests show the progress dialog and dismiss it in every response and error
 * callback.
 */
package com.dw.bianmin.activity.travel.trip_old;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.adapter.TripSearchListBaseAdapter;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestTripDataList;
import com.dw.bianmin.utils.Gson.RequestTripDetail;
import com.dw.bianmin.utils.Gson.RequestTripDetailData;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.SetViewUtils;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.requestData.PlaceTheOrder;
import com.dw.bianmin.utils.requestData.TripDetail;

import java.util.List;

public class TripDetailActivity extends BaseActivity {

    @Bind(R.id.layoutTripAfterSite)
    LinearLayout layoutTripAfterSite;
    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;
    @Bind(R.id.tvCarType)
    TextView tvCarType;
    @Bind(R.id.tvStartPlace)
    TextView tvStartPlace;
    @Bind(R.id.tvEndPlace)
    TextView tvEndPlace;
    @Bind(R.id.tvStartTime)
    TextView tvStartTime;
    @Bind(R.id.tvticketCount)
    TextView tvticketCount;
    @Bind(R.id.tvDriveTime)
    TextView tvDriveTime;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvkilometer)
    TextView tvkilometer;
    @Bind(R.id.tvTripStartPlace)
    TextView tvTripStartPlace;
    @Bind(R.id.tvTripStartTime)
    TextView tvTripStartTime;
    @Bind(R.id.tvTripEndPlace)
    TextView tvTripEndPlace;
    @Bind(R.id.tvTripEndTime)
    TextView tvTripEndTime;
    @Bind(R.id.etTicketCount)
    EditText etTicketCount;
    @Bind(R.id.etOnPlace)
    EditText etOnPlace;
    @Bind(R.id.etDownPlace)
    EditText etDownPlace;

    /**
     * Copied from the intent in initData and reused by btnPlaceTheOrder. Both stay null when the
     * intent carries no trip, because no detail request is then made.
     */
    private String regionId;
    private String tripId;


    /**
     * The layout must be set and bound before initData, because the detail reply writes straight
     * into the bound views. The request is asynchronous, so the title set afterwards in initUI is
     * in place before any reply is handled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_detail);
        ButterKnife.bind(this);
        initData();
        initUI();
    }

    private void initUI() {
        tvTopTitle.setText("预约");
    }

    /**
     * Sends a TripDetail request through requestPostMD5. The reply is first read only for its
     * result code, and read a second time as RequestTripDetail when that code equals the success
     * value.
     */
    private void requestTripDetail(String regionId, String tripId) {
        showDialog();
        TripDetail tripDetail = new TripDetail();
        tripDetail.setRegionId(regionId);
        tripDetail.setTripId(tripId);

        HTTPUtils.requestPostMD5(TripDetailActivity.this, tripDetail,
                RequestACT.requestTripDetail, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dismissDialog();
                        JsonResultCode jsonResultCode = gson.fromJson(response, JsonResultCode.class);
                        String resultCode = jsonResultCode.getResultCode();
                        // Any other result code is dropped without a message, leaving the views as
                        // laid out and the dialog closed.
                        if (RequestDataArray.requestIsSuccess.equals(resultCode)) {
                            RequestTripDetailData tripDetailData = gson.fromJson(response, RequestTripDetail.class).getData();
                            changeUI(tripDetailData);
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismissDialog();
                    }
                });

    }

    /**
     * Copies the detail into the views as text. Times pass through TripSearchListBaseAdapter
     * helpers, while kilometres and price get a unit suffix: a kilometre value of 12 reads 12公里
     * and a price of 30 reads 30元.
     */
    private void changeUI(RequestTripDetailData tripDetailData) {
        tvCarType.setText(tripDetailData.getCarType());
        tvStartPlace.setText(tripDetailData.getStartPlace());
        tvEndPlace.setText(tripDetailData.getEndPlace());
        tvStartTime.setText(TripSearchListBaseAdapter.getH_M(tripDetailData.getStartTime()));
        // Shows taken tickets over total tickets; for example, 3 taken and 10 total reads 3/10.
        tvticketCount.setText(tripDetailData.getHadTicketCount() + "/" + tripDetailData.getTicketCount());
        tvDriveTime.setText(TripSearchListBaseAdapter.getAfterH_M(tripDetailData.
                getDriveTime()));
        tvkilometer.setText(tripDetailData.getKilometer() + "公里");

        // The route block repeats the start place, end place and start time from the summary, and
        // adds the arrival time.
        tvTripStartPlace.setText(tripDetailData.getStartPlace());
        tvTripStartTime.setText(TripSearchListBaseAdapter.getH_M(tripDetailData.getStartTime()));
        tvTripEndPlace.setText(tripDetailData.getEndPlace());
        tvTripEndTime.setText(TripSearchListBaseAdapter.getH_M(tripDetailData.getArriveTime()));

        tvPrice.setText(tripDetailData.getPrice() + "元");

        // only the stations between the first and the last one
        List<String> stationNameList = tripDetailData.getStationNameList();
        // Skips index 0 and the last index, so a list of four names adds markers for the second
        // and third, and a list of one or two names adds nothing. Nothing is removed from
        // layoutTripAfterSite first, so a second call would append the stations again.
        for (int i = 0; i < stationNameList.size(); i++) {
            if (i != 0 && i != stationNameList.size() - 1) {
                addTripAfterSite(stationNameList.get(i), "");
            }
        }
    }

    /**
     * Reads the trip chosen on the previous screen from the serializable extra stored under
     * IConstant.intentTripDetailData.
     */
    private void initData() {

        Intent intent = getIntent();
        RequestTripDataList tripData = (RequestTripDataList)
                intent.getSerializableExtra(IConstant.intentTripDetailData);

        // Without that extra the ids stay null, no request is sent, and the detail views keep
        // their layout text.
        if (tripData != null) {
            regionId = tripData.getRegionId();
            tripId = tripData.getTripId();
            requestTripDetail(tripData.getRegionId(), tripData.getTripId());
        }

    }

    /**
     * Appends one station marker to layoutTripAfterSite: a white spacer view, then a vertical
     * column holding an empty view, the marker image, the station name and the time, both texts in
     * white. changeUI always passes an empty time.
     */
    private void addTripAfterSite(String strAfterSiteName, String strAfterSiteTime) {

        View topView = new View(this);
        topView.setBackgroundColor(getResources().getColor(R.color.white));
        layoutTripAfterSite.addView(topView);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        View view = new View(this);
        ImageView imCenter = new ImageView(this);
        imCenter.setImageDrawable(getResources().getDrawable(R.drawable.bg_trip_detail_top_juxing));
        TextView tvAfterSiteName = new TextView(this);
        tvAfterSiteName.setText(strAfterSiteName);
        tvAfterSiteName.setTextColor(getResources().getColor(R.color.white));
        TextView tvAfterSiteTime = new TextView(this);
        tvAfterSiteTime.setText(strAfterSiteTime);
        tvAfterSiteTime.setTextColor(getResources().getColor(R.color.white));

        layout.addView(view);
        layout.addView(imCenter);
        layout.addView(tvAfterSiteName);
        layout.addView(tvAfterSiteTime);

        // Each call therefore adds two children to layoutTripAfterSite: the spacer and this
        // column.
        layoutTripAfterSite.addView(layout);


        // A new SetViewUtils instance is made for each station, and it sizes the spacer, the empty
        // view and both texts after they are already in the layout.
        SetViewUtils setViewUtils = new SetViewUtils(this);
        setViewUtils.setH5M40(topView);
        setViewUtils.setH40(view);
        setViewUtils.setH20(tvAfterSiteName);
        setViewUtils.setH20(tvAfterSiteTime);
    }


    /**
     * Receives taps from the five bound ids. btnBack and imIsShowBack both close the screen,
     * btnPlaceTheOrder starts ordering, and the two choose buttons match no case and have no
     * effect.
     */
    @OnClick({R.id.btnBack, R.id.btnChooseOrigin, R.id.btnChooseDestination
            , R.id.imIsShowBack, R.id.btnPlaceTheOrder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                this.finish();
                break;
            case R.id.imIsShowBack:
                this.finish();
                break;
            case R.id.btnPlaceTheOrder:
                btnPlaceTheOrder();
                break;
        }
    }

    /**
     * Checks in order and stops at the first failure with a toast: a ticket count above zero, then
     * a non-empty boarding place, then a non-empty drop-off place. Only after all three pass is
     * the dialog shown and the order sent.
     */
    private void btnPlaceTheOrder() {
        String ticketCount = etTicketCount.getText().toString().trim();
        int count;
        try {
            // Text that is empty, not a whole number or beyond int range throws
            // NumberFormatException and counts as 0, so both abc and an empty field hit the count
            // check. An entry of -2 parses to -2 and is rejected the same way.
            count = Integer.valueOf(ticketCount);
        } catch (NumberFormatException e) {
            count = 0;
        }
        if (count <= 0) {
            ToastUtils.show("预约人数大于0");
            return;
        }
        String onPlace = etOnPlace.getText().toString().trim();
        if (onPlace.length() <= 0) {
            ToastUtils.show("请输入上车地点");
            return;
        }
        String downPlace = etDownPlace.getText().toString().trim();
        if (downPlace.length() <= 0) {
            ToastUtils.show("请输入下车地点");
            return;
        }

        showDialog();
        PlaceTheOrder placeTheOrder = new PlaceTheOrder();
        placeTheOrder.setRegionId(regionId);
        placeTheOrder.setTripId(tripId);
        placeTheOrder.setGetDownPlace(downPlace);
        placeTheOrder.setGetOnPlace(onPlace);
        // The trimmed text is sent, not the parsed number, so an entry of 05 passes the check as 5
        // but goes out as 05.
        placeTheOrder.setTicketCount(ticketCount);

        // The order goes through requesDataAES, not the requestPostMD5 call used for the detail
        // request.
        HTTPUtils.requesDataAES(this, placeTheOrder, RequestACT.requestAddTriporder,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dismissDialog();
                        JsonResultCode jsonResultCode = gson.fromJson(response, JsonResultCode.class);
                        // On success the home screen and then the trip order list are opened
                        // before this screen finishes. Any other code is shown through
                        // showErrorCode.
                        if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
                            ToastUtils.show("预约成功");
                            UIHelper.showHome(TripDetailActivity.this);
                            UIHelper.showTripOrderList(TripDetailActivity.this);
                            finish();
                        } else {
                            ToastUtils.showErrorCode(TripDetailActivity.this
                                    , jsonResultCode);
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A transport failure closes the dialog and tells the user the booking
                        // failed because of the network. The typed values stay in place for
                        // another try.
                        dismissDialog();
                        ToastUtils.show("网络错误，预约失败");
                    }
                });


    }
}
