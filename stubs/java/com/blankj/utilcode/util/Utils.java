// Stand-in for blankj utilcode's Utils: the app and its top activity.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class Utils {
    private static Application app;
    private static Activity top;

    public static void init(Application application) {
        if (app == application) {
            return;
        }
        app = application;
        top = null;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                top = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                top = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (top == activity) {
                    top = null;
                }
            }
        });
    }

    static Application getApp() {
        return app;
    }

    static Activity getTopActivity() {
        return top;
    }
}
