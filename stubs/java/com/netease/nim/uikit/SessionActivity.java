// Stand-in for the NIM UIKit's session screen: shows the contact id.
package com.netease.nim.uikit;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class SessionActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("account"));
        setContentView(title);
    }
}
