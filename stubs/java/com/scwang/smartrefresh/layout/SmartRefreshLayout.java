// Stand-in for SmartRefreshLayout: a 60dp pull refreshes or loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.b;
import com.scwang.smartrefresh.layout.b.d;

public class SmartRefreshLayout extends FrameLayout implements j {
    private final Runnable finishRefresh = () -> refreshing = false;
    private final float threshold;
    private final int touchSlop;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled;
    private boolean refreshing;
    private d refreshListener;
    private b loadMoreListener;
    private float downX;
    private float downY;
    private int pull;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = 60 * getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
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
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return refreshEnabled || loadMoreEnabled;
    }

    private boolean track(MotionEvent event) {
        int action = event.getActionMasked();
        float dy = event.getY() - downY;
        if (action == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            pull = 0;
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (pull == 0 && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(event.getX() - downX)) {
                if (dy > 0 && refreshEnabled && !refreshing && refreshListener != null && !canScroll(this, -1, downX, downY)) {
                    pull = 1;
                } else if (dy < 0 && loadMoreEnabled && loadMoreListener != null && !canScroll(this, 1, downX, downY)) {
                    pull = -1;
                }
            }
        } else if (pull != 0 && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            int released = action == MotionEvent.ACTION_UP && pull * dy > threshold ? pull : 0;
            pull = 0;
            if (released > 0) {
                refreshing = true;
                refreshListener.a(this);
            } else if (released < 0) {
                loadMoreListener.a(this);
            }
            return true;
        }
        return pull != 0;
    }

    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                float childX = x + group.getScrollX() - child.getLeft();
                float childY = y + group.getScrollY() - child.getTop();
                if (child.isShown() && childX >= 0 && childY >= 0 && childX < child.getWidth() && childY < child.getHeight()
                        && canScroll(child, direction, childX, childY)) {
                    return true;
                }
            }
        }
        return false;
    }
}
