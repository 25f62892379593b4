/*
 * Enum singleton holding process-wide settings; the context and channel must be set before
 * DemoCache, toasts or request parameters use them.
 */
package com.pelridor.xchat_framework.util.config;

import android.content.Context;

public enum BasicConfig {
    INSTANCE;

    private Context appContext;
    private String channel;

    public Context getAppContext() { return appContext; }
    public void setAppContext(Context appContext) { this.appContext = appContext.getApplicationContext(); }
    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
}
