/*
 * Links a pager to an indicator by adding the indicator as a page-change listener.
 */
package com.talvevex.xyy.ui.widget.magicindicator;

import android.support.v4.view.ViewPager;

public class ViewPagerHelper {

    public static void bind(MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(indicator);
    }
}
