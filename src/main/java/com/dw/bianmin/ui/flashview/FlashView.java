/*
 * A ViewPager and a dot row sit in this RelativeLayout, fed by the same URI list. setImageUris
 * swaps the list, rebuilds the dots, jumps to the middle of a large virtual range and restarts
 * auto-play. Page changes only recolour the dots. The auto-play Runnable reposts itself on the
 * main Handler; it is posted only while the view is attached, not touched and showing more than
 * one image. Every change of those states removes the pending post first, so at most one advance
 * is queued at any time.
 */
package com.dw.bianmin.ui.flashview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: a ViewPager of images loaded through Universal Image Loader, a row of dots
 * marking the current image, and an automatic advance every few seconds while more than one
 * image is shown (paused while the user touches it). Swiping past the last image continues with
 * the first.
 */
public class FlashView extends RelativeLayout {

    /** Plain sliding pages. */
    public static final int EFFECT_DEFAULT = 0;
    /** The leaving page fades and shrinks behind the incoming one. */
    public static final int EFFECT_DEPTH = 1;
    /** Pages shrink and fade while sliding. */
    public static final int EFFECT_ZOOM_OUT = 2;

    /**
     * Delay before each automatic advance, also applied after a touch ends or the view is
     * attached.
     */
    private static final long AUTO_PLAY_INTERVAL_MS = 4000;
    /** Virtual page count per image, so the pager can keep going in both directions. */
    private static final int LOOP_FACTOR = 1000;

    private final List<String> mImageUris = new ArrayList<String>();
    private final List<View> mDots = new ArrayList<View>();
    private ViewPager mViewPager;
    private LinearLayout mDotLayout;
    private FlashPagerAdapter mAdapter;
    private FlashViewListener mOnPageClickListener;
    /**
     * Main-looper Handler so the auto-advance runs on the UI thread whatever thread creates this
     * view.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * mAttached and mTouching gate restartAutoPlay, so a list set before attaching, or during a
     * touch, only starts the timer later.
     */
    private boolean mAttached;
    private boolean mTouching;

    private final Runnable mAutoPlay = new Runnable() {
        @Override
        public void run() {
            // Checked again on every run so the loop stops by itself once the list drops to one
            // image or none.
            if (mImageUris.size() > 1) {
                // Moves to the next virtual page; with LOOP_FACTOR pages per image the pager would
                // need thousands of advances to reach the end.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                mHandler.postDelayed(this, AUTO_PLAY_INTERVAL_MS);
            }
        }
    };

    public FlashView(Context context) {
        super(context);
        init(context);
    }

    public FlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mViewPager = new ViewPager(context);
        mAdapter = new FlashPagerAdapter();
        mViewPager.setAdapter(mAdapter);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mDotLayout = new LinearLayout(context);
        mDotLayout.setOrientation(LinearLayout.HORIZONTAL);
        mDotLayout.setGravity(Gravity.CENTER);
        LayoutParams dotLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dotLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
        dotLayoutParams.addRule(CENTER_HORIZONTAL);
        dotLayoutParams.bottomMargin = dp(8);
        addView(mDotLayout, dotLayoutParams);

        // Only the dots follow page selection; the auto-play timer is not reset by a manual swipe.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots();
            }
        });
    }

    /**
     * Shows these images (a copy of the list is kept) from the first one.
     */
    public void setImageUris(ArrayList<String> imageUris) {
        mImageUris.clear();
        if (imageUris != null) {
            mImageUris.addAll(imageUris);
        }
        // Rebuilds the pages, because getItemPosition reports every old page as gone.
        mAdapter.notifyDataSetChanged();

        mDotLayout.removeAllViews();
        mDots.clear();
        // A single image gets no dots, which also keeps updateDots from doing anything for it.
        if (mImageUris.size() > 1) {
            int size = dp(6);
            for (int i = 0; i < mImageUris.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.leftMargin = size / 2;
                params.rightMargin = size / 2;
                mDotLayout.addView(dot, params);
                mDots.add(dot);
            }
        }
        // Example: 3 images give 3000 virtual pages and start at 1500; 1500 % 3 = 0, so the first
        // image shows with 1500 pages of room on each side.
        int first = mImageUris.size() > 1 ? mImageUris.size() * (LOOP_FACTOR / 2) : 0;
        mViewPager.setCurrentItem(first, false);
        updateDots();
        restartAutoPlay();
    }

    /**
     * Page transition: {@link #EFFECT_DEPTH}, {@link #EFFECT_ZOOM_OUT}, anything else slides plainly.
     */
    public void setEffect(int effect) {
        switch (effect) {
            case EFFECT_DEPTH:
                mViewPager.setPageTransformer(true, new DepthPageTransformer());
                break;
            case EFFECT_ZOOM_OUT:
                mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
                break;
            default:
                mViewPager.setPageTransformer(false, null);
                break;
        }
    }

    public void setOnPageClickListener(FlashViewListener listener) {
        mOnPageClickListener = listener;
    }

    private void updateDots() {
        if (mDots.isEmpty()) {
            return;
        }
        // Only reached with more than one image, so the modulo never divides by zero.
        int current = mViewPager.getCurrentItem() % mImageUris.size();
        for (int i = 0; i < mDots.size(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == current ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            mDots.get(i).setBackgroundDrawable(drawable);
        }
    }

    /**
     * Removing first keeps two advances from being queued when this is called repeatedly.
     */
    private void restartAutoPlay() {
        mHandler.removeCallbacks(mAutoPlay);
        if (mAttached && !mTouching && mImageUris.size() > 1) {
            mHandler.postDelayed(mAutoPlay, AUTO_PLAY_INTERVAL_MS);
        }
    }

    /**
     * Touch state is taken here, before any child handles the event, so a tap or a drag on any
     * page pauses auto-play until the finger lifts.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mTouching = true;
            mHandler.removeCallbacks(mAutoPlay);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouching = false;
            restartAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without removing the callback the queued Runnable would keep advancing the detached
        // pager.
        mAttached = false;
        mHandler.removeCallbacks(mAutoPlay);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private class FlashPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            int size = mImageUris.size();
            // A single image gives one page, so it cannot be swiped past itself.
            return size > 1 ? size * LOOP_FACTOR : size;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Maps the virtual position back to a list index; the click listener gets that index,
            // so 3 images on page 1501 report 1.
            final int index = position % mImageUris.size();
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPageClickListener != null) {
                        mOnPageClickListener.onClick(index);
                    }
                }
            });
            ImageLoaderTools.getInstance(container.getContext())
                    .displayImage(mImageUris.get(index), imageView);
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /** Pages are rebuilt when the image list changes. */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Pages right of the current one (0 < position < 1) stay in place while fading and shrinking;
     * all others slide normally at full size. setEffect passes true, so ViewPager draws these
     * pages in reverse order.
     */
    private static class DepthPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.75f;

        @Override
        public void transformPage(View page, float position) {
            // Resets the view properties because ViewPager reuses page views and old scale or
            // translation would otherwise stay; pages more than one width away are hidden.
            if (position <= 0 || position >= 1) {
                page.setAlpha(position < -1 || position > 1 ? 0f : 1f);
                page.setTranslationX(0f);
                page.setScaleX(1f);
                page.setScaleY(1f);
            } else {
                page.setAlpha(1 - position);
                // Cancels the normal slide so the page holds still as the other page moves over
                // it.
                page.setTranslationX(page.getWidth() * -position);
                // Example: position 0.5 gives alpha 0.5 and scale 0.75 + 0.25 * 0.5 = 0.875.
                float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
            }
        }
    }

    /**
     * Pages within one width of the centre shrink toward 85% and dim toward half alpha in
     * proportion to their distance.
     */
    private static class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.85f;
        private static final float MIN_ALPHA = 0.5f;

        @Override
        public void transformPage(View page, float position) {
            if (position < -1 || position > 1) {
                page.setAlpha(0f);
            } else {
                // Scale drops linearly with distance and stops at 0.85 once the page is 0.15 of a
                // width away.
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                float verticalMargin = page.getHeight() * (1 - scaleFactor) / 2;
                float horizontalMargin = page.getWidth() * (1 - scaleFactor) / 2;
                // The shift pulls a shrunk page back toward the centre so the gap between pages
                // does not grow.
                if (position < 0) {
                    page.setTranslationX(horizontalMargin - verticalMargin / 2);
                } else {
                    page.setTranslationX(-horizontalMargin + verticalMargin / 2);
                }
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                // Maps scale 0.85 to 1 onto alpha 0.5 to 1. Example: position 0.1 gives scale 0.9
                // and alpha 0.5 + (0.05 / 0.15) * 0.5, about 0.67.
                page.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
            }
        }
    }
}
