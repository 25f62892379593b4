// Stand-in for the NIM UIKit's RecentContactsFragment: a row per contact (id, unread count).
package com.netease.nim.uikit.recent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

public class RecentContactsFragment extends Fragment {
    private RecentContactsCallback callback;
    private LinearLayout rows;

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(rows);
        return scroll;
    }

    @Override
    public void onResume() {
        super.onResume();
        MsgService service = NIMClient.getService(MsgService.class);
        rows.removeAllViews();
        for (RecentContact contact : service.queryRecentContactsBlock()) {
            TextView row = new TextView(getContext());
            row.setText(contact.getContactId() + "  " + contact.getUnreadCount());
            row.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onItemClick(contact);
                }
            });
            rows.addView(row);
        }
        if (callback != null) {
            callback.onRecentContactsLoaded();
            callback.onUnreadCountChange(service.getTotalUnreadCount());
        }
    }
}
