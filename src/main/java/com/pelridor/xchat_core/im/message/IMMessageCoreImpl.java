/*
 * Clears all unread counts by delegating to the NIM SDK's MsgService.
 */
package com.pelridor.xchat_core.im.message;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

public class IMMessageCoreImpl implements IIMMessageCore {
    @Override
    public void clearAllUnreadMsg() { NIMClient.getService(MsgService.class).clearAllUnreadCount(); }
}
