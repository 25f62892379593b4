// Stand-in for the room screen, whose audio/video engine is not rebuilt: shows its extras.
package com.talvevex.xyy.room;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class AVRoomActivity extends AppCompatActivity {

    /**
     * Opens the room screen for a room uid, passed under the room_uid extra that onCreate reads
     * back.
     */
    public static void start(Context context, long roomUid) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context must be one that can start activities
        // directly, such as an activity.
        context.startActivity(new Intent(context, AVRoomActivity.class).putExtra("room_uid", roomUid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // Shows the uid as text, with 0 when the extra is missing.
        text.setText("房间 " + getIntent().getLongExtra("room_uid", 0));
        setContentView(text);
    }
}
