package com.pelridor.xchat_core.auth;

import android.os.Looper;

import com.pelridor.xchat_core.DemoCache;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AuthCoreImplTest {
    private final StubServer server = new StubServer(null);
    private final AuthCoreImpl authCore = new AuthCoreImpl();
    private final Client client = new Client();

    @Before
    public void setUp() throws Exception {
        server.start(0);
        UriProvider.init(server.getUrl());
        DemoCache.saveCurrentAccountInfo(null);
        CoreManager.addClient(client);
    }

    @After
    public void tearDown() {
        CoreManager.removeClient(client);
        server.stop();
    }

    @Test
    public void oneLoginSavesTheAccountAndNotifiesOnLogin() throws Exception {
        login("{\"code\":200,\"message\":\"\",\"data\":{\"uid\":42,\"ticket\":\"t42\"}}");
        assertEquals("token-1", server.requests().get(0).params.get("accessToken"));
        assertEquals(42, client.account.getUid());
        assertTrue(authCore.isLogin());
    }

    @Test
    public void errorCodeNotifiesOnLoginFailWithTheMessage() throws Exception {
        login("{\"code\":1401,\"message\":\"token expired\",\"data\":null}");
        assertEquals("token expired", client.failure);
        assertFalse(authCore.isLogin());
    }

    private void login(String answer) throws InterruptedException {
        server.respond(UriProvider.getOneLogin().substring(server.getUrl().length()), answer);
        authCore.oneLogin("CM", "gw-1", "token-1");
        for (int i = 0; i < 250 && client.account == null && client.failure == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static class Client {
        AccountInfo account;
        String failure;

        @CoreEvent(coreClientClass = IAuthClient.class)
        public void onLogin(AccountInfo accountInfo) { account = accountInfo; }

        @CoreEvent(coreClientClass = IAuthClient.class)
        public void onLoginFail(String error) { failure = error; }
    }
}
