/*
 * Builds a CommonNavigator tab strip from a list of tabs. Title colors and text size can be set,
 * and a fixed-size underline takes the selected title's color. The setters only change fields that
 * are read when views are built. They must be called before the navigator asks for titles and the
 * indicator, because views made earlier keep their old values. Clicks report the tab index to an
 * optional OnTabItemSelectListener.
 */
package com.talvevex.xyy.ui.home.adpater;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;

import com.talvevex.xml.R;
import com.talvevex.xyy.ui.widget.ScaleTransitionPagerTitleView;
import com.talvevex.xyy.ui.widget.magicindicator.buildins.UIUtil;
import com.talvevex.xyy.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.talvevex.xyy.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.talvevex.xyy.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.talvevex.xyy.ui.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.pelridor.xchat_core.home.TabInfo;

import java.util.List;

/**
 * 顶部Tab适配器
 */
public class TabNavigatorAdapter extends CommonNavigatorAdapter {

    /**
     * These hold color resource IDs, not color values. They are resolved with ContextCompat when
     * views are built, so setNormalColor and setSelectedColor also expect resource IDs.
     */
    private int normalColor = R.color.color_AEACAF;
    private int selectedColor = R.color.color_8C63F6;

    private Context context;

    private List<TabInfo> tabs;

    /**
     * A pixel value placed on the indicator's layout params as given, with no dp conversion.
     */
    private int bottomMargin;

    public TabNavigatorAdapter(Context context, List<TabInfo> tabs, int bottomMargin) {
        this.context = context;
        this.tabs = tabs;
        this.bottomMargin = bottomMargin;
    }


    /**
     * The default of 16 is read only in getTitleView, so a later setTextSize affects only titles
     * built after it.
     */
    private int textSize = 16;

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public int getCount() {
        // A null tab list gives an empty strip.
        return tabs == null ? 0 : tabs.size();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
        // Colors are resolved with the constructor's context, not the one passed in, and the
        // title's minimum scale is 0.9.
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(this.context, normalColor));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(this.context, selectedColor));
        simplePagerTitleView.setMinScale(0.9f);

        simplePagerTitleView.setTextSize(textSize);
        simplePagerTitleView.setText(tabs.get(index).getName());
        // index is captured per view, so each title reports its own position.
        simplePagerTitleView.setOnClickListener(view -> onItemClick(index, view));

        return simplePagerTitleView;
    }

    private void onItemClick(int index, View view) {
        if (listener != null) {
            listener.onItemSelect(index);
        }
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // The line is 3dp tall with a 3dp corner radius and a 20dp width. It uses the selected
        // title color, so one setSelectedColor call changes both.
        indicator.setLineHeight(UIUtil.dip2px(this.context, 3));
        indicator.setRoundRadius(UIUtil.dip2px(this.context, 3));
        indicator.setLineWidth(UIUtil.dip2px(this.context, 20));
        indicator.setColors(ContextCompat.getColor(this.context, selectedColor));

        // Full-size frame params carrying bottomMargin let a FrameLayout parent inset the
        // indicator by that many pixels from its bottom edge.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.bottomMargin = bottomMargin;
        indicator.setLayoutParams(lp);

        return indicator;
    }

    /**
     * This is null until setListener is called; onItemClick ignores taps until then.
     */
    private OnTabItemSelectListener listener;

    public void setListener(OnTabItemSelectListener listener) {
        this.listener = listener;
    }

    public interface OnTabItemSelectListener {

        void onItemSelect(int position);

    }

}
