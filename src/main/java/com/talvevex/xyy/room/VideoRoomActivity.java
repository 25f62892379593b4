// Stand-in for the call room, whose audio/video engine is not rebuilt: shows its extras.
package com.talvevex.xyy.room;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class VideoRoomActivity extends AppCompatActivity {

    /**
     * Starts the call screen with both uids, the call id and the direction as extras, under the
     * same keys that onCreate reads.
     */
    public static void start(Context context, long uid, long targetUid, long callId, int direction) {
        context.startActivity(new Intent(context, VideoRoomActivity.class)
                .putExtra("uid", uid)
                .putExtra("target_uid", targetUid)
                .putExtra("call_id", callId)
                .putExtra("direction", direction));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        TextView text = new TextView(this);
        // Renders the extras on two lines: uid 5, target 9, call 42 and direction 1 give "5 -> 9"
        // and "call 42, direction 1". Any missing extra shows as 0.
        text.setText(intent.getLongExtra("uid", 0) + " -> " + intent.getLongExtra("target_uid", 0)
                + "\ncall " + intent.getLongExtra("call_id", 0) + ", direction " + intent.getIntExtra("direction", 0));
        setContentView(text);
    }
}
