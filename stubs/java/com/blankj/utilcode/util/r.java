// Stand-in for blankj utilcode's key=value / key:value lookup in a text.
package com.blankj.utilcode.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class r {
    public static String a(String text, String key) {
        if (text == null) {
            return "";
        }
        Matcher matcher = Pattern.compile(Pattern.quote(key) + "[=:]([^&\\s]*)").matcher(text);
        return matcher.find() ? matcher.group(1) : "";
    }
}
