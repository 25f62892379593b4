/*
 * Base dialog fragment that removes the dialog's title bar and keeps whatever theme getTheme
 * reports.
 */
package com.talvevex.xyy.base.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());
    }
}
