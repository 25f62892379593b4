// Stand-in for blankj utilcode's collection checks.
package com.blankj.utilcode.util;

import java.util.Collection;

public final class h {
    public static boolean a(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean b(Collection<?> collection) {
        return !a(collection);
    }
}
