/*
 * Connects the comment screen's views to the activity's fields. bind looks up each required view
 * in the given source by resource id, casts it to the field's type and stores it on the target.
 * For the back button, the publish button and the five rating labels, it also installs a click
 * listener that forwards to the activity's single onClick. unbind clears the same fields, so bind
 * must run before the activity reads any of them, and unbind only once it stops using them.
 */
package com.dw.bianmin.activity.goodsOrder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dw.bianmin.R;
import com.dw.bianmin.ui.customviews.CustomViewGridView;

/**
 * Generic over the activity type so subclasses can share this binding; it writes the target's
 * fields directly, so those fields must stay visible within the package.
 */
public class OrderCommentActivity$$ViewBinder<T extends com.dw.bianmin.activity.goodsOrder.OrderCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One view variable is reused for every lookup. Each lookup is required, so a layout lacking
    // any of these ids fails here with the quoted description in the exception instead of leaving
    // a null field.
    View view;
    view = finder.findRequiredView(source, R.id.tvSuccessName, "field 'tvSuccessName'");
    target.tvSuccessName = finder.castView(view, R.id.tvSuccessName, "field 'tvSuccessName'");
    // The description names both the field and the onClick method, so a missing button reports
    // every binding that depends on it.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, and that guard is shared by all such listeners; the view passed on lets
    // onClick tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnComment, "field 'btnComment' and method 'onClick'");
    target.btnComment = finder.castView(view, R.id.btnComment, "field 'btnComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RatingBar gets no listener; the activity sets its value itself from the selected label.
    view = finder.findRequiredView(source, R.id.orderCommerRatingBar, "field 'orderCommerRatingBar'");
    target.orderCommerRatingBar = finder.castView(view, R.id.orderCommerRatingBar, "field 'orderCommerRatingBar'");
    // All five rating labels, from tv_comment_cha to tv_comment_tuijian, forward to the same
    // onClick, which switches on the view id.
    view = finder.findRequiredView(source, R.id.tv_comment_cha, "field 'tvCommentCha' and method 'onClick'");
    target.tvCommentCha = finder.castView(view, R.id.tv_comment_cha, "field 'tvCommentCha'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comment_yiban, "field 'tvCommentYiban' and method 'onClick'");
    target.tvCommentYiban = finder.castView(view, R.id.tv_comment_yiban, "field 'tvCommentYiban'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comment_manyi, "field 'tvCommentManyi' and method 'onClick'");
    target.tvCommentManyi = finder.castView(view, R.id.tv_comment_manyi, "field 'tvCommentManyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comment_henmanyi, "field 'tvCommentHenmanyi' and method 'onClick'");
    target.tvCommentHenmanyi = finder.castView(view, R.id.tv_comment_henmanyi, "field 'tvCommentHenmanyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comment_tuijian, "field 'tvCommentTuijian' and method 'onClick'");
    target.tvCommentTuijian = finder.castView(view, R.id.tv_comment_tuijian, "field 'tvCommentTuijian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text field, the remaining-length label and its container are bound without listeners;
    // the activity attaches its own text watcher after binding.
    view = finder.findRequiredView(source, R.id.et_comment_content, "field 'etCommentContent'");
    target.etCommentContent = finder.castView(view, R.id.et_comment_content, "field 'etCommentContent'");
    view = finder.findRequiredView(source, R.id.tv_comment_leng, "field 'tvCommentLeng'");
    target.tvCommentLeng = finder.castView(view, R.id.tv_comment_leng, "field 'tvCommentLeng'");
    view = finder.findRequiredView(source, R.id.layout_isShow_Comment_Num, "field 'layoutIsShowCommentNum'");
    target.layoutIsShowCommentNum = finder.castView(view, R.id.layout_isShow_Comment_Num, "field 'layoutIsShowCommentNum'");
    view = finder.findRequiredView(source, R.id.checkBox_share, "field 'checkBoxShare'");
    target.checkBoxShare = finder.castView(view, R.id.checkBox_share, "field 'checkBoxShare'");
    view = finder.findRequiredView(source, R.id.layout_share, "field 'layoutShare'");
    target.layoutShare = finder.castView(view, R.id.layout_share, "field 'layoutShare'");
    // castView needs the layout to use CustomViewGridView at this id, otherwise binding fails on
    // the cast.
    view = finder.findRequiredView(source, R.id.gv_comment_image, "field 'gvCommentImage'");
    target.gvCommentImage = finder.castView(view, R.id.gv_comment_image, "field 'gvCommentImage'");
  }

  /**
   * Nulls each of the fifteen fields that bind set, in the same order; listeners already placed on
   * the views are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.tvSuccessName = null;
    target.btnBack = null;
    target.btnComment = null;
    target.orderCommerRatingBar = null;
    target.tvCommentCha = null;
    target.tvCommentYiban = null;
    target.tvCommentManyi = null;
    target.tvCommentHenmanyi = null;
    target.tvCommentTuijian = null;
    target.etCommentContent = null;
    target.tvCommentLeng = null;
    target.layoutIsShowCommentNum = null;
    target.checkBoxShare = null;
    target.layoutShare = null;
    target.gvCommentImage = null;
  }
}
