// Stand-in for the NIM UIKit's RecentContactsFragment.
package com.netease.nim.uikit.recent;

import android.database.DataSetObserver;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class RecentContactsFragment extends ListFragment {
    private final MsgService service = NIMClient.getService(MsgService.class);
    private RecentContactsCallback callback;
    private List<RecentContact> contacts;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            contacts = service.queryRecentContactsBlock();
            List<String> rows = new ArrayList<>();
            for (RecentContact contact : contacts) {
                // Each row is only the id and unread count, so the digest callbacks are never
                // called, while the UIKit item also shows avatar, name, latest message and time.
                rows.add(contact.getContactId() + "  " + contact.getUnreadCount());
            }
            setListAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
            if (callback != null) {
                callback.onRecentContactsLoaded();
                callback.onUnreadCountChange(service.getTotalUnreadCount());
            }
        }
    };

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResume() {
        super.onResume();
        service.changes.registerObserver(observer);
        observer.onChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        service.changes.unregisterObserver(observer);
    }

    @Override
    public void onListItemClick(ListView list, View view, int position, long id) {
        if (callback != null) {
            callback.onItemClick(contacts.get(position));
        }
    }
}
