/*
 * Handles login state and login requests. Nothing is cached here: each getter rereads the account
 * DemoCache stored. oneLogin posts the token fields, saves the returned account and then announces
 * onLogin to IAuthClient listeners. Every failure path ends in loginFail, which announces
 * onLoginFail with one message string.
 */
package com.pelridor.xchat_core.auth;

import android.text.TextUtils;

import com.pelridor.erban.libcommon.net.client.HttpManager;
import com.pelridor.xchat_core.DemoCache;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.params.ParamsProvider;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

public class AuthCoreImpl implements IAuthCore {
    @Override
    public long getCurrentUid() {
        AccountInfo account = DemoCache.readCurrentAccountInfo();
        // 0 stands for no logged-in user; MakeFriendCoreImpl sends it as the uid in that case.
        return account == null ? 0 : account.getUid();
    }

    @Override
    public String getTicket() {
        AccountInfo account = DemoCache.readCurrentAccountInfo();
        return account == null || account.getTicket() == null ? "" : account.getTicket();
    }

    @Override
    public boolean isLogin() { return DemoCache.readCurrentAccountInfo() != null; }

    @Override
    public void oneLogin(String operatorCode, String gwAuth, String accessToken) {
        Map<String, String> params = ParamsProvider.getDefaultParams();
        params.put("operatorType", operatorCode);
        params.put("gwAuth", gwAuth);
        params.put("accessToken", accessToken);
        HttpManager.instance().request(UriProvider.getOneLogin(), params, new HttpManager.ResponseCallback<ServiceResult<AccountInfo>>() {
            @Override
            public void onResponse(ServiceResult<AccountInfo> response) {
                if (response.isSuccess() && response.getData() != null) {
                    // Saving before notifying means listeners that call getCurrentUid or getTicket
                    // during onLogin already see the new account.
                    DemoCache.saveCurrentAccountInfo(response.getData());
                    CoreManager.notifyClients(IAuthClient.class, "onLogin", response.getData());
                } else {
                    loginFail(response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) { loginFail(e.getMessage()); }
        });
    }

    @Override
    public void wxLogin() { thirdPartyLogin("Wechat"); }

    @Override
    public void qqLogin() { thirdPartyLogin("QQ"); }

    private void thirdPartyLogin(String platformName) {
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener((failed, action, throwable) -> loginFail(throwable.getMessage()));
        platform.authorize();
    }

    private static void loginFail(String message) {
        // The server or exception message is passed on, and a fixed fallback text replaces a null
        // or empty one; listeners need a public one-argument onLoginFail method annotated for
        // IAuthClient.
        CoreManager.notifyClients(IAuthClient.class, "onLoginFail", TextUtils.isEmpty(message) ? "登录失败" : message);
    }
}
