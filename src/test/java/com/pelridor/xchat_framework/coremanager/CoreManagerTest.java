/*
 * Checks that CoreManager.notifyClients dispatches by the client class in each method's CoreEvent
 * annotation: only registered objects whose same-named method is tagged with that class get the
 * call.
 */
package com.pelridor.xchat_framework.coremanager;

import static org.junit.Assert.assertEquals;

import com.pelridor.xchat_core.auth.IAuthClient;
import com.pelridor.xchat_core.user.IUserClient;

import org.junit.Test;

public class CoreManagerTest {
    public static class Client {
        String got = "";

        @CoreEvent(coreClientClass = IAuthClient.class)
        public void onLoginFail(String error) { got += error; }

        @CoreEvent(coreClientClass = IUserClient.class)
        public void onLoginFail(Object error) { got += "wrong client class"; }
    }

    @Test
    public void reachesRegisteredClientsOfThatClientClassOnly() {
        Client kept = new Client();
        Client removed = new Client();
        CoreManager.addClient(kept);
        CoreManager.addClient(removed);
        // Removing before notifying shows unregistered objects are skipped; kept is removed
        // afterwards so the static registry stays empty for other tests.
        CoreManager.removeClient(removed);
        CoreManager.notifyClients(IAuthClient.class, "onLoginFail", "e");
        CoreManager.removeClient(kept);
        assertEquals("e", kept.got);
        assertEquals("", removed.got);
    }
}
