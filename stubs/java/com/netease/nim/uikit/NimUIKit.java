// Stand-in for the NIM UIKit's NimUIKit.
package com.netease.nim.uikit;

import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public final class NimUIKit {
    public static void startP2PSession(Context context, String account) {
        startSession(context, account, SessionTypeEnum.P2P);
    }

    public static void startTeamSession(Context context, String teamId) {
        startSession(context, teamId, SessionTypeEnum.Team);
    }

    private static void startSession(Context context, String id, SessionTypeEnum type) {
        context.startActivity(new Intent(context, SessionActivity.class).putExtra("account", id).putExtra("type", type.name()));
    }
}
