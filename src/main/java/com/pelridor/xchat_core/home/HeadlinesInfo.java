/*
 * Plain bean for a headline entry; HeadlinesAttachment fills it from the data object of a custom
 * message by matching JSON keys to these property names.
 */
package com.pelridor.xchat_core.home;

public class HeadlinesInfo {
    private String avatar;
    private String nick;
    private String content;
    /**
     * Numeric fields stay 0 and strings stay null when the JSON omits them, and
     * HeadlinesAttachment's getters return those defaults unchanged.
     */
    private int goldNum;
    private int remainingTime;
    private int charm;
    private int level;

    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getNick() { return nick; }
    public void setNick(String nick) { this.nick = nick; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getGoldNum() { return goldNum; }
    public void setGoldNum(int goldNum) { this.goldNum = goldNum; }
    public int getRemainingTime() { return remainingTime; }
    public void setRemainingTime(int remainingTime) { this.remainingTime = remainingTime; }
    public int getCharm() { return charm; }
    public void setCharm(int charm) { this.charm = charm; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
}
