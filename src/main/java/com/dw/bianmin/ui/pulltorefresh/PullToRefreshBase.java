package com.dw.bianmin.ui.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Pull-to-refresh container around one scrollable view (the "refreshable view").
 * <p>
 * A loading strip sits above the content and another below it, both outside the visible area.
 * Dragging down while the content is at its top (or up while it is at its end, when the mode
 * allows it) scrolls this container so the strip comes into view, showing 下拉刷新 and, once
 * pulled past the strip's height, 松开刷新. Letting go past that point switches to 正在刷新...,
 * keeps the strip shown and calls the listener; {@link #onRefreshComplete()} hides it again.
 * <p>
 * Views declared inside this view in XML are added to the refreshable view. The XML attributes
 * of this view are also given to the refreshable view (divider, fillViewport, padding, ...); the
 * padding applies only to the refreshable view.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which pull gestures are allowed. */
    public enum Mode {
        /** No pulling. */
        DISABLED,
        /** Pull down at the top (the default). */
        PULL_FROM_START,
        /** Pull up at the end. */
        PULL_FROM_END,
        /** Both gestures. */
        BOTH;

        boolean permitsPullToRefresh() {
            return this != DISABLED;
        }

        boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /** Called for every refresh, whichever end was pulled. */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Called with the end that was pulled. */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, MANUAL_REFRESHING
    }

    /** Finger distance divided by this gives the pull distance. */
    static final float FRICTION = 2.0f;
    static final int LOADING_HEIGHT_DP = 60;
    static final int SCROLL_DURATION_MS = 200;

    private Mode mMode = Mode.PULL_FROM_START;
    private Mode mCurrentMode = Mode.PULL_FROM_START;
    private State mState = State.RESET;

    T mRefreshableView;
    private FrameLayout mRefreshableViewWrapper;
    private LoadingLayout mHeaderLayout;
    private LoadingLayout mFooterLayout;
    private int mLoadingSize;
    private int mTouchSlop;

    private float mInitialMotionY;
    private float mLastMotionX;
    private float mLastMotionY;
    private boolean mIsBeingDragged;
    private ValueAnimator mScrollAnimator;

    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;

    public PullToRefreshBase(Context context) {
        super(context);
        init(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        // The XML padding is applied by the refreshable view, which gets the same attributes.
        setPadding(0, 0, 0, 0);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mLoadingSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                LOADING_HEIGHT_DP, getResources().getDisplayMetrics());

        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableView.setVisibility(View.VISIBLE);
        mRefreshableViewWrapper = new FrameLayout(context);
        mRefreshableViewWrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mHeaderLayout = new LoadingLayout(context, true);
        mFooterLayout = new LoadingLayout(context, false);
        addViewInternal(mHeaderLayout, -1,
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mLoadingSize));
        addViewInternal(mRefreshableViewWrapper, -1,
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addViewInternal(mFooterLayout, -1,
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mLoadingSize));
    }

    /** Creates the wrapped view; attrs are this view's XML attributes (null when built in code). */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the content shows its very top, so a pull down may start. */
    protected abstract boolean isReadyForPullStart();

    /** True when the content shows its very end, so a pull up may start. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
        mCurrentMode = (mode != Mode.BOTH) ? mode : Mode.PULL_FROM_START;
    }

    /** The end of the current (or last) pull. */
    protected final Mode getCurrentMode() {
        return mCurrentMode;
    }

    protected final int getLoadingSize() {
        return mLoadingSize;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    public final boolean isRefreshing() {
        return mState == State.REFRESHING || mState == State.MANUAL_REFRESHING;
    }

    /**
     * Shows the refreshing indicator (at the top, or at the end in PULL_FROM_END mode) without
     * calling the listener: the caller starts its own load.
     */
    public final void setRefreshing() {
        if (!isRefreshing()) {
            mCurrentMode = (mMode == Mode.PULL_FROM_END) ? Mode.PULL_FROM_END : Mode.PULL_FROM_START;
            setState(State.MANUAL_REFRESHING);
        }
    }

    /** Ends the refresh: the indicator scrolls away. Does nothing when not refreshing. */
    public final void onRefreshComplete() {
        if (isRefreshing()) {
            setState(State.RESET);
        }
    }

    // ---- children added from XML go into the refreshable view ----

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        T refreshableView = getRefreshableView();
        if (refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
        }
    }

    protected final void addViewInternal(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
    }

    // ---- layout: header above the top edge, content filling the view, footer below ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        mRefreshableViewWrapper.measure(
                getChildMeasureSpec(widthMeasureSpec, horizontalPadding, ViewGroup.LayoutParams.MATCH_PARENT),
                getChildMeasureSpec(heightMeasureSpec, verticalPadding, ViewGroup.LayoutParams.MATCH_PARENT));
        int width = resolveSize(Math.max(mRefreshableViewWrapper.getMeasuredWidth() + horizontalPadding,
                getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(mRefreshableViewWrapper.getMeasuredHeight() + verticalPadding,
                getSuggestedMinimumHeight()), heightMeasureSpec);
        int contentWidth = Math.max(width - horizontalPadding, 0);
        int contentHeight = Math.max(height - verticalPadding, 0);
        if (mRefreshableViewWrapper.getMeasuredWidth() != contentWidth
                || mRefreshableViewWrapper.getMeasuredHeight() != contentHeight) {
            mRefreshableViewWrapper.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
        }
        int loadingWidthSpec = MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY);
        int loadingHeightSpec = MeasureSpec.makeMeasureSpec(mLoadingSize, MeasureSpec.EXACTLY);
        mHeaderLayout.measure(loadingWidthSpec, loadingHeightSpec);
        mFooterLayout.measure(loadingWidthSpec, loadingHeightSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        mRefreshableViewWrapper.layout(left, top, right, bottom);
        mHeaderLayout.layout(left, top - mLoadingSize, right, top);
        mFooterLayout.layout(left, bottom, right, bottom + mLoadingSize);
    }

    // ---- touch handling ----

    private boolean isReadyForPull() {
        switch (mMode) {
            case PULL_FROM_START:
                return isReadyForPullStart();
            case PULL_FROM_END:
                return isReadyForPullEnd();
            case BOTH:
                return isReadyForPullStart() || isReadyForPullEnd();
            default:
                return false;
        }
    }

    /**
     * Starts a drag when the finger moved past the touch slop, mostly vertically, towards an end
     * that is ready and allowed. The pull distance counts from the last anchor point, so the move
     * that starts the drag already pulls.
     */
    private void tryStartDrag(float x, float y) {
        if (!isReadyForPull()) {
            // The content is scrolling: move the anchor along with the finger.
            mLastMotionX = x;
            mLastMotionY = y;
            return;
        }
        float diff = y - mLastMotionY;
        float absDiff = Math.abs(diff);
        if (absDiff > mTouchSlop && absDiff > Math.abs(x - mLastMotionX)) {
            if (mMode.showHeaderLoadingLayout() && diff >= 1f && isReadyForPullStart()) {
                mCurrentMode = Mode.PULL_FROM_START;
            } else if (mMode.showFooterLoadingLayout() && diff <= -1f && isReadyForPullEnd()) {
                mCurrentMode = Mode.PULL_FROM_END;
            } else {
                return;
            }
            if (mScrollAnimator != null) {
                mScrollAnimator.cancel();
            }
            mInitialMotionY = mLastMotionY;
            mLastMotionX = x;
            mLastMotionY = y;
            mIsBeingDragged = true;
            pullEvent();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mMode.permitsPullToRefresh() || isRefreshing()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsBeingDragged = false;
            return false;
        }
        if (action != MotionEvent.ACTION_DOWN && mIsBeingDragged) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mIsBeingDragged = false;
                mInitialMotionY = mLastMotionY = event.getY();
                mLastMotionX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                tryStartDrag(event.getX(), event.getY());
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!mMode.permitsPullToRefresh() || isRefreshing()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mIsBeingDragged = false;
                mInitialMotionY = mLastMotionY = event.getY();
                mLastMotionX = event.getX();
                return isReadyForPull();
            case MotionEvent.ACTION_MOVE:
                if (mIsBeingDragged) {
                    mLastMotionY = event.getY();
                    pullEvent();
                } else {
                    tryStartDrag(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    mLastMotionY = event.getY();
                    pullEvent();
                    if (mState == State.RELEASE_TO_REFRESH
                            && (mOnRefreshListener != null || mOnRefreshListener2 != null)) {
                        setState(State.REFRESHING);
                    } else {
                        setState(State.RESET);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    setState(State.RESET);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /** Follows the finger and switches between 下拉刷新 and 松开刷新 at the strip's height. */
    private void pullEvent() {
        int newScrollValue;
        if (mCurrentMode == Mode.PULL_FROM_END) {
            newScrollValue = Math.round(Math.max(mInitialMotionY - mLastMotionY, 0) / FRICTION);
        } else {
            newScrollValue = Math.round(Math.min(mInitialMotionY - mLastMotionY, 0) / FRICTION);
        }
        setHeaderScroll(newScrollValue);
        int distance = Math.abs(newScrollValue);
        if (distance != 0) {
            if (distance <= mLoadingSize) {
                if (mState != State.PULL_TO_REFRESH) {
                    setState(State.PULL_TO_REFRESH);
                }
            } else if (mState != State.RELEASE_TO_REFRESH) {
                setState(State.RELEASE_TO_REFRESH);
            }
        }
    }

    private void setHeaderScroll(int value) {
        int maximum = Math.max(mLoadingSize * 2,
                Math.round(Math.max(getWidth(), getHeight()) / FRICTION));
        value = Math.min(maximum, Math.max(-maximum, value));
        scrollTo(0, value);
    }

    /** Scrolls the container at once, stopping any running scroll animation. */
    protected final void scrollContainerTo(int y) {
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
        scrollTo(0, y);
    }

    private void smoothScrollTo(int target) {
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
        int from = getScrollY();
        if (from == target) {
            return;
        }
        mScrollAnimator = ValueAnimator.ofInt(from, target);
        mScrollAnimator.setDuration(SCROLL_DURATION_MS);
        mScrollAnimator.setInterpolator(new DecelerateInterpolator());
        mScrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        mScrollAnimator.start();
    }

    // ---- states ----

    private LoadingLayout currentLoadingLayout() {
        return mCurrentMode == Mode.PULL_FROM_END ? mFooterLayout : mHeaderLayout;
    }

    final void setState(State state) {
        mState = state;
        switch (state) {
            case RESET:
                onReset();
                break;
            case PULL_TO_REFRESH:
                currentLoadingLayout().pullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                currentLoadingLayout().releaseToRefresh();
                break;
            case REFRESHING:
                onRefreshing(false);
                callRefreshListener();
                break;
            case MANUAL_REFRESHING:
                onRefreshing(true);
                break;
            default:
                break;
        }
    }

    /** Shows 正在刷新... in the strip of the pulled end and keeps that strip in view. */
    protected void onRefreshing(boolean manual) {
        currentLoadingLayout().refreshing();
        smoothScrollTo(mCurrentMode == Mode.PULL_FROM_END ? mLoadingSize : -mLoadingSize);
    }

    /** Back to rest: strips reset and scrolled out of view. */
    protected void onReset() {
        mIsBeingDragged = false;
        mHeaderLayout.reset();
        mFooterLayout.reset();
        smoothScrollTo(0);
    }

    private void callRefreshListener() {
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (mCurrentMode == Mode.PULL_FROM_END) {
                mOnRefreshListener2.onPullUpToRefresh(this);
            } else {
                mOnRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }
}
