/*
 * Attachment with nick and msg set through setters; it overrides neither packData nor parseData,
 * so these fields stay outside the JSON envelope.
 */
package com.pelridor.xchat_core.im.custom.bean;

public class PublicChatRoomAttachment extends IMCustomAttachment {
    private String nick;
    private String msg;

    public PublicChatRoomAttachment(int first, int second) { super(first, second); }
    public String getNick() { return nick; }
    public void setNick(String nick) { this.nick = nick; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
}
