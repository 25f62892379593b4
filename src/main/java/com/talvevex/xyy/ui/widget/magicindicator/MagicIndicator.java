/*
 * Container that hosts one CommonNavigator and relays ViewPager page events to it.
 * ViewPagerHelper.bind registers it as the pager's listener. setNavigator must be called before
 * the pager sends events, because each callback forwards to the navigator directly.
 */
package com.talvevex.xyy.ui.widget.magicindicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.talvevex.xyy.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MagicIndicator extends FrameLayout implements ViewPager.OnPageChangeListener {

    private CommonNavigator navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonNavigator getNavigator() {
        return navigator;
    }

    public void setNavigator(CommonNavigator navigator) {
        this.navigator = navigator;
        // Clearing first means a repeated call leaves only the newest navigator as a child.
        removeAllViews();
        addView(navigator, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        navigator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        navigator.onPageScrollStateChanged(state);
    }
}
