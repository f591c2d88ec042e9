/*
 * Draws a banner page indicator as a row of rounded bars, one per page, where the bar at the
 * current position uses the selected width and color and the rest use the normal ones. onMeasure
 * sizes the view from the indicator config, and onDraw lays the bars out left to right from the
 * same config. With one page or fewer, both stop right after the base call, so nothing is drawn.
 */
package com.quavifen.gshangtong.ui.g_mall.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

public class CustomIndicator extends BaseIndicator {

    /**
     * Assigned only by the one-argument constructor, after the chained constructors have run; the
     * other constructors leave it null.
     */
    Context context;

    public CustomIndicator(Context context) {
        this(context, null);
        this.context = context;
    }

    public CustomIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        // Reserves the selected width for every bar: e.g. 5 pages, selected width 20 and space 10
        // give 5*20 + 10*4 = 140 px.
        int width = (int) (config.getSelectedWidth() * count + config.getIndicatorSpace() * (count - 1));
        setMeasuredDimension(width, config.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        // left is the x where the next bar starts: e.g. selected width 20, normal 10, space 5 and
        // position 0 give bars at 0–20, 25–35 and 40–50.
        float left = 0;
        for (int i = 0; i < count; i++) {
            //画笔颜色
            int color = config.getCurrentPosition() == i ? config.getSelectedColor() : config.getNormalColor();
            mPaint.setColor(color);
            //每个indicator的矩形宽
            int width = config.getCurrentPosition() == i ? config.getSelectedWidth() : config.getNormalWidth();
            //绘制矩形
            RectF rect = new RectF(left, 0, left + width, config.getHeight());
            //左边距
            left += width + config.getIndicatorSpace();
            // left advances by the current bar's width plus the gap, so bars line up evenly
            // whether or not the selected and normal widths are equal.
            canvas.drawRoundRect(rect, config.getRadius(), config.getRadius(), mPaint);

        }
    }

}
