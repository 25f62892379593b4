/*
 * Base for message pages whose whole view is one centered TextView showing the title that the
 * subclass constructor fixes. A new TextView is built each time the view is created.
 */
package com.talvevex.xyy.ui.message.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class MessagePageFragment extends Fragment {

    private final String title;

    protected MessagePageFragment(String title) {
        this.title = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(title);
        return view;
    }
}
