/*
 * RollPagerView subclass that adds no behavior and offers only the XML-inflation constructor.
 */
package com.talvevex.xyy.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.jude.rollviewpager.RollPagerView;

public class Banner extends RollPagerView {

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
