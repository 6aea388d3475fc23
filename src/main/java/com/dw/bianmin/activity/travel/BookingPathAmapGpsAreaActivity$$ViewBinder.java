/*
 * Connects the booking-path screen's layout to the activity's view fields and routes its button
 * taps. bind looks up 24 views by id in one fixed order, casts each to the field's declared type
 * and stores it on the target. Seven of them (both back controls, review, GPS, photo, QR code and
 * booking) also get a click listener that hands the tapped view to target.onClick. unbind sets
 * every one of those fields back to null. The layout ids and the activity's field types must
 * therefore change together.
 */
package com.dw.bianmin.activity.travel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.dw.bianmin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BookingPathAmapGpsAreaActivity$$ViewBinder<T extends BookingPathAmapGpsAreaActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Runs once the layout is set. Any id missing from the inflated layout makes findRequiredView
     * fail with the quoted description naming the field, so a renamed or removed view breaks
     * binding at startup, not at first use. target is final because each anonymous click listener
     * captures it and calls back into it later.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        //generate R.id.tv_top_title to tvTopTitle by BindView
        View view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
        target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");

        //generate R.id.imIsShowBack to imIsShowBack by BindView
        View view1 = finder.findRequiredView(source, R.id.imIsShowBack, "field 'imIsShowBack' and method 'onClick'");
        target.imIsShowBack = finder.castView(view1, R.id.imIsShowBack, "field 'imIsShowBack'");
        //generate onClick method
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        //generate R.id.imLeftTitle to imLeftTitle by BindView
        View view2 = finder.findRequiredView(source, R.id.imLeftTitle, "field 'imLeftTitle'");
        target.imLeftTitle = finder.castView(view2, R.id.imLeftTitle, "field 'imLeftTitle'");

        //generate R.id.tv_planStatus to tv_planStatus by BindView
        View view3 = finder.findRequiredView(source, R.id.tv_planStatus, "field 'tv_planStatus'");
        target.tv_planStatus = finder.castView(view3, R.id.tv_planStatus, "field 'tv_planStatus'");

        //generate R.id.btnBack to btnBack by BindView
        View view4 = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
        target.btnBack = finder.castView(view4, R.id.btnBack, "field 'btnBack'");
        //generate onClick method
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        //generate R.id.btn_review to btnReview by BindView
        View view5 = finder.findRequiredView(source, R.id.btn_review, "field 'btnReview' and method 'onClick'");
        target.btnReview = finder.castView(view5, R.id.btn_review, "field 'btnReview'");
        //generate onClick method
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        //generate R.id.relativeLayout4 to relativeLayout4 by BindView
        View view6 = finder.findRequiredView(source, R.id.relativeLayout4, "field 'relativeLayout4'");
        target.relativeLayout4 = finder.castView(view6, R.id.relativeLayout4, "field 'relativeLayout4'");

        //generate R.id.tap_text to tapText by BindView
        View view7 = finder.findRequiredView(source, R.id.tap_text, "field 'tapText'");
        target.tapText = finder.castView(view7, R.id.tap_text, "field 'tapText'");

        //generate R.id.camera_text to cameraText by BindView
        View view8 = finder.findRequiredView(source, R.id.camera_text, "field 'cameraText'");
        target.cameraText = finder.castView(view8, R.id.camera_text, "field 'cameraText'");

        //generate R.id.im_logo to imLogo by BindView
        View view9 = finder.findRequiredView(source, R.id.im_logo, "field 'imLogo'");
        target.imLogo = finder.castView(view9, R.id.im_logo, "field 'imLogo'");

        //generate R.id.tvName to tvName by BindView
        View view10 = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view10, R.id.tvName, "field 'tvName'");

        //generate R.id.im_sex to imSex by BindView
        View view11 = finder.findRequiredView(source, R.id.im_sex, "field 'imSex'");
        target.imSex = finder.castView(view11, R.id.im_sex, "field 'imSex'");

        //generate R.id.tvCarNo to tvCarNo by BindView
        View view12 = finder.findRequiredView(source, R.id.tvCarNo, "field 'tvCarNo'");
        target.tvCarNo = finder.castView(view12, R.id.tvCarNo, "field 'tvCarNo'");

        //generate R.id.tvCarColor to tvCarColor by BindView
        View view13 = finder.findRequiredView(source, R.id.tvCarColor, "field 'tvCarColor'");
        target.tvCarColor = finder.castView(view13, R.id.tvCarColor, "field 'tvCarColor'");

        //generate R.id.btnTripGPS to btnTripGPS by BindView
        View view14 = finder.findRequiredView(source, R.id.btnTripGPS, "field 'btnTripGPS' and method 'onClick'");
        target.btnTripGPS = finder.castView(view14, R.id.btnTripGPS, "field 'btnTripGPS'");
        //generate onClick method
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        //generate R.id.btnTripPhoto to btnTripPhoto by BindView
        View view15 = finder.findRequiredView(source, R.id.btnTripPhoto, "field 'btnTripPhoto' and method 'onClick'");
        target.btnTripPhoto = finder.castView(view15, R.id.btnTripPhoto, "field 'btnTripPhoto'");
        //generate onClick method
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        //generate R.id.tvUpCradAddress to tvUpCradAddress by BindView
        View view16 = finder.findRequiredView(source, R.id.tvUpCradAddress, "field 'tvUpCradAddress'");
        target.tvUpCradAddress = finder.castView(view16, R.id.tvUpCradAddress, "field 'tvUpCradAddress'");

        //generate R.id.tvEndCradAddress to tvEndCradAddress by BindView
        View view17 = finder.findRequiredView(source, R.id.tvEndCradAddress, "field 'tvEndCradAddress'");
        target.tvEndCradAddress = finder.castView(view17, R.id.tvEndCradAddress, "field 'tvEndCradAddress'");

        //generate R.id.btn_qrcode to btnQrcode by BindView
        View view18 = finder.findRequiredView(source, R.id.btn_qrcode, "field 'btnQrcode' and method 'onClick'");
        target.btnQrcode = finder.castView(view18, R.id.btn_qrcode, "field 'btnQrcode'");
        //generate onClick method
        view18.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        //generate R.id.tvPrice to tvPrice by BindView
        View view19 = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
        target.tvPrice = finder.castView(view19, R.id.tvPrice, "field 'tvPrice'");

        //generate R.id.mapView to mapView by BindView
        View view20 = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
        // The activity's onCreate looks up R.id.mapView again with findViewById right after
        // binding. Both lookups resolve the same view, so mapView points to one MapView either
        // way.
        target.mapView = finder.castView(view20, R.id.mapView, "field 'mapView'");

        //generate R.id.btn_booking to btnBooking by BindView
        View view21 = finder.findRequiredView(source, R.id.btn_booking, "field 'btnBooking' and method 'onClick'");
        // The booking button's click always reaches onClick. Whether it opens anything depends on
        // the activity's isCanButton flag, which is set only after the plan data loads.
        target.btnBooking = finder.castView(view21, R.id.btn_booking, "field 'btnBooking'");
        //generate onClick method
        view21.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        //generate R.id.activity_amap_gps_area to activityAmapGpsArea by BindView
        View view22 = finder.findRequiredView(source, R.id.activity_amap_gps_area, "field 'activityAmapGpsArea'");
        target.activityAmapGpsArea = finder.castView(view22, R.id.activity_amap_gps_area, "field 'activityAmapGpsArea'");

        //generate R.id.ll_trip_data to ll_trip_data by BindView
        View view23 = finder.findRequiredView(source, R.id.ll_trip_data, "field 'll_trip_data'");
        // This is the trip panel. requestMyOrderInfo makes it INVISIBLE while a request runs, and
        // chuangUI makes it VISIBLE once data arrives.
        target.ll_trip_data = finder.castView(view23, R.id.ll_trip_data, "field 'll_trip_data'");

    }

    @Override
    public void unbind(T target) {
        target.tvTopTitle = null;

        target.imIsShowBack = null;

        target.imLeftTitle = null;

        target.tv_planStatus = null;

        target.btnBack = null;

        target.btnReview = null;

        target.relativeLayout4 = null;

        target.tapText = null;

        target.cameraText = null;

        target.imLogo = null;

        target.tvName = null;

        target.imSex = null;

        target.tvCarNo = null;

        target.tvCarColor = null;

        target.btnTripGPS = null;

        target.btnTripPhoto = null;

        target.tvUpCradAddress = null;

        target.tvEndCradAddress = null;

        target.btnQrcode = null;

        target.tvPrice = null;

        target.mapView = null;

        target.btnBooking = null;

        target.activityAmapGpsArea = null;

        target.ll_trip_data = null;

    }
  }
