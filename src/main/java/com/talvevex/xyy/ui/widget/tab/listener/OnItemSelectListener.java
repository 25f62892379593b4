/*
 * Alias of TabNavigatorAdapter.OnTabItemSelectListener in this package that adds no methods.
 */
package com.talvevex.xyy.ui.widget.tab.listener;

import com.talvevex.xyy.ui.home.adpater.TabNavigatorAdapter;

public interface OnItemSelectListener extends TabNavigatorAdapter.OnTabItemSelectListener {
}
