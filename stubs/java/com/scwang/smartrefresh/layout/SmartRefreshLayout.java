// Stand-in for SmartRefreshLayout: a 60dp pull, begun where no visible inner view can scroll that way, refreshes or loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final Runnable finishRefresh = () -> refreshing = false;
    private final float threshold;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled;
    private boolean refreshing;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float downX;
    private float downY;
    private boolean atTop;
    private boolean atBottom;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = 60 * getResources().getDisplayMetrics().density;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        refreshEnabled = enableRefresh;
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        loadMoreEnabled = enableLoadMore;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        // Setting a listener doesn't turn load-more on here, while SmartRefreshLayout enables it
        // unless it was switched off by hand.
        loadMoreListener = listener;
    }

    public void finishRefresh(int delayMs) {
        removeCallbacks(finishRefresh);
        postDelayed(finishRefresh, delayMs);
    }

    public void finishRefresh() {
        removeCallbacks(finishRefresh);
        refreshing = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            atTop = !canScroll(this, -1);
            atBottom = !canScroll(this, 1);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.abs(dy) > threshold && Math.abs(dy) > Math.abs(event.getX() - downX)) {
            if (dy > 0 && atTop && refreshEnabled && !refreshing && refreshListener != null) {
                refreshing = true;
                refreshListener.onRefresh(this);
            } else if (dy < 0 && atBottom && loadMoreEnabled && loadMoreListener != null) {
                // No loading state is kept, so each qualifying pull calls again, while
                // SmartRefreshLayout blocks further loads until finishLoadMore.
                loadMoreListener.onLoadMore(this);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return refreshEnabled || loadMoreEnabled;
    }

    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getGlobalVisibleRect(new Rect()) && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
