package com.pelridor.xchat_core.friends;

import com.pelridor.xchat_core.friends.bean.LabelBean;
import com.pelridor.xchat_core.friends.bean.LocalRegionBean;
import com.pelridor.xchat_framework.coremanager.ICoreClient;

public interface IMakeFriendClient extends ICoreClient {
    void onLabelSucceed(LabelBean label, String tag);
    void onLabelFail();
    void onLocalRegionSucceed(LocalRegionBean localRegion, String tag);
    void onLocalRegionFail();
}
