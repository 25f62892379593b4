/*
 * Builds the title views and the underline indicator for a CommonNavigator tab strip, one scaling
 * title per tab. getCount sizes the strip, and getTitleView is called for each index and routes
 * clicks to an optional OnTabClickListener. getIndicator draws one rounded line for the selected
 * title. The adapter only reports the clicked index; the listener decides what happens next.
 */
package com.talvevex.xyy.ui.home.adpater;

import android.content.Context;
import android.view.View;

import com.talvevex.xyy.ui.widget.ScaleTransitionPagerTitleView;
import com.talvevex.xyy.ui.widget.magicindicator.buildins.UIUtil;
import com.talvevex.xyy.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.talvevex.xyy.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.talvevex.xyy.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.talvevex.xyy.ui.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.pelridor.xchat_core.home.TabInfo;

import java.util.List;

/**
 * 首页顶部tab
 */
public class HomeTabAdapter extends CommonNavigatorAdapter {

    private List<TabInfo> tabs;
    private Context context;

    public HomeTabAdapter(Context context, List<TabInfo> tabs) {
        this.context = context;
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        // A null tab list gives an empty strip instead of failing.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // Title colors are fixed ARGB values and the title's minimum scale is 0.8.
        ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
        simplePagerTitleView.setNormalColor(0xFFA4A19D);
        simplePagerTitleView.setSelectedColor(0xFF301C00);
        simplePagerTitleView.setMinScale(0.8f);

        simplePagerTitleView.setTextSize(18);
        simplePagerTitleView.setText(tabs.get(index).getName());
        // The 7dp side padding is converted with the constructor's context, not the one passed to
        // this method.
        simplePagerTitleView.setPadding(UIUtil.dip2px(this.context,7), 0, UIUtil.dip2px(this.context,7), 0);
        // index is captured per view, so each title reports its own position.
        simplePagerTitleView.setOnClickListener(view -> onTabClick(index, view));

        return simplePagerTitleView;
    }

    private void onTabClick(int index, View view) {
        if (listener != null) {
            listener.onTabSelected(index);
        }
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setLineHeight(UIUtil.dip2px(this.context,7));
        // The corner radius is half the 7dp line height, so the line has fully rounded ends; it is
        // 32dp wide and offset 12dp.
        indicator.setRoundRadius(UIUtil.dip2px(this.context,3.5));
        indicator.setLineWidth(UIUtil.dip2px(this.context,32));
        indicator.setColors(0xFFFFC43A);

        indicator.setYOffset(UIUtil.dip2px(this.context,12));

        return indicator;
    }

    /**
     * This is null until setListener is called; onTabClick checks for that.
     */
    private OnTabClickListener listener;

    public void setListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public interface OnTabClickListener {

        void onTabSelected(int position);

    }

}
