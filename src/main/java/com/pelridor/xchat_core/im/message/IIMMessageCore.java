/*
 * Message core contract with one operation: clearing every unread count.
 */
package com.pelridor.xchat_core.im.message;

import com.pelridor.xchat_framework.coremanager.IBaseCore;

public interface IIMMessageCore extends IBaseCore {
    void clearAllUnreadMsg();
}
