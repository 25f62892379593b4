/*
 * Round-trips a hot attachment. The test packs a hot value and an MVP user into JSON, rebuilds a
 * new attachment from the message's first, second and data fields, and checks that both values
 * survive.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.user.bean.UserInfo;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class RoomHotAttachmentTest {
    @Test
    public void packedHotAndUserParseBack() {
        RoomHotAttachment sent = new RoomHotAttachment(6, 61);
        sent.setHot(1200);
        sent.setMvpUser(JSON.parseObject("{uid:8,nick:'Ann'}", UserInfo.class));

        JSONObject message = JSON.parseObject(sent.toJson(true));
        // The receiver takes its type pair from the parsed message, just as a real receiver would.
        RoomHotAttachment received = new RoomHotAttachment(message.getIntValue("first"), message.getIntValue("second"));
        received.fromJson(message.getJSONObject("data"));

        assertEquals(1200, received.getHot());
        assertEquals(8, received.getMvpUser().getUid());
    }
}
