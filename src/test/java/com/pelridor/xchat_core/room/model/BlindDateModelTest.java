/*
 * Runs BlindDateModel against a stub HTTP server under Robolectric. The test checks that each
 * request goes to its own path, carries the account's uid and ticket, the current room id and its
 * own parameters, and hands the server's data back to the callback. UriProvider points at the stub
 * before each test, and a final call made after the server stops must fail.
 */
package com.pelridor.xchat_core.room.model;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.pelridor.erban.libcommon.net.client.HttpManager;
import com.pelridor.xchat_core.DemoCache;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.AccountInfo;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;
import java.util.function.Consumer;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BlindDateModelTest {
    private final StubServer server = new StubServer(null);
    private final BlindDateModel model = new BlindDateModel();

    @Before
    public void setUp() throws Exception {
        server.start(0);
        UriProvider.init(server.getUrl());
        DemoCache.saveCurrentAccountInfo(JSON.parseObject("{uid:5,ticket:'tk'}", AccountInfo.class));
    }

    @After
    public void tearDown() {
        AvRoomDataManager.get().mCurrentRoomInfo = null;
        server.stop();
    }

    @Test
    public void eachRequestSendsUserAndRoomAndHandsBackTheAnswer() throws Exception {
        // This call is made before any room is set and is never awaited.
        model.blindDateGetStatus(new Result());
        // Every later request must carry roomId 77, the fixed part of the expected parameters in
        // check.
        AvRoomDataManager.get().mCurrentRoomInfo = JSON.parseObject("{roomId:77}", RoomInfo.class);
        check(UriProvider.MY.blindDateStart(), "joinUsers=1,2", r -> model.blindDateStart("1,2", r));
        check(UriProvider.MY.blindDateHeartChoose(), "", model::blindDateHeartChoose);
        check(UriProvider.MY.blindDateUserHeartChoose(), "targetId=9", r -> model.blindDateUserHeartChoose("9", r));
        check(UriProvider.MY.blindDateAnnounceResults(), "", model::blindDateAnnounceResults);
        check(UriProvider.MY.blindDateConfession(), "", model::blindDateConfession);
        check(UriProvider.MY.blindDateFinish(), "", model::blindDateFinish);
        check(UriProvider.MY.blindDateGetStatus(), "", model::blindDateGetStatus);
        check(UriProvider.MY.delAllQue(), "", model::delAllQue);
        check(UriProvider.MY.blindDateRemoveCharm(), "uid=9&roomUid=5", r -> model.blindDateRemoveCharm("9", r));
        // Expects one recorded request for each check, and none from the earlier call made without
        // a room.
        assertEquals(9, server.requests().size());
        // With the server stopped, the next call must end in onError rather than onResponse.
        server.stop();
        Result failed = new Result();
        model.blindDateFinish(failed);
        await(failed);
        assertNotNull(failed.error);
    }

    private static void await(Result result) throws InterruptedException {
        // Polls up to 250 times at 20 ms, about five seconds. Each round runs the queued
        // main-looper tasks, so callbacks posted to the main thread are delivered.
        for (int i = 0; i < 250 && result.response == null && result.error == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void check(String url, String params, Consumer<Result> call) throws InterruptedException {
        // The path is the URL minus the server's base, so every endpoint URL must start with
        // server.getUrl().
        String path = url.substring(server.getUrl().length());
        // The stub answers with the path itself as data, so the final assertion proves the
        // response came from this endpoint.
        server.respond(path, "{\"code\":200,\"message\":\"\",\"data\":\"" + path + "\"}");
        Result result = new Result();
        call.accept(result);
        await(result);
        StubServer.Request request = server.requests().get(server.requests().size() - 1);
        assertEquals(path, request.path);
        Map<String, String> expected = new HashMap<>();
        // The fixed uid, ticket and roomId pairs come first. With empty params, the trailing &
        // leaves an empty last piece, which split drops.
        for (String pair : ("uid=5&ticket=tk&roomId=77&" + params).split("&")) {
            expected.put(pair.split("=")[0], pair.split("=")[1]);
        }
        // Each message names the path and the key, so a failure shows which endpoint and parameter
        // differed. Extra request parameters are not checked.
        expected.forEach((key, value) -> assertEquals(path + " " + key, value, request.params.get(key)));
        assertEquals(path, result.response.getData());
    }

    /**
     * Records whichever of response or error arrives, so await can poll for it.
     */
    static class Result extends HttpManager.ResponseCallback<ServiceResult<Object>> {
        ServiceResult<Object> response;
        Exception error;

        @Override
        public void onResponse(ServiceResult<Object> response) { this.response = response; }

        @Override
        public void onError(Exception e) { error = e; }
    }
}
