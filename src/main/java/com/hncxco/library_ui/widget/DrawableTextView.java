/*
 * TextView that can swap its background for a solid pill shape of any color.
 */
package com.hncxco.library_ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawableTextView extends TextView {

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBgColor(int color) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        // A radius of the full screen height is more than half the view's height, so both ends
        // render as semicircles.
        background.setCornerRadius(getResources().getDisplayMetrics().heightPixels);
        setBackground(background);
    }
}
