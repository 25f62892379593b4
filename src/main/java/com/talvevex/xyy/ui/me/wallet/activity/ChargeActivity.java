/*
 * Recharge screen that only sets its window title. It never sets a content view, so nothing is
 * shown below the title.
 */
package com.talvevex.xyy.ui.me.wallet.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

// Billing is not rebuilt: the page only carries its title, with no payment logic.
public class ChargeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("充值");
    }
}
