/*
 * Asks the user to accept the agreements before login and reports acceptance through an optional
 * listener. Only the agree button calls back, and it always passes true. Declining just dismisses
 * the dialog, so the listener never receives false.
 */
package com.talvevex.xyy.ui.login.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

public class ProtocolConfirmDialog extends DialogFragment {

    private OnConfirmListener onConfirmListener;

    public interface OnConfirmListener {
        void onConfirm(boolean isProtocolConfirmed);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        onConfirmListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage("登录前请阅读并同意《用户协议》和《隐私政策》")
                .setPositiveButton("同意", (dialog, which) -> {
                    // Without a listener, agreeing only closes the dialog.
                    if (onConfirmListener != null) {
                        onConfirmListener.onConfirm(true);
                    }
                })
                .setNegativeButton("不同意", null)
                .create();
    }
}
