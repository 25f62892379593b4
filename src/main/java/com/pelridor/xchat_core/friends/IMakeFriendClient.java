/*
 * Marker type naming the event channel for label and local-region results.
 */
package com.pelridor.xchat_core.friends;

import com.pelridor.xchat_framework.coremanager.ICoreClient;

public interface IMakeFriendClient extends ICoreClient {
}
