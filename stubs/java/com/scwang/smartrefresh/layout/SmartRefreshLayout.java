// Stand-in for SmartRefreshLayout: a 60dp pull down refreshes, a push up loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.a.j;

public class SmartRefreshLayout extends FrameLayout implements j {
    private final Runnable finishRefresh = () -> refreshing = false;
    private final float threshold;
    private final int touchSlop;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled;
    private boolean refreshing;
    private com.scwang.smartrefresh.layout.b.d refreshListener;
    private com.scwang.smartrefresh.layout.b.b loadMoreListener;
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

    public void a(com.scwang.smartrefresh.layout.b.d listener) {
        refreshListener = listener;
    }

    public void a(com.scwang.smartrefresh.layout.b.b listener) {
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
        View content = getChildAt(0);
        int action = event.getActionMasked();
        float dy = event.getY() - downY;
        if (content == null) {
            return false;
        } else if (action == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            pull = 0;
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (pull == 0 && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(event.getX() - downX)) {
                if (dy > 0 && refreshEnabled && !refreshing && refreshListener != null && !content.canScrollVertically(-1)) {
                    pull = 1;
                } else if (dy < 0 && loadMoreEnabled && loadMoreListener != null && !content.canScrollVertically(1)) {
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
}
