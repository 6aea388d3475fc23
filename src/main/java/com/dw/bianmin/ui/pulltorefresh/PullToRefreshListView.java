package com.dw.bianmin.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Pull-to-refresh around a ListView.
 * <p>
 * The ListView gets one header view of its own (a loading strip, hidden except while a refresh
 * runs on a non-empty list), so item positions reported to an OnItemClickListener are one higher
 * than the adapter index plus any header the caller adds; getRefreshableView().getHeaderViewsCount()
 * counts it. A matching footer strip shows 正在加载... while a pull-up load runs.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    // No initialisers: these are set from createRefreshableView, during the super constructor.
    private LoadingLayout mListHeaderLoading;
    private LoadingLayout mListFooterLoading;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = attrs == null ? new ListView(context) : new ListView(context, attrs);
        // The XML id stays on this container only.
        listView.setId(android.R.id.list);

        FrameLayout.LayoutParams loadingParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getLoadingSize());

        FrameLayout headerFrame = new FrameLayout(context);
        mListHeaderLoading = new LoadingLayout(context, true);
        mListHeaderLoading.setVisibility(View.GONE);
        headerFrame.addView(mListHeaderLoading, loadingParams);
        listView.addHeaderView(headerFrame, null, false);

        FrameLayout footerFrame = new FrameLayout(context);
        mListFooterLoading = new LoadingLayout(context, false);
        mListFooterLoading.setVisibility(View.GONE);
        footerFrame.addView(mListFooterLoading, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getLoadingSize()));
        listView.addFooterView(footerFrame, null, false);
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView listView = getRefreshableView();
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        // Position 0 is the own header, position 1 the first row.
        if (listView.getFirstVisiblePosition() <= 1) {
            View firstVisibleChild = listView.getChildAt(0);
            if (firstVisibleChild != null) {
                return firstVisibleChild.getTop() >= listView.getPaddingTop();
            }
        }
        return false;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView listView = getRefreshableView();
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        int lastItemPosition = listView.getCount() - 1;
        int lastVisiblePosition = listView.getLastVisiblePosition();
        // The last position is the own footer, the one before it the last row.
        if (lastVisiblePosition >= lastItemPosition - 1) {
            int childIndex = lastVisiblePosition - listView.getFirstVisiblePosition();
            View lastVisibleChild = listView.getChildAt(childIndex);
            if (lastVisibleChild != null) {
                return lastVisibleChild.getBottom() <= listView.getHeight() - listView.getPaddingBottom();
            }
        }
        return false;
    }

    /**
     * On a list with rows, the refresh indicator moves into the list (its own header or footer) so
     * the rows can still be scrolled while loading; an empty list keeps the strip of the container.
     */
    @Override
    protected void onRefreshing(boolean manual) {
        ListView listView = getRefreshableView();
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            super.onRefreshing(manual);
            return;
        }
        boolean fromEnd = getCurrentMode() == Mode.PULL_FROM_END;
        LoadingLayout shown = fromEnd ? mListFooterLoading : mListHeaderLoading;
        LoadingLayout hidden = fromEnd ? mListHeaderLoading : mListFooterLoading;
        hidden.setVisibility(View.GONE);
        shown.setVisibility(View.VISIBLE);
        shown.refreshing();
        scrollContainerTo(0);
        listView.setSelection(fromEnd ? listView.getCount() - 1 : 0);
    }

    @Override
    protected void onReset() {
        mListHeaderLoading.setVisibility(View.GONE);
        mListFooterLoading.setVisibility(View.GONE);
        super.onReset();
    }
}
