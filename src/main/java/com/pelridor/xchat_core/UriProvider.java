/*
 * Builds every backend endpoint URL by appending a fixed path to one base set through init; the
 * nested classes group further endpoints but share the same base and helper.
 */
package com.pelridor.xchat_core;

public final class UriProvider {
    /**
     * Package-private so WebUrl can read it; stays empty until init runs, so earlier calls yield
     * bare paths such as "/user/get".
     */
    static String base = "";

    public static void init(String baseUrl) {
        // Drops one trailing slash so joining with paths that start with "/" gives a single
        // separator: init("srv/") then getUserInfo() returns "srv/user/get", while "srv//" keeps
        // one slash. A null argument throws.
        base = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
    }

    /**
     * Plain concatenation with no encoding or validation; every public getter here and in MY and
     * XYY goes through it.
     */
    private static String url(String path) { return base + path; }
    public static String getOneLogin() { return url("/acc/oneLogin"); }
    public static String getUserInfo() { return url("/user/get"); }
    public static String getLabel() { return url("/friend/labels"); }
    public static String getLocalRegion() { return url("/friend/region"); }
    public static String getLabelUsers() { return url("/friend/users"); }
    public static String getMainTabs() { return url("/home/tabs"); }
    public static String getBanners() { return url("/home/banners"); }
    public static String getTopBanners() { return url("/home/topBanners"); }
    public static String getHomeInfo() { return url("/home/info"); }
    public static String getHeadline() { return url("/home/headline"); }
    public static String getDanmu() { return url("/home/danmu"); }
    public static String getRoomsByTab() { return url("/home/rooms"); }
    public static String updateCallState() { return url("/call/state"); }

    public static final class MY {
        public static String blindDateStart() { return url("/blindDate/start"); }
        public static String blindDateHeartChoose() { return url("/blindDate/heartChoose"); }
        public static String blindDateUserHeartChoose() { return url("/blindDate/userHeartChoose"); }
        public static String blindDateAnnounceResults() { return url("/blindDate/announceResults"); }
        public static String blindDateConfession() { return url("/blindDate/confession"); }
        public static String blindDateFinish() { return url("/blindDate/finish"); }
        public static String blindDateGetStatus() { return url("/blindDate/status"); }
        public static String delAllQue() { return url("/room/queue/clear"); }
        public static String blindDateRemoveCharm() { return url("/blindDate/removeCharm"); }
    }

    public static final class XYY {
        public static String buyAdfriend() { return url("/adfriend/buy"); }
    }
}
