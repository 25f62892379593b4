/*
 * Draws a rounded bar under the tab titles that slides between them as the pager scrolls. The
 * bar's centre and width are interpolated between the current title and the next, using the scroll
 * fraction. The width is either the fixed lineWidth or the measured text width of the titles. The
 * setters only store values and take effect at the next draw, which setTitles and onPageScrolled
 * both trigger.
 */
package com.talvevex.xyy.ui.widget.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import com.talvevex.xyy.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    /**
     * In this mode the bar width follows each title's text, which requires the titles to be
     * TextViews.
     */
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private List<View> titles;
    private int mode = MODE_EXACTLY;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private float yOffset;
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setColors(Integer... colors) {
        paint.setColor(colors[0]);
    }

    @Override
    public void setTitles(List<View> titles) {
        this.titles = titles;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles == null || titles.isEmpty()) return;
        int last = titles.size() - 1;
        View from = titles.get(Math.min(position, last));
        // On the last tab both ends are the same title, so the bar stays still whatever the
        // offset.
        View to = titles.get(Math.min(position + 1, last));
        float fromCenter = (from.getLeft() + from.getRight()) / 2f;
        // Linear interpolation: centres of 50 and 150 at offset 0.25 give 50 + 100 * 0.25 = 75.
        float center = fromCenter + ((to.getLeft() + to.getRight()) / 2f - fromCenter) * positionOffset;
        float halfWidth = (width(from) + (width(to) - width(from)) * positionOffset) / 2;
        // yOffset raises the bar's bottom edge above the bottom of the view.
        float bottom = getHeight() - yOffset;
        line.set(center - halfWidth, bottom - lineHeight, center + halfWidth, bottom);
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }

    private float width(View title) {
        if (mode == MODE_EXACTLY) return lineWidth;
        TextView text = (TextView) title;
        return text.getPaint().measureText(text.getText().toString());
    }
}
