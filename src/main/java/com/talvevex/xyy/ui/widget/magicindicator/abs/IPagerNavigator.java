package com.talvevex.xyy.ui.widget.magicindicator.abs;

import android.support.v4.view.ViewPager;

public interface IPagerNavigator extends ViewPager.OnPageChangeListener {
}
