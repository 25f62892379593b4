/*
 * Same-named alias of ViewPager.OnPageChangeListener that adds no methods.
 */
package com.talvevex.xyy.ui.widget;

import android.support.v4.view.ViewPager;

public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
}
