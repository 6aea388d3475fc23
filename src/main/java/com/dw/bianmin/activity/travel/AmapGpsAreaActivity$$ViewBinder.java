/*
 * Binds the views of AmapGpsAreaActivity's layout into its annotated fields and sends clicks on
 * four views to the activity's single onClick method. bind looks up each id once and casts it to
 * the field's type. It attaches a debouncing listener to the two buttons that also have fields and
 * to the two back views, which have no field. unbind nulls the eleven view fields and leaves the
 * click listeners on the views.
 */
package com.dw.bianmin.activity.travel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.dw.bianmin.R;

@SuppressWarnings("all")
public class AmapGpsAreaActivity$$ViewBinder<T extends com.dw.bianmin.activity.travel.AmapGpsAreaActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * One local variable is reused for every lookup. findRequiredView fails when an id is missing
     * from the inflated layout, and its message includes the quoted description. castView then
     * converts the found View to the declared field type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
        target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
        view = finder.findRequiredView(source, R.id.tap_text, "field 'tapText'");
        target.tapText = finder.castView(view, R.id.tap_text, "field 'tapText'");
        view = finder.findRequiredView(source, R.id.camera_text, "field 'cameraText'");
        target.cameraText = finder.castView(view, R.id.camera_text, "field 'cameraText'");
        view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
        target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
        view = finder.findRequiredView(source, R.id.im_logo, "field 'imLogo'");
        target.imLogo = finder.castView(view, R.id.im_logo, "field 'imLogo'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.im_sex, "field 'imSex'");
        target.imSex = finder.castView(view, R.id.im_sex, "field 'imSex'");
        view = finder.findRequiredView(source, R.id.tvCarNo, "field 'tvCarNo'");
        target.tvCarNo = finder.castView(view, R.id.tvCarNo, "field 'tvCarNo'");
        view = finder.findRequiredView(source, R.id.tvCarColor, "field 'tvCarColor'");
        target.tvCarColor = finder.castView(view, R.id.tvCarColor, "field 'tvCarColor'");
        // This description names both the field and the method because this single view fills a
        // field and also gets a click listener.
        view = finder.findRequiredView(source, R.id.btnNotifyTripGPS, "field 'btnNotifyTripGPS' and method 'onClick'");
        target.btnNotifyTripGPS = finder.castView(view, R.id.btnNotifyTripGPS, "field 'btnNotifyTripGPS'");
        // ButterKnife's debouncing listener drops a click that arrives right after one it has just
        // accepted, so a fast double tap usually runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnTripPhoto, "field 'btnTripPhoto' and method 'onClick'");
        target.btnTripPhoto = finder.castView(view, R.id.btnTripPhoto, "field 'btnTripPhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        // This view and btnBack are looked up only to attach the listener. Neither is stored in a
        // field, so unbind does not touch them.
        view = finder.findRequiredView(source, R.id.imIsShowBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clearing the fields keeps the activity from holding views after unbind. The listeners set in
     * bind still reference target until the views themselves are released.
     */
    @Override public void unbind(T target) {
        target.tvTopTitle = null;
        target.tapText = null;
        target.cameraText = null;
        target.mapView = null;
        target.imLogo = null;
        target.tvName = null;
        target.imSex = null;
        target.tvCarNo = null;
        target.tvCarColor = null;
        target.btnNotifyTripGPS = null;
        target.btnTripPhoto = null;
    }
}
