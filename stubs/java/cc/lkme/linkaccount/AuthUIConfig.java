// Stand-in for the LinkAccount SDK's AuthUIConfig.
package cc.lkme.linkaccount;

import java.util.LinkedHashMap;
import java.util.Map;

public class AuthUIConfig {
    private final Map<String, String> privacy = new LinkedHashMap<>();

    public void setPrivacy(String name, String url) {
        privacy.put(name, url);
    }

    public Map<String, String> getPrivacy() {
        return privacy;
    }
}
