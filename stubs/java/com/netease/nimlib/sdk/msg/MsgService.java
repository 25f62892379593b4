// Stand-in for the NIM IM SDK's MsgService: recent contacts.
package com.netease.nimlib.sdk.msg;

import android.database.DataSetObservable;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class MsgService {
    public final DataSetObservable changes = new DataSetObservable();
    private final List<RecentContact> contacts = new ArrayList<>();

    public List<RecentContact> queryRecentContactsBlock() {
        return new ArrayList<>(contacts);
    }

    public void addRecentContact(RecentContact contact) {
        contacts.removeIf(old -> old.getContactId().equals(contact.getContactId()));
        contacts.add(contact);
        changes.notifyChanged();
    }

    public void clearAllUnreadCount() {
        for (RecentContact contact : contacts) {
            contact.setUnreadCount(0);
        }
        changes.notifyChanged();
    }

    public int getTotalUnreadCount() {
        int total = 0;
        for (RecentContact contact : contacts) {
            total += contact.getUnreadCount();
        }
        return total;
    }
}
