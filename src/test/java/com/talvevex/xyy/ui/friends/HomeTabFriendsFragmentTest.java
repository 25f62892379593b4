/*
 * Exercises HomeTabFriendsFragment inside MainActivity against a StubServer. setUp logs in user 1,
 * waits for the user core to cache its info, and preloads replies for region, label users, main
 * tabs, rooms and headline. Each test then sets the label reply through start() and builds the
 * activity. Most assertions wait for requests with given parameters to appear in the server log,
 * because the fragment loads data off the main thread. Drags, clicks, a city-pick result and
 * messages pushed through NIMClient drive the UI.
 */
package com.talvevex.xyy.ui.friends;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.pelridor.xchat_core.*;
import com.pelridor.xchat_core.auth.*;
import com.pelridor.xchat_core.user.*;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.talvevex.xml.R;
import com.talvevex.xyy.base.adapter.TabFragmentAdapter;
import com.talvevex.xyy.room.AVRoomActivity;
import com.talvevex.xyy.ui.MainActivity;
import com.talvevex.xyy.ui.search.SearchActivity;
import com.talvevex.xyy.ui.web.CommonWebViewActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import java.util.Collections;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTabFriendsFragmentTest {
    private final StubServer server = new StubServer(null);
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        server.start(0);
        UriProvider.init(server.getUrl());
        AccountInfo account = new AccountInfo();
        account.setUid(1);
        DemoCache.saveCurrentAccountInfo(account);
        // The reply must be set before onLogin so the user info request gets it; the await then
        // holds until the cache is filled.
        answer(UriProvider.getUserInfo(), "{'gender':1}");
        UserCoreImpl user = (UserCoreImpl) CoreManager.getCore(IUserCore.class);
        user.onLogin(account);
        await(() -> user.getCacheLoginUserInfo() != null);
        answer(UriProvider.getLocalRegion(), "{'cityCode':310100}");
        answer(UriProvider.getLabelUsers(), "[{'nick':'Amy','status':3}]");
        answer(UriProvider.getMainTabs(), "[{'id':3,'name':'音乐'}]");
        answer(UriProvider.getRoomsByTab(), "[{'uid':70}]");
        answer(UriProvider.getHeadline(), "{'nick':'Cy','content':'yo'}");
    }

    @After
    public void stop() {
        main.destroy();
        server.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void labelPagesScrollIntoViewFollowSexFilterAndPickedCity() {
        // Twelve empty hot rooms fill the recommend area above the label pages; the drag below
        // must scroll the first page's first row into view.
        answer(UriProvider.getHomeInfo(), "{'hotRooms':[{},{},{},{},{},{},{},{},{},{},{},{}]}");
        HomeTabFriendsFragment f = start("[{'id':11,'name':'sing'},{'id':12,'name':'game'}]");
        // Both second-level labels, 11 and 12, must be queried with the region's city 310100 and
        // sex 2 before any filter is picked.
        await(() -> users("11", "310100", "2") && users("12", "310100", "2") && f.homeRecommendLayout.isShown());
        TabFragmentAdapter pages = (TabFragmentAdapter) f.vpHome.getAdapter();
        assertEquals(2, pages.getCount());
        await(() -> ((RecyclerView) pages.getItem(1).getView()).getAdapter().getItemCount() == 1);
        drag(f.getView(), 1000, -800);
        assertTrue(((RecyclerView) pages.getItem(0).getView()).getChildAt(0).getGlobalVisibleRect(new Rect()));
        click(f.tvSexSelect);
        assertEquals(View.VISIBLE, f.lltSexSelectContent.getVisibility());
        // After boys (sex 1) is picked, both labels are queried again, and the first row, now
        // built from this status-1 reply, must show its online icon.
        answer(UriProvider.getLabelUsers(), "[{'status':1}]");
        click(f.tvSexBoy);
        assertEquals("男生", f.tvSexSelect.getText().toString());
        await(() -> users("11", "310100", "1") && users("12", "310100", "1")
                && ((RecyclerView) pages.getItem(0).getView()).getChildAt(0).findViewById(R.id.iv_online).isShown());
        click(f.lltLocation);
        // The location click starts CitySelectActivity for a result. The test builds that activity
        // from the same intent, taps its first city and feeds the result back, which must switch
        // queries to city code 110100.
        Intent pick = shadowOf(f.getActivity()).getNextStartedActivityForResult().intent;
        CitySelectActivity city = Robolectric.buildActivity(CitySelectActivity.class, pick).setup().get();
        ((ListView) ((ViewGroup) city.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 0, 0);
        ShadowActivity picked = shadowOf(city);
        shadowOf(f.getActivity()).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
        assertEquals("北京", f.tvLocation.getText().toString());
        await(() -> users("11", "110100", "1"));
        click(f.tvSexSelect);
        click(f.tvSexGirl);
        await(() -> users("12", "110100", "2"));
    }

    @Test
    public void homeDataShowsAndRoomTapOpensRoom() {
        answer(UriProvider.getBanners(), "[{'bannerPic':''}]");
        answer(UriProvider.getTopBanners(), "[{'bannerPic':''}]");
        answer(UriProvider.getHomeInfo(), "{'hotRooms':[{'uid':70}],'roomRecommTagList':[{'id':1,'name':'chat'}]}");
        answer(UriProvider.getDanmu(), "[{'nick':'Bo','msg':'hi'}]");
        HomeTabFriendsFragment f = start("[]");
        // The room list must be requested for tab 3, page 1, matching the main tab id preloaded in
        // setUp.
        await(() -> "Bo: hi".equals(text(f, R.id.tv_header_chat)) && f.homeRecommendLayout.getVisibility() == View.VISIBLE && rooms(0, "3", "1"));
        assertEquals(2, f.vpHome.getAdapter().getCount());
        assertEquals(View.GONE, f.bRecommendBanner.getVisibility());
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.banner_home).getVisibility());
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.roll_top_banner).getVisibility());
        assertEquals("chat", ((TextView) ((ViewGroup) f.getView().findViewById(R.id.ll_room_purpose)).getChildAt(0)).getText().toString());
        f.mRecRecommend_3.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(70, started(f, AVRoomActivity.class).getLongExtra("room_uid", 0));
    }

    @Test
    public void searchRankingAndCreateRoomButtons() {
        HomeTabFriendsFragment f = start("[]");
        click(f.frHomeSearch);
        started(f, SearchActivity.class);
        click(f.getView().findViewById(R.id.iv_ranking));
        assertEquals(WebUrl.getRank(), started(f, CommonWebViewActivity.class).getStringExtra("url"));
        click(f.ivCreateRoom);
        // The create-room button opens the logged-in user's own room, uid 1 from setUp.
        assertEquals(1, started(f, AVRoomActivity.class).getLongExtra("room_uid", 0));
    }

    @Test
    public void failuresLeaveHotPageAndToast() {
        // When both the tab request and the home info request fail, the pager keeps a single page
        // and the home info error message is toasted.
        server.respond(path(UriProvider.getMainTabs()), "{\"code\":500}");
        server.respond(path(UriProvider.getHomeInfo()), "{\"code\":500,\"message\":\"down\"}");
        HomeTabFriendsFragment f = start("[]");
        await(() -> "down".equals(ShadowToast.getTextOfLatestToast()) && f.vpHome.getAdapter() != null);
        assertEquals(1, f.vpHome.getAdapter().getCount());
    }

    @Test
    public void pullRefreshesAndPushLoadsMore() {
        HomeTabFriendsFragment f = start("[]");
        await(() -> rooms(0, "-1", "1"));
        // before marks the request count. The pull-down refresh is then proven by a new page 1
        // request, and the push-up on srlRefreshIn by a page 2 request.
        int before = server.requests().size();
        drag(f.srlRefresh, 200, 150);
        await(() -> rooms(before, "-1", "1"));
        drag(f.srlRefreshIn, 200, -150);
        await(() -> rooms(before, "-1", "2"));
    }

    @Test
    public void headlineMessageSetsAndClears() {
        HomeTabFriendsFragment f = start("[]");
        await(() -> "Cy".equals(text(f, R.id.tv_headline_nick)));
        // A headline with a nick replaces the one loaded at start; one without a nick hides the
        // whole headline row.
        headline("{'nick':'Dee','content':'hello','remainingTime':30}");
        assertEquals("Dee", text(f, R.id.tv_headline_nick));
        headline("{'content':'hello','remainingTime':30}");
        assertEquals(View.GONE, f.getView().findViewById(R.id.ll_headline).getVisibility());
    }

    @Test
    public void userUpdateSetsLocation() {
        HomeTabFriendsFragment f = start("[]");
        int before = server.requests().size();
        UserInfo user = new UserInfo();
        user.setRegion("HZ");
        // CoreManager routes this notification to the fragment. The fragment must show the region
        // and then request labels again; before excludes the label request made at start.
        CoreManager.notifyClients(IUserClient.class, "onCurrentUserInfoUpdate", user);
        assertEquals("HZ", f.tvLocation.getText().toString());
        await(() -> sent(before, UriProvider.getLabel()));
    }

    private HomeTabFriendsFragment start(String secondLabels) {
        // Every start wraps the given second-level labels in a top label with id 1, so each test
        // decides which label pages appear.
        answer(UriProvider.getLabel(), "{'id':1,'name':'chat','typeList':" + secondLabels + "}");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return (HomeTabFriendsFragment) main.get().getSupportFragmentManager().findFragmentByTag("home");
    }

    private static Intent started(HomeTabFriendsFragment f, Class<?> type) {
        Intent intent = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void answer(String url, String data) {
        // Replies are written with single quotes, which are turned into double quotes here. Each
        // one is wrapped in a code 200 envelope.
        server.respond(path(url), ("{'code':200,'message':'','data':" + data + "}").replace('\'', '"'));
    }

    private String path(String url) {
        // Strips the server base URL so UriProvider URLs match the paths the server records and
        // answers.
        return url.substring(server.getUrl().length());
    }

    private boolean users(String labelId, String cityCode, String sex) {
        return sent(0, UriProvider.getLabelUsers(), "labelId", labelId, "cityCode", cityCode, "sex", sex);
    }

    private boolean rooms(int from, String tabId, String page) {
        return sent(from, UriProvider.getRoomsByTab(), "tabId", tabId, "page", page);
    }

    private boolean sent(int from, String url, String... params) {
        // A request matches when its path equals url's path and each name-value pair in params
        // equals the recorded parameter; from skips earlier requests. For example, users("11",
        // "310100", "2") checks labelId=11, cityCode=310100 and sex=2.
        return server.requests().stream().skip(from).anyMatch(r -> r.path.equals(path(url))
                && IntStream.range(0, params.length / 2).allMatch(i -> params[2 * i + 1].equals(r.params.get(params[2 * i]))));
    }

    private void headline(String data) {
        String json = ("{'first':201,'second':2011,'data':" + data + "}").replace('\'', '"');
        // The nested lambdas build a single received message whose content yields json. idle then
        // runs the posted UI update, so callers can assert right away.
        NIMClient.getService(MsgServiceObserve.class).receive(Collections.singletonList(() -> send -> json));
        idle();
    }

    private static String text(HomeTabFriendsFragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static void drag(View view, float y, float dy) {
        // Sends a down event, twenty moves stepping evenly from y to y+dy, and an up event at the
        // final position, all at x 5. For example, drag(view, 200, 150) goes 207.5, 215 and on to
        // 350, and the up event stays at 350 because i is capped at 20.
        for (int i = 0; i <= 21; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 21 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, i, action, 5, y + dy * Math.min(i, 20) / 20, 0));
        }
        idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) {
        // Idles before every check so posted callbacks run. It polls up to 250 times with 20 ms
        // pauses, about five seconds, before failing.
        for (int i = 0; i < 250; i++) {
            idle();
            if (done.getAsBoolean()) return;
            LockSupport.parkNanos(20_000_000);
        }
        throw new AssertionError("timed out");
    }
}
