/*
 * Boots the app end to end under Robolectric and dumps the visible text of its first screen. The
 * server port is read from the app's own server_url resource, so the app's requests reach the
 * StubServer. A one-key login is issued before MainActivity is built, and settle() runs after each
 * step so asynchronous replies can land.
 */
package com.talvevex.xyy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.talvevex.xml.R;
import com.talvevex.xyy.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.PrintWriter;
import java.net.URI;

import stubs.server.StubServer;

/** Starts the app against the server stand-in serving stubs/data; writes target/first-screen.txt. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        StubServer server = new StubServer(new File("stubs/data"));
        server.start(URI.create(url).getPort());
        CoreManager.getCore(IAuthCore.class).oneLogin("0", "gw", "token");
        settle();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        View root = activity.getWindow().getDecorView();
        try (PrintWriter out = new PrintWriter(new File("target/first-screen.txt"), "UTF-8")) {
            out.println("First screen (" + activity.getClass().getSimpleName() + ", server " + url + "):");
            print(root, out);
        }
        server.stop();
    }

    private static void settle() throws InterruptedException {
        // Forty rounds of idling the main looper with 50 ms sleeps give about two seconds for
        // network threads to post results back. A single idle would run only what is already
        // queued.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void print(View view, PrintWriter out) {
        // A hidden view skips its whole subtree, so only text a user could see is written. Each
        // non-empty TextView gets one line, in depth-first order, with newlines flattened to
        // spaces.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
