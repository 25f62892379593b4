/*
 * TabNavigatorAdapter base that fixes the third constructor argument to 0. Its helper turns label
 * types into TabInfo tabs that carry each label's id and name, in list order.
 */
package com.talvevex.xyy.ui.widget.navigator;

import android.content.Context;

import com.pelridor.xchat_core.friends.bean.LabelBean;
import com.pelridor.xchat_core.home.TabInfo;
import com.talvevex.xyy.ui.home.adpater.TabNavigatorAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseNavigatorAdapter extends TabNavigatorAdapter {

    public BaseNavigatorAdapter(Context context, List<TabInfo> tabs) {
        super(context, tabs, 0);
    }

    protected static List<TabInfo> labelTabs(List<LabelBean.TypeListBean> labels) {
        List<TabInfo> tabs = new ArrayList<>();
        for (LabelBean.TypeListBean label : labels) {
            tabs.add(new TabInfo(label.getId(), label.getName()));
        }
        return tabs;
    }

    /**
     * Exposes the inherited setListener under this name. Listeners of the nested
     * OnItemSelectListener type are accepted here too.
     */
    public void setOnItemSelectListener(OnTabItemSelectListener listener) {
        setListener(listener);
    }

    public interface OnItemSelectListener extends OnTabItemSelectListener {
    }
}
