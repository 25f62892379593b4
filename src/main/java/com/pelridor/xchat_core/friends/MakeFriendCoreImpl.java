/*
 * Fetches labels and the local region for the current user and broadcasts the outcome to
 * IMakeFriendClient listeners. The caller's tag is passed back untouched with each success so
 * listeners can match replies to requests. The last good label reply stays in memory and is served
 * by getSecondLabel.
 */
package com.pelridor.xchat_core.friends;

import com.pelridor.erban.libcommon.net.client.HttpManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.friends.bean.LabelBean;
import com.pelridor.xchat_core.friends.bean.LocalRegionBean;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.params.ParamsProvider;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MakeFriendCoreImpl implements IMakeFriendCore {
    /**
     * Null until a label request succeeds; failed requests leave the previous value in place.
     */
    private LabelBean label;

    @Override
    public void getLabel(final String tag) {
        HttpManager.instance().request(UriProvider.getLabel(), userParams(), new HttpManager.ResponseCallback<ServiceResult<LabelBean>>() {
            @Override
            public void onResponse(ServiceResult<LabelBean> response) {
                if (response.isSuccess() && response.getData() != null) {
                    label = response.getData();
                }
                answer(response, "onLabelSucceed", "onLabelFail", tag);
            }

            @Override
            public void onError(Exception e) { CoreManager.notifyClients(IMakeFriendClient.class, "onLabelFail"); }
        });
    }

    @Override
    public void getLocalRegion(final String tag) {
        HttpManager.instance().request(UriProvider.getLocalRegion(), userParams(), new HttpManager.ResponseCallback<ServiceResult<LocalRegionBean>>() {
            @Override
            public void onResponse(ServiceResult<LocalRegionBean> response) { answer(response, "onLocalRegionSucceed", "onLocalRegionFail", tag); }

            @Override
            public void onError(Exception e) { CoreManager.notifyClients(IMakeFriendClient.class, "onLocalRegionFail"); }
        });
    }

    @Override
    public List<LabelBean.TypeListBean> getSecondLabel() {
        // Returns the cached list itself, not a copy, or a new empty list when nothing is cached.
        return label == null || label.getTypeList() == null ? new ArrayList<>() : label.getTypeList();
    }

    private static Map<String, String> userParams() {
        // IAuthCore must be registered with CoreManager first; when logged out this sends uid "0"
        // and an empty ticket.
        IAuthCore authCore = CoreManager.getCore(IAuthCore.class);
        Map<String, String> params = ParamsProvider.getDefaultParams();
        params.put("uid", String.valueOf(authCore.getCurrentUid()));
        params.put("ticket", authCore.getTicket());
        return params;
    }

    private static void answer(ServiceResult<?> response, String succeed, String fail, String tag) {
        if (response.isSuccess() && response.getData() != null) {
            // Success events carry two arguments, data and tag, e.g. onLabelSucceed(LabelBean,
            // String); CoreManager matches handlers by name and argument count.
            CoreManager.notifyClients(IMakeFriendClient.class, succeed, response.getData(), tag);
        } else {
            CoreManager.notifyClients(IMakeFriendClient.class, fail);
        }
    }
}
