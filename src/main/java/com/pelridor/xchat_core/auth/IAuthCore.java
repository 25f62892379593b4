/*
 * Login contract looked up through CoreManager and implemented by AuthCoreImpl; login results
 * arrive as IAuthClient events.
 */
package com.pelridor.xchat_core.auth;

import com.pelridor.xchat_framework.coremanager.IBaseCore;

public interface IAuthCore extends IBaseCore {
    long getCurrentUid();
    String getTicket();
    boolean isLogin();
    void oneLogin(String operatorCode, String gwAuth, String accessToken);
    void wxLogin();
    void qqLogin();
}
