/*
 * Search screen whose only content is a text field with a hint, built in code. start() opens it
 * with a plain intent and no extras.
 */
package com.talvevex.xyy.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

public class SearchActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText searchInput = new EditText(this);
        searchInput.setHint("搜索");
        setContentView(searchInput);
    }
}
