/*
 * Checks the message screens with no server. MsgMediatorFragment runs in a bare AppCompatActivity
 * and is fed recent contacts through NIMClient; MsgEntranceActivity's tab strip is tested
 * separately. titles() collects tab title views anywhere in a view tree. started() consumes the
 * next started activity, requires it to be the session screen, and returns its account and session
 * type.
 */
package com.talvevex.xyy.ui.message;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.*;
import android.widget.*;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.talvevex.xml.R;
import com.talvevex.xyy.ui.message.activity.MsgEntranceActivity;
import com.talvevex.xyy.ui.message.fragment.MsgMediatorFragment;
import com.talvevex.xyy.ui.widget.ScaleTransitionPagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {

    private static List<TextView> titles(View view) {
        List<TextView> titles = new ArrayList<>();
        // Searches depth-first and adds each ScaleTransitionPagerTitleView in tree order, so list
        // indexes line up with pager positions.
        if (view instanceof ScaleTransitionPagerTitleView) titles.add((TextView) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            titles.addAll(titles(((ViewGroup) view).getChildAt(i)));
        }
        return titles;
    }

    private static String started(AppCompatActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.netease.nim.uikit.SessionActivity", intent.getComponent().getClassName());
        return intent.getStringExtra("account") + " " + intent.getStringExtra("type");
    }

    @Test
    public void mediatorTabsFastReadAndContactSessions() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = screen.get();
        MsgMediatorFragment fragment = new MsgMediatorFragment();
        // commitNow attaches the fragment synchronously; the idle after it runs anything the
        // fragment posted before contacts are added.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        NIMClient.getService(MsgService.class).addRecentContact(new RecentContact("u1", SessionTypeEnum.P2P, 3));
        ListView list = fragment.getView().findViewById(android.R.id.list);
        // The list item for u1 ends with its unread count: 3 before fast read and 0 after.
        assertEquals("u1  3", list.getAdapter().getItem(0));
        fragment.getView().findViewById(R.id.tv_fast_read).performClick();
        assertEquals("u1  0", list.getAdapter().getItem(0));
        List<TextView> tabs = titles(fragment.getView().findViewById(R.id.magic_indicator));
        assertEquals(5, tabs.size());
        tabs.get(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, ((ViewPager) fragment.getView().findViewById(R.id.view_pager)).getCurrentItem());
        // A team contact opens the session screen with type Team, while a chat room contact starts
        // nothing.
        fragment.onItemClick(new RecentContact("t1", SessionTypeEnum.Team, 0));
        assertEquals("t1 Team", started(activity));
        fragment.onItemClick(new RecentContact("r1", SessionTypeEnum.ChatRoom, 0));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // After recreate, the views are looked up through the new activity. Tapping the first tab
        // and then the first row still opens the P2P session for u1, so the recent contact
        // survives recreation.
        activity = screen.recreate().get();
        titles(activity.findViewById(R.id.magic_indicator)).get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ListView) activity.findViewById(android.R.id.list)).performItemClick(null, 0, 0);
        assertEquals("u1 P2P", started(activity));
    }

    @Test
    public void entranceTabsFollowPagerAndBackFinishes() {
        MsgEntranceActivity activity = Robolectric.buildActivity(MsgEntranceActivity.class,
                new Intent().putExtra("type", "0")).setup().get();
        List<TextView> titles = titles(activity.findViewById(R.id.tab_more));
        ViewPager pager = activity.findViewById(R.id.vp_more);
        assertEquals(4, titles.size());
        titles.get(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        // The selected title takes color_8C63F6 even when the pager is moved directly, so the
        // pager drives the tab colors, not only the other way round.
        int selected = ContextCompat.getColor(activity, R.color.color_8C63F6);
        assertEquals(selected, titles.get(3).getCurrentTextColor());
        assertNotEquals(selected, titles.get(2).getCurrentTextColor());
        ((ViewGroup) activity.findViewById(R.id.toolbar)).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
