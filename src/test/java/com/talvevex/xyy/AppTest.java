/*
 * Verifies MainActivity's first launch with no user logged in. The home fragment is shown, the
 * message fragment is added but hidden, and the login choice screen is started. Clicking the
 * message tab then swaps which fragment is visible. Each test uses a fresh StubServer on a free
 * port, and its URL is handed to UriProvider.
 */
package com.talvevex.xyy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.talvevex.xml.R;
import com.talvevex.xyy.ui.MainActivity;
import com.talvevex.xyy.ui.friends.HomeTabFriendsFragment;
import com.talvevex.xyy.ui.login.activity.LoginTypeSelectActivity;
import com.talvevex.xyy.ui.message.fragment.MsgMediatorFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final StubServer server = new StubServer(null);
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port; UriProvider.init must come after start so it
        // receives the real URL.
        server.start(0);
        UriProvider.init(server.getUrl());
    }

    @After
    public void tearDown() {
        // controller is assigned only inside the test, so tearDown relies on the test having
        // reached buildActivity.
        controller.destroy();
        server.stop();
    }

    @Test
    public void startsWithHomeAndMessageTabsAndAsksForLogin() {
        assertFalse(CoreManager.getCore(IAuthCore.class).isLogin());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Idling runs the queued fragment transactions and the activity start, so the tag lookups
        // and visibility checks below see their result.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("home");
        Fragment msg = activity.getSupportFragmentManager().findFragmentByTag("msg");
        assertTrue(home instanceof HomeTabFriendsFragment && home.isVisible());
        assertTrue(msg instanceof MsgMediatorFragment && msg.isHidden());
        assertEquals(LoginTypeSelectActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.tab_msg).performClick();
        assertTrue(msg.isVisible() && home.isHidden());
    }
}
