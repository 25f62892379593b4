/*
 * Parses JSON text into a fastjson JSONObject by handing it straight to JSON.parseObject.
 */
package com.pelridor.xchat_framework.util.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public final class Json {
    public static JSONObject parse(String text) { return JSON.parseObject(text); }
}
