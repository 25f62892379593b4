// Stand-in for the LinkAccount SDK's AuthUIConfig.
package cc.lkme.linkaccount;

public class AuthUIConfig {
    public void setPrivacy(String name, String url) {
    }
}
