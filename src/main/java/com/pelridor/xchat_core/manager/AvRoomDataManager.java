/*
 * Eagerly created singleton holding the current room in a public mutable field, null until some
 * caller assigns it.
 */
package com.pelridor.xchat_core.manager;

import com.pelridor.xchat_core.room.bean.RoomInfo;

public final class AvRoomDataManager {
    private static final AvRoomDataManager INSTANCE = new AvRoomDataManager();

    public RoomInfo mCurrentRoomInfo;

    private AvRoomDataManager() {
    }

    public static AvRoomDataManager get() { return INSTANCE; }
}
