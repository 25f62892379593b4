/*
 * Room bean with a room id, a uid and a title; HomeRoom extends it with listing details.
 */
package com.pelridor.xchat_core.room.bean;

public class RoomInfo {
    private long roomId;
    private long uid;
    private String title;

    public long getRoomId() { return roomId; }
    public void setRoomId(long roomId) { this.roomId = roomId; }
    public long getUid() { return uid; }
    public void setUid(long uid) { this.uid = uid; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
