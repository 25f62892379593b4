// Stand-in for the NIM IM SDK's MsgService: recent contacts.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class MsgService {
    private final List<RecentContact> contacts = new ArrayList<>();

    public List<RecentContact> queryRecentContactsBlock() {
        return new ArrayList<>(contacts);
    }

    public void addRecentContact(RecentContact contact) {
        contacts.removeIf(old -> old.getContactId().equals(contact.getContactId()));
        contacts.add(contact);
    }

    public void clearAllUnreadCount() {
        for (RecentContact contact : contacts) {
            contact.setUnreadCount(0);
        }
    }

    public int getTotalUnreadCount() {
        int total = 0;
        for (RecentContact contact : contacts) {
            total += contact.getUnreadCount();
        }
        return total;
    }
}
