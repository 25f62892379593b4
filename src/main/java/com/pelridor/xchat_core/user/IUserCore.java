/*
 * Contract for reading the cached profile of the logged-in user.
 */
package com.pelridor.xchat_core.user;

import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

public interface IUserCore extends IBaseCore {
    UserInfo getCacheLoginUserInfo();
}
