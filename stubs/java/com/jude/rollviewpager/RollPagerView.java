// Stand-in for rollviewpager's RollPagerView: a ViewPager that moves on each play delay.
package com.jude.rollviewpager;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.jude.rollviewpager.a.a;

public class RollPagerView extends RelativeLayout {
    private final ViewPager pager;
    private final Runnable next = this::next;
    private HintView hintView;
    private int playDelay = 3000;
    private int animationDuration;
    private boolean paused;

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager getViewPager() {
        return pager;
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

    public void setAnimationDurtion(int durationMs) {
        animationDuration = durationMs;
    }

    public void setHintView(HintView hintView) {
        this.hintView = hintView;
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
        return adapter instanceof a ? ((a) adapter).a() : adapter == null ? 0 : adapter.getCount();
    }

    private void schedule() {
        removeCallbacks(next);
        if (!paused && isAttachedToWindow() && realCount() > 1) {
            postDelayed(next, playDelay);
        }
    }

    private void next() {
        if (realCount() <= 1) {
            return;
        }
        int target = (pager.getCurrentItem() + 1) % pager.getAdapter().getCount();
        int width = pager.getWidth();
        if (target == 0 || animationDuration <= 0 || width == 0 || !pager.beginFakeDrag()) {
            pager.setCurrentItem(target, true);
        } else {
            ValueAnimator slide = ValueAnimator.ofInt(0, width).setDuration(animationDuration);
            int[] done = {0};
            slide.addUpdateListener(animator -> {
                if (!pager.isFakeDragging()) {
                    return;
                }
                int value = (int) animator.getAnimatedValue();
                pager.fakeDragBy(done[0] - value);
                done[0] = value;
                if (animator.getAnimatedFraction() == 1f) {
                    pager.endFakeDrag();
                }
            });
            slide.start();
        }
        schedule();
    }
}
