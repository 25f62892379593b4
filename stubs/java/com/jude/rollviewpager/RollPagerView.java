// Stand-in for rollviewpager's RollPagerView: a ViewPager that moves on each play delay.
package com.jude.rollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;

public class RollPagerView extends RelativeLayout {
    private final ViewPager pager;
    private final Runnable next = this::next;
    private int playDelay = 3000;
    private boolean paused;

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(PagerAdapter adapter) {
        pager.setAdapter(adapter);
        int real = realCount();
        if (adapter.getCount() > real) {
            pager.setCurrentItem(adapter.getCount() / 2 / real * real, false);
        }
        schedule();
    }

    public void setPlayDelay(int delayMs) {
        playDelay = delayMs;
        schedule();
    }

    /**
     * This is ignored here, while rollviewpager uses it to set how long a page slide takes.
     */
    public void setAnimationDurtion(int durationMs) {
    }

    /**
     * No hint is shown here, unlike in rollviewpager.
     */
    public void setHintView(HintView hintView) {
    }

    public void pause() {
        paused = true;
        removeCallbacks(next);
    }

    public void resume() {
        paused = false;
        schedule();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private int realCount() {
        PagerAdapter adapter = pager.getAdapter();
        return adapter instanceof LoopPagerAdapter ? ((LoopPagerAdapter) adapter).getRealCount() : adapter == null ? 0 : adapter.getCount();
    }

    private void schedule() {
        removeCallbacks(next);
        if (!paused && isAttachedToWindow() && realCount() > 1) {
            postDelayed(next, playDelay);
        }
    }

    private void next() {
        pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.getAdapter().getCount(), true);
        schedule();
    }
}
