/*
 * Tab adapter for label types. It converts them to tabs with BaseNavigatorAdapter.labelTabs before
 * the superclass constructor runs.
 */
package com.talvevex.xyy.ui.widget.navigator;

import android.content.Context;

import com.pelridor.xchat_core.friends.bean.LabelBean;

import java.util.List;

public class SecondLabelNavigatorAdapter extends BaseNavigatorAdapter {

    public SecondLabelNavigatorAdapter(Context context, List<LabelBean.TypeListBean> labels) {
        super(context, labelTabs(labels));
    }
}
