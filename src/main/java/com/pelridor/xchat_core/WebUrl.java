/*
 * Builds web page URLs from UriProvider's base, so UriProvider.init must run first.
 */
package com.pelridor.xchat_core;

public final class WebUrl {
    public static String getRank() { return UriProvider.base + "/web/rank.html"; }
    public static String getUserAgreement() { return UriProvider.base + "/web/agreement.html"; }
    public static String getUserPolicy_MH() { return UriProvider.base + "/web/policy.html"; }
}
