/*
 * Reports a call's state to the server. The two uids, the state and the call id are added as
 * strings to the default parameters and sent through HttpManager to the updateCallState URL. The
 * caller's callback receives the result.
 */
package com.talvevex.xyy.room.model;

import com.pelridor.erban.libcommon.net.client.HttpManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_framework.http_image.params.ParamsProvider;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.Map;

public final class CallModel {

    /**
     * The private constructor leaves the static method as the only entry point.
     */
    private CallModel() {
    }

    public static void updateCallState(long uid, long targetUid, int state, long callId,
                                       HttpManager.ResponseCallback<ServiceResult<Object>> callback) {
        // Each value is added as a decimal string, so callId 42 is sent as "42".
        Map<String, String> params = ParamsProvider.getDefaultParams();
        params.put("uid", String.valueOf(uid));
        params.put("targetUid", String.valueOf(targetUid));
        params.put("state", String.valueOf(state));
        params.put("callId", String.valueOf(callId));
        HttpManager.instance().request(UriProvider.updateCallState(), params, callback);
    }
}
