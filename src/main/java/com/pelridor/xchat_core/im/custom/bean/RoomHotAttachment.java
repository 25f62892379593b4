/*
 * Carries a room heat count and a UserInfo inside a custom IM attachment. parseData fills both
 * fields from a received JSON body, and packData builds the body for sending. Both directions use
 * the keys "hot" and "mvpUser", so renaming either side breaks the round trip.
 */
package com.pelridor.xchat_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;
import com.pelridor.xchat_core.user.bean.UserInfo;

public class RoomHotAttachment extends IMCustomAttachment {
    private int hot;
    private UserInfo mvpUser;

    public RoomHotAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        hot = data.getInteger("hot");
        // getObject maps the nested "mvpUser" JSON into a UserInfo bean.
        mvpUser = data.getObject("mvpUser", UserInfo.class);
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put("hot", getHot());
        object.put("mvpUser", mvpUser);
        return object;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }


    public UserInfo getMvpUser() {
        return mvpUser;
    }

    public void setMvpUser(UserInfo mvpUser) {
        this.mvpUser = mvpUser;
    }
}
