/*
 * Marker type naming the channel for onCurrentUserInfoUpdate events.
 */
package com.pelridor.xchat_core.user;

import com.pelridor.xchat_framework.coremanager.ICoreClient;

public interface IUserClient extends ICoreClient {
}
