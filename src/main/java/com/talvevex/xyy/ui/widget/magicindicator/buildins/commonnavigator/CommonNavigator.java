/*
 * Horizontal tab strip that builds its title views and an optional indicator from a
 * CommonNavigatorAdapter and keeps them in step with a ViewPager. Changing the adapter or the
 * adjust mode rebuilds everything and reselects the last selected tab, clamped to the new count.
 * Page callbacks update title states, move the indicator and scroll the strip so the selected
 * title sits centred.
 */
package com.talvevex.xyy.ui.widget.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.talvevex.xyy.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.talvevex.xyy.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.talvevex.xyy.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements ViewPager.OnPageChangeListener {

    private final HorizontalScrollView scrollView;
    private final FrameLayout content;
    /**
     * Titles are kept in adapter order, so index i matches page i. The indicator is handed this
     * same list object.
     */
    private final List<View> titles = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    /**
     * When true, titles share the width equally and the scroll view stretches to fill it. When
     * false, each title takes its natural width and the strip scrolls.
     */
    private boolean adjustMode;
    /**
     * Last selected page, kept across rebuilds.
     */
    private int selected;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        content = new FrameLayout(context);
        scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        rebuild();
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        rebuild();
    }

    private void rebuild() {
        content.removeAllViews();
        titles.clear();
        indicator = null;
        if (adapter == null) return;
        // Fill-viewport lets the equal-weight titles stretch across the visible width in adjust
        // mode.
        scrollView.setFillViewport(adjustMode);
        LinearLayout row = new LinearLayout(getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            row.addView(title, adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            titles.add(title);
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            indicator.setTitles(titles);
            // The indicator is added before the row, so it draws beneath the titles in the shared
            // FrameLayout.
            content.addView((View) indicator);
        }
        content.addView(row, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (!titles.isEmpty()) {
            // Reapplies the selection after a rebuild, clamped: if page 4 was selected and the new
            // adapter has 3 titles, page 2 is selected.
            onPageSelected(Math.min(selected, titles.size() - 1));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        for (int i = 0; i < titles.size(); i++) {
            IPagerTitleView title = (IPagerTitleView) titles.get(i);
            if (i == position) {
                title.onSelected();
            } else {
                title.onDeselected();
            }
        }
        // A selection snaps the indicator only when the pager is idle. During a swipe,
        // onPageScrolled is already moving it.
        if (indicator != null && scrollState == ViewPager.SCROLL_STATE_IDLE) {
            indicator.onPageScrolled(position, 0);
        }
        if (position < titles.size()) {
            View title = titles.get(position);
            // Centres the title in view: a title at left 300 and width 100, in a scroll view 400
            // wide, gives 300 + (100 - 400) / 2 = 150.
            scrollView.smoothScrollTo(title.getLeft() + (title.getWidth() - scrollView.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }
}
