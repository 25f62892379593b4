// Stand-in for the LinkAccount SDK's AuthUIConfig (the stand-in has no auth page to show it on).
package cc.lkme.linkaccount;

public class AuthUIConfig {
    public void setPrivacy(String name, String url) {
    }
}
