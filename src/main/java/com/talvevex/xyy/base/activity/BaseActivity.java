/*
 * Base screen that is registered with CoreManager for its whole lifetime, owns one progress dialog
 * and wraps runtime permission requests. checkPermission stores a listener and a rationale
 * message. onRequestPermissionsResult calls that listener only when every requested permission was
 * granted, and otherwise toasts the rationale. onDestroy unregisters the screen and dismisses the
 * dialog before the activity goes away.
 */
package com.talvevex.xyy.base.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.pelridor.xchat_framework.coremanager.CoreManager;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code that ties results back to checkPermission; results carrying other codes go only
     * to super.
     */
    private static final int REQUEST_PERMISSIONS = 1000;

    private final DialogManager dialogManager = new DialogManager();
    /**
     * Only the latest checkPermission call is remembered, so if requests overlap, every result
     * reaches the last listener.
     */
    private PermissionListener permissionListener;
    /**
     * String resource id that is toasted when any requested permission is refused.
     */
    private int permissionRationaleRes;

    public interface PermissionListener {
        void onGranted();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeClient in onDestroy, so the screen is registered only between these
        // two callbacks.
        CoreManager.addClient(this);
    }

    @Override
    protected void onDestroy() {
        CoreManager.removeClient(this);
        // Dismissing here keeps the dialog from staying attached to a window that is being
        // destroyed.
        dialogManager.dismissDialog();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    public void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public DialogManager getDialogManager() {
        return dialogManager;
    }

    public void setSwipeBackEnable(boolean enable) {
    }

    /**
     * The listener and rationale are stored before the request starts because the result callback
     * reads them.
     */
    public void checkPermission(PermissionListener listener, int rationaleRes, String... permissions) {
        permissionListener = listener;
        permissionRationaleRes = rationaleRes;
        ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes, or those arriving before any checkPermission call, are
        // ignored.
        if (requestCode != REQUEST_PERMISSIONS || permissionListener == null) return;
        // An empty result array, which Android delivers when the request is interrupted, counts as
        // a refusal.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            // One denial refuses the whole request: results granted and denied give false, while
            // granted and granted give true.
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            permissionListener.onGranted();
        } else {
            toast(getString(permissionRationaleRes));
        }
    }

    /**
     * Holds at most one progress dialog, and showing a new one first dismisses the previous one.
     */
    public static class DialogManager {

        private ProgressDialog progressDialog;

        public void showProgressDialog(Context context, String message) {
            dismissDialog();
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(message);
            // The dialog cannot be cancelled, so back does not close it; it stays until
            // dismissDialog runs.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        public void dismissDialog() {
            if (isDialogShowing()) {
                progressDialog.dismiss();
            }
            // The reference is cleared even when the dialog was not showing, so isDialogShowing
            // reports false afterwards.
            progressDialog = null;
        }

        public boolean isDialogShowing() {
            return progressDialog != null && progressDialog.isShowing();
        }
    }
}
