/*
 * Login screen whose only content is a phone-type input field built in code, with no layout file.
 * start() opens it with a plain intent that carries no extras.
 */
package com.talvevex.xyy.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.widget.EditText;

public class SmsCodeLoginActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SmsCodeLoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText phoneInput = new EditText(this);
        phoneInput.setHint("请输入手机号");
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        setContentView(phoneInput);
    }
}
