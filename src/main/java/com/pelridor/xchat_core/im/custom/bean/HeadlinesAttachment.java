/*
 * Parses a custom message payload into a headline: transform reads the envelope, and fromJson
 * hands the inner data object to parseData, which replaces the default HeadlinesInfo. The getters
 * delegate to that info.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.home.HeadlinesInfo;

public class HeadlinesAttachment extends IMCustomAttachment {
    /**
     * Starts non-null, so getters return null or 0 instead of throwing when no data was parsed.
     */
    private HeadlinesInfo info = new HeadlinesInfo();

    public HeadlinesAttachment(int first, int second) { super(first, second); }

    public static HeadlinesAttachment transform(String wholeJson) {
        try {
            JSONObject object = JSON.parseObject(wholeJson);
            if (object == null) {
                return null;
            }
            // Missing first or second keys read as 0; e.g.
            // {"first":5,"second":1,"data":{"nick":"a"}} gives getFirst() 5 and getNick() "a".
            HeadlinesAttachment attachment = new HeadlinesAttachment(object.getIntValue("first"), object.getIntValue("second"));
            JSONObject data = object.getJSONObject("data");
            if (data != null) {
                attachment.fromJson(data);
            }
            return attachment;
        } catch (JSONException e) {
            // Malformed JSON returns null just like a JSON null.
            return null;
        }
    }

    @Override
    protected void parseData(JSONObject data) { info = data.toJavaObject(HeadlinesInfo.class); }
    public String getAvatar() { return info.getAvatar(); }
    public String getNick() { return info.getNick(); }
    public String getContent() { return info.getContent(); }
    public int getGoldNum() { return info.getGoldNum(); }
    public int getRemainingTime() { return info.getRemainingTime(); }
    public int getCharm() { return info.getCharm(); }
    public int getLevel() { return info.getLevel(); }
}
