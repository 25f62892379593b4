/*
 * UserInfo with two extra integer fields, status and nameAuth, whose values are not interpreted
 * here.
 */
package com.pelridor.xchat_core.user.bean;

public class HomeTagUser extends UserInfo {
    private int status;
    private int nameAuth;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getNameAuth() { return nameAuth; }
    public void setNameAuth(int nameAuth) { this.nameAuth = nameAuth; }
}
