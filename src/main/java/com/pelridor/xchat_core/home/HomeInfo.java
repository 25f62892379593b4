/*
 * Home reply with public lists of hot rooms and tabs; each stays null until assigned.
 */
package com.pelridor.xchat_core.home;

import java.util.List;

public class HomeInfo {
    public List<HomeRoom> hotRooms;
    public List<TabInfo> roomRecommTagList;
}
