// Stand-in for SmartRefreshLayout: a 60dp pull, begun where no visible inner view can scroll that way, refreshes or loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.b;
import com.scwang.smartrefresh.layout.b.d;

public class SmartRefreshLayout extends FrameLayout implements j {
    private final Runnable finishRefresh = () -> refreshing = false;
    private final float threshold;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled;
    private boolean refreshing;
    private d refreshListener;
    private b loadMoreListener;
    private float downX;
    private float downY;
    private boolean atTop;
    private boolean atBottom;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = 60 * getResources().getDisplayMetrics().density;
    }

    public void c(boolean enableRefresh) {
        refreshEnabled = enableRefresh;
    }

    public void b(boolean enableLoadMore) {
        loadMoreEnabled = enableLoadMore;
    }

    public void a(d listener) {
        refreshListener = listener;
    }

    public void a(b listener) {
        loadMoreListener = listener;
    }

    public void b(int delayMs) {
        removeCallbacks(finishRefresh);
        postDelayed(finishRefresh, delayMs);
    }

    public void c() {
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
                refreshListener.a(this);
            } else if (dy < 0 && atBottom && loadMoreEnabled && loadMoreListener != null) {
                loadMoreListener.a(this);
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
