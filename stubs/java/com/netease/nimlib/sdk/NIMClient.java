// Stand-in for the NIM IM SDK's NIMClient: one service per class.
package com.netease.nimlib.sdk;

import java.util.HashMap;
import java.util.Map;

public final class NIMClient {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    public static synchronized <T> T getService(Class<T> cls) {
        Object service = SERVICES.get(cls);
        if (service == null) {
            try {
                // Each class is built once through its no-arg constructor, so an interface throws
                // here, while the NIM SDK takes service interfaces and returns its own
                // implementations.
                service = cls.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
            SERVICES.put(cls, service);
        }
        return cls.cast(service);
    }
}
