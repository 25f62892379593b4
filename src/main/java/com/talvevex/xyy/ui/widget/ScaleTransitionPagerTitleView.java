/*
 * Tab title that shows selection by color and size. A selected title takes the selected color at
 * full scale, and the others take the normal color, shrunk to minScale. CommonNavigator calls
 * onSelected and onDeselected. The setters only store values, so a change shows at the next such
 * call.
 */
package com.talvevex.xyy.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.talvevex.xyy.ui.widget.magicindicator.buildins.UIUtil;
import com.talvevex.xyy.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ScaleTransitionPagerTitleView extends TextView implements IPagerTitleView {

    private int normalColor;
    private int selectedColor;
    /**
     * The default of 1 keeps deselected titles at full size until a smaller scale is set.
     */
    private float minScale = 1f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void onSelected() {
        setTextColor(selectedColor);
        setScaleX(1f);
        setScaleY(1f);
    }

    @Override
    public void onDeselected() {
        setTextColor(normalColor);
        setScaleX(minScale);
        setScaleY(minScale);
    }
}
