/*
 * Marker type used as a CoreEvent channel for home-related listeners.
 */
package com.pelridor.xchat_core.home;

import com.pelridor.xchat_framework.coremanager.ICoreClient;

public interface IHomeCoreClient extends ICoreClient {
}
