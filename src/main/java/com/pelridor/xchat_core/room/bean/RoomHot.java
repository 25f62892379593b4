/*
 * Plain holder for a room heat count and its UserInfo, the same pair that RoomHotAttachment
 * carries in IM messages.
 */
package com.pelridor.xchat_core.room.bean;

import com.pelridor.xchat_core.user.bean.UserInfo;

public class RoomHot{
    private int hot;
    
    private UserInfo mvpUser;

    /**
     * Leaves hot at 0 and mvpUser null until the setters run.
     */
    public RoomHot() {
    }

    public RoomHot(int hot, UserInfo mvpUser) {
        this.hot = hot;
        this.mvpUser = mvpUser;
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
