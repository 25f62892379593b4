/*
 * Main screen with two tabs, home and messages, held as fragments in one container and switched by
 * showing one and hiding the other. On first creation it adds both fragments with tags. After
 * recreation it finds them again by those tags, because the fragment manager restores them itself.
 * It always opens on the home tab, and it starts the login type screen on top when the auth core
 * reports no login.
 */
package com.talvevex.xyy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.talvevex.xml.R;
import com.talvevex.xyy.ui.friends.HomeTabFriendsFragment;
import com.talvevex.xyy.ui.login.activity.LoginTypeSelectActivity;
import com.talvevex.xyy.ui.message.fragment.MsgMediatorFragment;

public class MainActivity extends AppCompatActivity {

    /**
     * Index 0 is home and 1 is messages; showTab depends on there being exactly these two entries.
     */
    private Fragment[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            tabs = new Fragment[]{new HomeTabFriendsFragment(), new MsgMediatorFragment()};
            // Both fragments are added at once with the messages tab hidden, so switching tabs
            // never has to create or replace a fragment.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_container, tabs[0], "home")
                    .add(R.id.main_container, tabs[1], "msg")
                    .hide(tabs[1])
                    .commitNow();
        } else {
            // The restored instances are looked up by tag because adding new ones would stack
            // duplicates in the container.
            tabs = new Fragment[]{getSupportFragmentManager().findFragmentByTag("home"),
                    getSupportFragmentManager().findFragmentByTag("msg")};
        }
        findViewById(R.id.tab_home).setOnClickListener(v -> showTab(0));
        findViewById(R.id.tab_msg).setOnClickListener(v -> showTab(1));
        // Recreation also returns to the home tab, whichever tab was visible before.
        showTab(0);
        // The login screen opens on top while MainActivity stays underneath.
        if (!CoreManager.getCore(IAuthCore.class).isLogin()) {
            startActivity(new Intent(this, LoginTypeSelectActivity.class));
        }
    }

    private void showTab(int index) {
        // commitNow applies the switch at once, so the tabs' selected state below matches what is
        // visible.
        getSupportFragmentManager().beginTransaction()
                .show(tabs[index])
                .hide(tabs[1 - index])
                .commitNow();
        // The selected state follows the visible tab, so the tab buttons can show which one is
        // active.
        findViewById(R.id.tab_home).setSelected(index == 0);
        findViewById(R.id.tab_msg).setSelected(index == 1);
    }
}
