/*
 * Keeps the logged-in user's profile in memory. On creation it registers for events and loads the
 * profile if an account is already saved; it loads again on each IAuthClient onLogin, and each
 * successful load replaces the cache and announces onCurrentUserInfoUpdate.
 */
package com.pelridor.xchat_core.user;

import com.pelridor.erban.libcommon.net.client.HttpManager;
import com.pelridor.xchat_core.DemoCache;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.AccountInfo;
import com.pelridor.xchat_core.auth.IAuthClient;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.params.ParamsProvider;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.Map;

public class UserCoreImpl implements IUserCore {
    private UserInfo currentUser;

    public UserCoreImpl() {
        // Registration must come before any login, or the onLogin event below never reaches this
        // object.
        CoreManager.addClient(this);
        AccountInfo account = DemoCache.readCurrentAccountInfo();
        if (account != null) {
            loadCurrentUser(account);
        }
    }

    @Override
    public UserInfo getCacheLoginUserInfo() { return currentUser; }

    /**
     * Matched by CoreManager on channel IAuthClient, name onLogin and one argument, the account
     * AuthCoreImpl just saved.
     */
    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onLogin(AccountInfo accountInfo) { loadCurrentUser(accountInfo); }

    private void loadCurrentUser(AccountInfo account) {
        Map<String, String> params = ParamsProvider.getDefaultParams();
        params.put("uid", String.valueOf(account.getUid()));
        params.put("ticket", account.getTicket());
        HttpManager.instance().request(UriProvider.getUserInfo(), params, new HttpManager.ResponseCallback<ServiceResult<UserInfo>>() {
            @Override
            public void onResponse(ServiceResult<UserInfo> response) {
                if (response.isSuccess() && response.getData() != null) {
                    currentUser = response.getData();
                    CoreManager.notifyClients(IUserClient.class, "onCurrentUserInfoUpdate", currentUser);
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }
}
