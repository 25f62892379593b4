/*
 * Base message attachment that writes first, second and a data object into one JSON envelope;
 * subclasses supply data through packData and read it through parseData.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class IMCustomAttachment implements MsgAttachment {
    private final int first;
    private final int second;

    public IMCustomAttachment(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() { return first; }

    @Override
    public String toJson(boolean send) {
        JSONObject object = new JSONObject();
        object.put("first", first);
        object.put("second", second);
        object.put("data", packData());
        return object.toJSONString();
    }

    public void fromJson(JSONObject data) { parseData(data); }

    protected void parseData(JSONObject data) {
    }

    /**
     * Returns null unless overridden, so such subclasses put no data content in the envelope.
     */
    protected JSONObject packData() { return null; }
}
