/*
 * Bean holding a single skipQrUri string with getter and setter.
 */
package com.pelridor.xchat_core.bean;

public class BuyFriendInfo {
    private String skipQrUri;

    public String getSkipQrUri() { return skipQrUri; }
    public void setSkipQrUri(String skipQrUri) { this.skipQrUri = skipQrUri; }
}
