/*
 * Sends the blind-date room requests to the server: starting a match, choosing and tapping heart
 * guests, announcing results, confession, finishing, reading the status, clearing all mic slots
 * and removing charm. Most methods build a parameter map on top of the ParamsProvider defaults and
 * add the signed-in user's uid and ticket plus the roomId of AvRoomDataManager's current room.
 * Each method then passes that map, with an endpoint from UriProvider.MY, to HttpManager, which
 * reports back through the given callback. No state is kept between calls, and this class enforces
 * no order between the steps; blindDateRemoveCharm fills uid differently.
 */
package com.pelridor.xchat_core.room.model;

import com.pelridor.erban.libcommon.net.client.HttpManager;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.manager.BaseMvpModel;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.params.ParamsProvider;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.Map;

/**
 * <p> 相亲Model层
 */
public class BlindDateModel extends BaseMvpModel {
    /**
     * 相亲匹对开始
     */
    public void blindDateStart(String joinUsers, HttpManager.ResponseCallback<ServiceResult<Object>> iServiceCallBack) {
        // Per-call keys are put after the defaults, so they replace any default entry with the
        // same name.
        Map<String, String> params = ParamsProvider.getDefaultParams();
        // Concatenating with "" sends the uid as text, e.g. a uid of 1024 goes out as "1024".
        params.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        params.put("ticket", "" + CoreManager.getCore(IAuthCore.class).getTicket());
        // Requires a current room: mCurrentRoomInfo is dereferenced directly here and in every
        // method except blindDateGetStatus.
        params.put("roomId", "" + AvRoomDataManager.get().mCurrentRoomInfo.getRoomId());
        // joinUsers is passed through unchanged, with no parsing or checking in this method.
        params.put("joinUsers", joinUsers);
        HttpManager.instance().request(UriProvider.MY.blindDateStart(), params, iServiceCallBack);
    }

    /**
     * 选择心动嘉宾
     */
    public void blindDateHeartChoose(HttpManager.ResponseCallback<ServiceResult<Object>> iServiceCallBack) {
        Map<String, String> params = ParamsProvider.getDefaultParams();
        params.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        params.put("ticket", "" + CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("roomId", "" + AvRoomDataManager.get().mCurrentRoomInfo.getRoomId());
        // Sends only uid, ticket and roomId; the endpoint alone identifies this step.
        HttpManager.instance().request(UriProvider.MY.blindDateHeartChoose(), params, iServiceCallBack);
    }

    /**
     * 点击心动嘉宾头像
     */
    public void blindDateUserHeartChoose(String targetId, HttpManager.ResponseCallback<ServiceResult<Object>> iServiceCallBack) {
        Map<String, String> params = ParamsProvider.getDefaultParams();
        params.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        params.put("ticket", "" + CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("roomId", "" + AvRoomDataManager.get().mCurrentRoomInfo.getRoomId());
        // targetId names the guest whose avatar was tapped and is sent unchanged.
        params.put("targetId", targetId);
        HttpManager.instance().request(UriProvider.MY.blindDateUserHeartChoose(), params, iServiceCallBack);
    }

    /**
     * 公布匹对结果
     */
    public void blindDateAnnounceResults(HttpManager.ResponseCallback<ServiceResult<Object>> iServiceCallBack) {
        Map<String, String> params = ParamsProvider.getDefaultParams();
        params.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        params.put("ticket", "" + CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("roomId", "" + AvRoomDataManager.get().mCurrentRoomInfo.getRoomId());
        HttpManager.instance().request(UriProvider.MY.blindDateAnnounceResults(), params, iServiceCallBack);
    }

    /**
     * 喜结连理，告白
     */
    public void blindDateConfession(HttpManager.ResponseCallback<ServiceResult<Object>> iServiceCallBack) {
        Map<String, String> params = ParamsProvider.getDefaultParams();
        params.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        params.put("ticket", "" + CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("roomId", "" + AvRoomDataManager.get().mCurrentRoomInfo.getRoomId());
        HttpManager.instance().request(UriProvider.MY.blindDateConfession(), params, iServiceCallBack);
    }

    /**
     * 结束流程
     */
    public void blindDateFinish(HttpManager.ResponseCallback<ServiceResult<Object>> iServiceCallBack) {
        Map<String, String> params = ParamsProvider.getDefaultParams();
        params.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        params.put("ticket", "" + CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("roomId", "" + AvRoomDataManager.get().mCurrentRoomInfo.getRoomId());
        // This method changes no local state; any reset after finishing is up to the callback.
        HttpManager.instance().request(UriProvider.MY.blindDateFinish(), params, iServiceCallBack);
    }

    /**
     * 获取房间相亲流程
     */
    public void blindDateGetStatus(HttpManager.ResponseCallback<ServiceResult<Object>> iServiceCallBack) {
        // Reads the current room once into a local, so the null check and the roomId use the same
        // object.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            // With no current room the method returns early and the callback is never invoked, so
            // callers must not wait on a response in that case.
            return;
        }
        Map<String, String> params = ParamsProvider.getDefaultParams();
        params.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        params.put("ticket", "" + CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("roomId", "" + roomInfo.getRoomId());
        HttpManager.instance().request(UriProvider.MY.blindDateGetStatus(), params, iServiceCallBack);
    }

    /**
     * 清空所有麦位
     */
    public void delAllQue(HttpManager.ResponseCallback<ServiceResult<Object>> iServiceCallBack) {
        Map<String, String> params = ParamsProvider.getDefaultParams();
        params.put("uid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        params.put("ticket", "" + CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("roomId", "" + AvRoomDataManager.get().mCurrentRoomInfo.getRoomId());
        HttpManager.instance().request(UriProvider.MY.delAllQue(), params, iServiceCallBack);
    }

    /**
     * 相亲房管理移除魅力值
     */
    public void blindDateRemoveCharm(String targetId, HttpManager.ResponseCallback<ServiceResult<Object>> iServiceCallBack) {
        final Map<String, String> params = ParamsProvider.getDefaultParams();
        // Unlike the other calls, uid here carries the target user, while the signed-in user's uid
        // goes under roomUid; the ticket is still the signed-in user's.
        params.put("uid", "" + targetId);
        params.put("ticket", "" + CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("roomUid", "" + CoreManager.getCore(IAuthCore.class).getCurrentUid());
        params.put("roomId", "" + AvRoomDataManager.get().mCurrentRoomInfo.getRoomId());
        // The response, success or failure, arrives only through iServiceCallBack; this method
        // returns nothing.
        HttpManager.instance().request(UriProvider.MY.blindDateRemoveCharm(), params, iServiceCallBack);
    }
}
