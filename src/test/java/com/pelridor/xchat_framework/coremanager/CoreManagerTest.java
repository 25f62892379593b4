package com.pelridor.xchat_framework.coremanager;

import com.pelridor.xchat_core.auth.IAuthClient;
import com.pelridor.xchat_core.user.IUserClient;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class CoreManagerTest {
    @Test
    public void eventReachesRegisteredClientsMethodOfThatClientClassOnly() {
        Client kept = new Client();
        Client removed = new Client();
        CoreManager.addClient(kept);
        CoreManager.addClient(removed);
        CoreManager.removeClient(removed);

        CoreManager.notifyClients(IAuthClient.class, "onLoginFail", "refused");
        CoreManager.removeClient(kept);

        assertEquals(Arrays.asList("auth refused"), kept.events);
        assertEquals(Collections.emptyList(), removed.events);
    }

    public static class Client {
        final List<String> events = new ArrayList<>();

        @CoreEvent(coreClientClass = IAuthClient.class)
        public void onLoginFail(String error) { events.add("auth " + error); }

        @CoreEvent(coreClientClass = IUserClient.class)
        public void onLoginFail(Object error) { events.add("user " + error); }
    }
}
