/*
 * Tab adapter for ready-made TabInfo lists, which it passes unchanged to BaseNavigatorAdapter.
 */
package com.talvevex.xyy.ui.widget.navigator;

import android.content.Context;

import com.pelridor.xchat_core.home.TabInfo;

import java.util.List;

public class CommonTabNavigatorAdapter extends BaseNavigatorAdapter {

    public CommonTabNavigatorAdapter(Context context, List<TabInfo> tabs) {
        super(context, tabs);
    }
}
