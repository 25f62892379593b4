package com.talvevex.xyy.ui.message;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.talvevex.xml.R;
import com.talvevex.xyy.ui.message.fragment.MsgMediatorFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MsgMediatorFragmentTest {

    private AppCompatActivity activity;
    private MsgMediatorFragment fragment;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new MsgMediatorFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Test
    public void tabTapShowsItsPage() {
        List<TextView> tabs = MsgEntranceActivityTest.titles(fragment.getView().findViewById(R.id.magic_indicator));
        assertEquals(5, tabs.size());
        tabs.get(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, ((ViewPager) fragment.getView().findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void fastReadClearsUnread() {
        MsgService service = NIMClient.getService(MsgService.class);
        service.addRecentContact(new RecentContact("u1", SessionTypeEnum.P2P, 3));
        fragment.getView().findViewById(R.id.tv_fast_read).performClick();
        assertEquals(0, service.getTotalUnreadCount());
    }

    @Test
    public void contactOpensTeamOrP2PSession() {
        fragment.onItemClick(new RecentContact("t1", SessionTypeEnum.Team, 0));
        assertEquals("t1 Team", started());
        fragment.onItemClick(new RecentContact("u2", SessionTypeEnum.P2P, 0));
        assertEquals("u2 P2P", started());
        fragment.onItemClick(new RecentContact("r1", SessionTypeEnum.ChatRoom, 0));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private String started() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.netease.nim.uikit.SessionActivity", intent.getComponent().getClassName());
        return intent.getStringExtra("account") + " " + intent.getStringExtra("type");
    }
}
