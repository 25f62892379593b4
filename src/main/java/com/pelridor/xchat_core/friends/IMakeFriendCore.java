/*
 * Contract for label and region lookups; the two fetch methods reply through IMakeFriendClient
 * events, while getSecondLabel reads cached labels.
 */
package com.pelridor.xchat_core.friends;

import com.pelridor.xchat_core.friends.bean.LabelBean;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

import java.util.List;

public interface IMakeFriendCore extends IBaseCore {
    void getLabel(String tag);
    void getLocalRegion(String tag);
    List<LabelBean.TypeListBean> getSecondLabel();
}
