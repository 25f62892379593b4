/*
 * Marker type naming the login event channel that carries onLogin and onLoginFail.
 */
package com.pelridor.xchat_core.auth;

import com.pelridor.xchat_framework.coremanager.ICoreClient;

public interface IAuthClient extends ICoreClient {
}
