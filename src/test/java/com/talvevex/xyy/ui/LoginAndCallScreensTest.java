/*
 * Drives the login choice screen, the incoming call dialog, the arrears and single-dog dialogs,
 * the add-group image screen and JTestActivity through clicks under Robolectric. Server calls go
 * to a StubServer whose canned replies are swapped with respond() between clicks, and whose
 * recorded requests are checked for the parameters sent. The helpers idle the main looper, poll
 * with await until asynchronous work finishes, and pop the next started activity to check its
 * class and extras.
 */
package com.talvevex.xyy.ui;

import android.app.Activity;
import android.content.*;
import android.os.*;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.pelridor.erban.libcommon.utils.SharedPreferenceUtils;
import com.pelridor.xchat_core.*;
import com.pelridor.xchat_core.auth.AccountInfo;
import com.pelridor.xchat_core.bean.SingleDogInfo;
import com.pelridor.xchat_framework.util.util.file.StorageUtils;
import com.talvevex.xml.R;
import com.talvevex.xyy.room.VideoRoomActivity;
import com.talvevex.xyy.ui.home.SingleDogDialog;
import com.talvevex.xyy.ui.home.activity.*;
import com.talvevex.xyy.ui.login.activity.*;
import com.talvevex.xyy.ui.me.wallet.activity.ChargeActivity;
import com.talvevex.xyy.ui.other.JTestActivity;
import com.talvevex.xyy.ui.web.CommonWebViewActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;

import cc.lkme.linkaccount.LinkAccount;
import stubs.server.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginAndCallScreensTest {
    /**
     * The server serves files from the app's drawable folder, which addGroupSaves downloads as a
     * PNG.
     */
    private final StubServer server = new StubServer(new File("src/main/res/drawable"));
    private final ShadowVibrator vibrator = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Vibrator.class));

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times with 25 ms sleeps, about five seconds in all. It idles the main
        // looper after each sleep so callbacks posted from network threads can run. The final
        // assertTrue fails the test if the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static Intent started(Class<?> type) throws InterruptedException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Waits until an activity start is queued, because starts may come from asynchronous
        // callbacks. It then consumes that start, so the next call to started sees the one after
        // it.
        await(() -> app.peekNextStartedActivity() != null);
        Intent intent = app.getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Before
    public void setUp() throws Exception {
        server.start(0);
        UriProvider.init(server.getUrl());
    }

    @After
    public void tearDown() {
        // LinkAccount is a singleton, so the SIM token set in oneKeyLogin is cleared here and does
        // not carry over into the next test.
        LinkAccount.getInstance().setSimToken(null, null, null);
        server.stop();
    }

    /**
     * Builds a call dialog for sender 11 named Ann, receiver 22 and call 33. The direction is
     * passed through as given: one test uses 1 and another uses 22, and each expects a different
     * call-type label.
     */
    private static ActivityController<CallDialogActivity> call(int direction) {
        return Robolectric.buildActivity(CallDialogActivity.class, new Intent().putExtra("sender_name", "Ann").putExtra("sender_uid", 11L)
                .putExtra("receiver_uid", 22L).putExtra("call_id", 33L).putExtra("call_direction", direction)).setup();
    }

    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static ActivityController<LoginTypeSelectActivity> login() {
        return Robolectric.buildActivity(LoginTypeSelectActivity.class).setup();
    }

    /**
     * Used for both buttons in noSimAndWeChatToast. The protocol checkbox is ticked first. The
     * progress dialog must be showing right after the click and gone after one idle, and the
     * latest toast must carry the given text.
     */
    private static void progressThenToast(int button, String toast) {
        LoginTypeSelectActivity a = login().get();
        a.findViewById(R.id.cb_protocol_confirm).performClick();
        a.findViewById(button).performClick();
        assertTrue(a.getDialogManager().isDialogShowing());
        idle();
        assertFalse(a.getDialogManager().isDialogShowing());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsLoginNeedsAgreement() throws Exception {
        LoginTypeSelectActivity a = login().get();
        // Clicking login without ticking the checkbox shows an agreement dialog. Confirming it
        // stores isProtocolConfirm and then opens SmsCodeLoginActivity.
        a.findViewById(R.id.tv_login).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(true, SharedPreferenceUtils.get(a, "isProtocolConfirm", false));
        started(SmsCodeLoginActivity.class);
    }

    @Test
    public void oneKeyLogin() throws Exception {
        // The first reply carries a non-200 code, so the activity must toast its message and stay
        // open. The accessToken parameter proves the SIM token reached the request.
        server.respond("/acc/oneLogin", "{\"code\":1401,\"message\":\"expired\"}");
        LinkAccount.getInstance().setSimToken("CU", "token", "gw");
        LoginTypeSelectActivity a = login().get();
        a.findViewById(R.id.cb_protocol_confirm).performClick();
        a.findViewById(R.id.rl_login_one).performClick();
        await(() -> "expired".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("token", server.requests().get(0).params.get("accessToken"));
        // A success reply with uid 7 must finish the activity and store that uid as the current
        // account.
        server.respond("/acc/oneLogin", "{\"code\":200,\"data\":{\"uid\":7}}");
        a.findViewById(R.id.rl_login_one).performClick();
        await(a::isFinishing);
        assertEquals(7, DemoCache.readCurrentAccountInfo().getUid());
    }

    @Test
    public void noSimAndWeChatToast() {
        progressThenToast(R.id.rl_login_one, "SIM卡未安装或未就绪");
        progressThenToast(R.id.iv_wx_login, "Wechat sign-in is not available");
    }

    @Test
    public void clipboardCodes() {
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        // The first clip carries both an invitation code and a channel, and the channel is read
        // back with a cps_ prefix. The second clip's code XYZ is not stored, so the invitation
        // code stays ABC.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "xyyyaoqing=ABC xyycps=douyin"));
        // The clipboard is read when the window gains focus, so each case builds a fresh activity
        // and sends windowFocusChanged(true).
        login().windowFocusChanged(true);
        assertEquals("cps_douyin", SPUtils.getInstance().getString("value_channel"));
        clipboard.setPrimaryClip(ClipData.newPlainText("", "xyyyaoqing=XYZ"));
        login().windowFocusChanged(true);
        assertEquals("ABC", SPUtils.getInstance().getString("value_invitation_code"));
    }

    @Test
    public void backAndAgreementLink() throws Exception {
        // An account is saved first so the later assertNull shows the stored account was cleared
        // during this flow.
        DemoCache.saveCurrentAccountInfo(new AccountInfo());
        LoginTypeSelectActivity a = login().get();
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertTrue(shadowOf(a).isTaskMovedToBack());
        a.findViewById(R.id.tv_user_agreement).performClick();
        assertNull(DemoCache.readCurrentAccountInfo());
        assertEquals(WebUrl.getUserAgreement(), started(CommonWebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void callRingsUntilDestroyAndAcceptOpensRoom() throws Exception {
        ActivityController<CallDialogActivity> c = call(1);
        assertEquals("Ann 视频邀请", text(c.get(), R.id.iv_call_name) + " " + text(c.get(), R.id.tv_call_type));
        assertTrue(vibrator.isVibrating());
        c.destroy();
        assertFalse(vibrator.isVibrating());
        // The dialog is opened with direction 1, yet the room receives direction 2, with the
        // sender as uid and the receiver as target_uid.
        call(1).get().findViewById(R.id.ll_call_assent).performClick();
        Intent room = started(VideoRoomActivity.class);
        assertEquals("11 22 2", room.getLongExtra("uid", 0) + " " + room.getLongExtra("target_uid", 0) + " " + room.getIntExtra("direction", 0));
    }

    @Test
    public void refuseSendsStateOne() throws Exception {
        // A busy reply must stop ringing at once but leave the dialog open with the server's
        // message toasted; only a 200 reply finishes it.
        server.respond("/call/state", "{\"code\":1002,\"message\":\"busy\"}");
        CallDialogActivity a = call(22).get();
        assertEquals("语音邀请", text(a, R.id.tv_call_type));
        a.findViewById(R.id.ll_call_refuse).performClick();
        assertFalse(vibrator.isVibrating());
        await(() -> "busy".equals(ShadowToast.getTextOfLatestToast()));
        server.respond("/call/state", "{\"code\":200}");
        a.findViewById(R.id.ll_call_refuse).performClick();
        await(a::isFinishing);
        // Index 1 is the second refuse request. It reports the receiver 22 as uid and the sender
        // 11 as targetUid, with state 1 and call id 33.
        Map<String, String> p = server.requests().get(1).params;
        assertEquals("22 11 1 33", p.get("uid") + " " + p.get("targetUid") + " " + p.get("state") + " " + p.get("callId"));
    }

    @Test
    public void arrears() throws Exception {
        Activity a = open(ArrearsDialogActivity.class);
        a.findViewById(R.id.tv_cancel).performClick();
        assertTrue(a.isFinishing());
        open(ArrearsDialogActivity.class).findViewById(R.id.tv_confirm).performClick();
        started(ChargeActivity.class);
    }

    @Test
    public void singleDogBuys() throws Exception {
        SingleDogInfo info = new SingleDogInfo();
        info.setPrice("9.9");
        SingleDogDialog dialog = SingleDogDialog.newInstance(info);
        FragmentActivity host = open(FragmentActivity.class);
        dialog.show(host.getSupportFragmentManager(), "dog");
        idle();
        assertEquals("确定加入(9.9元)", ((TextView) dialog.getView().findViewById(R.id.tv_price)).getText().toString());
        // Code 2103 sends the user to ChargeActivity. A 200 reply opens AddGroupActivity with
        // skipQrUri as its url and removes the dialog.
        server.respond("/adfriend/buy", "{\"code\":2103}");
        dialog.getView().findViewById(R.id.iv_cover).performClick();
        started(ChargeActivity.class);
        server.respond("/adfriend/buy", "{\"code\":200,\"data\":{\"skipQrUri\":\"qr\"}}");
        dialog.getView().findViewById(R.id.iv_cover).performClick();
        assertEquals("qr", started(AddGroupActivity.class).getStringExtra("url"));
        idle();
        assertFalse(dialog.isAdded());
        // Reshowing and dismissing right after the click checks that the reply still starts
        // AddGroupActivity once the dialog is gone.
        dialog.show(host.getSupportFragmentManager(), "dog");
        idle();
        dialog.getView().findViewById(R.id.iv_cover).performClick();
        dialog.dismiss();
        started(AddGroupActivity.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void addGroupSaves() throws Exception {
        Activity a = Robolectric.buildActivity(AddGroupActivity.class,
                new Intent().putExtra("url", server.getUrl() + "/sy_ic_logo_default_img_square.png")).setup().get();
        a.findViewById(R.id.tv_group_save).performClick();
        await(() -> "图片保存成功".equals(ShadowToast.getTextOfLatestToast()));
        File png = StorageUtils.getCacheDirectory(a, "image").listFiles()[0];
        assertEquals("PNG", new String(Files.readAllBytes(png.toPath()), 1, 3));
        // The saved file must also be registered with the media content provider under the same
        // display name.
        assertEquals(png.getName(), shadowOf(a.getContentResolver()).getInsertStatements().get(0).getContentValues().get("_display_name"));
    }

    @Test
    public void jTest() {
        Activity a = open(JTestActivity.class);
        a.findViewById(R.id.b1).performClick();
        assertEquals("00000", text(a, R.id.text));
    }
}
