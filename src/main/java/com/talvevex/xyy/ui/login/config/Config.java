/*
 * Builds a new AuthUIConfig on every call and attaches two privacy links, the user agreement and
 * the privacy policy, whose addresses come from WebUrl.
 */
package com.talvevex.xyy.ui.login.config;

import android.content.Context;

import cc.lkme.linkaccount.AuthUIConfig;

import com.pelridor.xchat_core.WebUrl;

public final class Config {

    private Config() {
    }

    public static AuthUIConfig get(Context context) {
        AuthUIConfig config = new AuthUIConfig();
        config.setPrivacy("《用户协议》", WebUrl.getUserAgreement());
        config.setPrivacy("《隐私政策》", WebUrl.getUserPolicy_MH());
        return config;
    }
}
