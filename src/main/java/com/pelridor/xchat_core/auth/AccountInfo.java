/*
 * Login account holding the user id and session ticket; stored and restored as JSON by DemoCache.
 */
package com.pelridor.xchat_core.auth;

public class AccountInfo {
    private long uid;
    private String ticket;

    public long getUid() { return uid; }
    public void setUid(long uid) { this.uid = uid; }
    public String getTicket() { return ticket; }
    public void setTicket(String ticket) { this.ticket = ticket; }
}
