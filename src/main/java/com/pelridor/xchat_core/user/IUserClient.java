package com.pelridor.xchat_core.user;

import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.ICoreClient;

public interface IUserClient extends ICoreClient {
    void onCurrentUserInfoUpdate(UserInfo user);
}
