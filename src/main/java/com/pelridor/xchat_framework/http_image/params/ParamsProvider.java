/*
 * Builds a new mutable map of common parameters on each call, so callers can add fields without
 * affecting other requests; a null channel is skipped by HttpManager.
 */
package com.pelridor.xchat_framework.http_image.params;

import com.pelridor.xchat_framework.util.config.BasicConfig;

import java.util.HashMap;
import java.util.Map;

public final class ParamsProvider {
    public static Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap<>();
        params.put("os", "android");
        params.put("channel", BasicConfig.INSTANCE.getChannel());
        return params;
    }
}
