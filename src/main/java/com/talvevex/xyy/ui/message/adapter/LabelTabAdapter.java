/*
 * Tab adapter for label types that passes the list straight to SecondLabelNavigatorAdapter, which
 * turns each label into one tab.
 */
package com.talvevex.xyy.ui.message.adapter;

import android.content.Context;

import com.pelridor.xchat_core.friends.bean.LabelBean;
import com.talvevex.xyy.ui.widget.navigator.SecondLabelNavigatorAdapter;

import java.util.List;

public class LabelTabAdapter extends SecondLabelNavigatorAdapter {

    public LabelTabAdapter(Context context, List<LabelBean.TypeListBean> labels) {
        super(context, labels);
    }
}
