/*
 * Room listing entry: RoomInfo plus avatar, online count and erbanNo.
 */
package com.pelridor.xchat_core.home;

import com.pelridor.xchat_core.room.bean.RoomInfo;

public class HomeRoom extends RoomInfo {
    private String avatar;
    private int onlineNum;
    private long erbanNo;
    /**
     * Public and without accessors, unlike the private fields above.
     */
    public String tagPict;

    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public int getOnlineNum() { return onlineNum; }
    public void setOnlineNum(int onlineNum) { this.onlineNum = onlineNum; }
    public long getErbanNo() { return erbanNo; }
    public void setErbanNo(long erbanNo) { this.erbanNo = erbanNo; }
}
