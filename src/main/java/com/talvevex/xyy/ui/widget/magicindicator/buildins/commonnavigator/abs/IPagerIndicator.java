/*
 * Indicator contract: it receives the title views, then the page position plus the fraction
 * scrolled toward the next page.
 */
package com.talvevex.xyy.ui.widget.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    void setTitles(List<View> titles);

    void onPageScrolled(int position, float positionOffset);
}
