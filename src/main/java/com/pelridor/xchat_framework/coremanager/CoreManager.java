/*
 * Service registry plus reflective event bus: cores are looked up by interface, and notifyClients
 * calls annotated methods on every registered client object.
 */
package com.pelridor.xchat_framework.coremanager;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CoreManager {
    private static final Map<Class<?>, Object> cores = new ConcurrentHashMap<>();
    private static final CopyOnWriteArrayList<Object> clients = new CopyOnWriteArrayList<>();

    /**
     * Returns null when nothing was registered for cls.
     */
    public static <T> T getCore(Class<T> cls) { return cls.cast(cores.get(cls)); }
    public static <T> void registerCore(Class<T> iface, T impl) { cores.put(iface, impl); }

    /**
     * addIfAbsent keeps a client from receiving each event twice.
     */
    public static void addClient(Object client) { clients.addIfAbsent(client); }

    public static void removeClient(Object client) { clients.remove(client); }

    public static void notifyClients(Class<?> clientClass, String methodName, Object... args) {
        // Iterates a snapshot, so clients added or removed by a handler take effect from the next
        // event.
        for (Object client : clients) {
            for (Method method : client.getClass().getMethods()) {
                CoreEvent event = method.getAnnotation(CoreEvent.class);
                if (event != null && event.coreClientClass() == clientClass
                        && method.getName().equals(methodName) && method.getParameterTypes().length == args.length) {
                    try {
                        method.invoke(client, args);
                    } catch (ReflectiveOperationException e) {
                        // An exception from a handler stops delivery to the remaining clients and
                        // is rethrown wrapped here.
                        throw new IllegalStateException(method.toString(), e);
                    }
                }
            }
        }
    }
}
