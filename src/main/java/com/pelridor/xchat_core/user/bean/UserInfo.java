/*
 * Profile of a user: id, nick, avatar, integer gender, region and birth as a long; UserCoreImpl
 * fills it from the user info reply and HomeTagUser extends it.
 */
package com.pelridor.xchat_core.user.bean;

public class UserInfo {
    private long uid;
    private String nick;
    private String avatar;
    /**
     * A plain int; its codes are not mapped in this class.
     */
    private int gender;
    private String region;
    private long birth;

    public long getUid() { return uid; }
    public void setUid(long uid) { this.uid = uid; }
    public String getNick() { return nick; }
    public void setNick(String nick) { this.nick = nick; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public int getGender() { return gender; }
    public void setGender(int gender) { this.gender = gender; }
    public String getRegion() { return region; }
    public void setRegion(String region) { this.region = region; }
    public long getBirth() { return birth; }
    public void setBirth(long birth) { this.birth = birth; }
}
