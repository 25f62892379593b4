/*
 * Persists the logged-in AccountInfo as JSON under one preferences key; the presence of that entry
 * is what AuthCoreImpl treats as being logged in.
 */
package com.pelridor.xchat_core;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.pelridor.erban.libcommon.utils.SharedPreferenceUtils;
import com.pelridor.xchat_core.auth.AccountInfo;
import com.pelridor.xchat_framework.util.config.BasicConfig;

public final class DemoCache {
    private static final String KEY_ACCOUNT = "current_account_info";

    public static AccountInfo readCurrentAccountInfo() {
        Object json = SharedPreferenceUtils.get(context(), KEY_ACCOUNT, null);
        // Parses afresh on every call, so callers get a new object each time and edits to it are
        // not saved.
        return json == null ? null : JSON.parseObject(json.toString(), AccountInfo.class);
    }

    public static void saveCurrentAccountInfo(AccountInfo accountInfo) {
        SharedPreferenceUtils.put(context(), KEY_ACCOUNT, accountInfo == null ? null : JSON.toJSONString(accountInfo));
    }

    private static Context context() { return BasicConfig.INSTANCE.getAppContext(); }
}
