/*
 * Horizontal bar that centers its children vertically and always starts with a square back-arrow
 * button; callers attach the back action through setOnBackBtnListener.
 */
package com.hncxco.library_ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talvevex.xml.R;

public class AppToolBar extends LinearLayout {

    private final ImageView backButton;

    public AppToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(R.drawable.abc_ic_ab_back_material);
        backButton.setScaleType(ImageView.ScaleType.CENTER);
        // 48 dp converted to pixels, e.g. density 3.0 gives 144 px for both width and height.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        addView(backButton, size, size);
    }

    public void setOnBackBtnListener(OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }
}
