/*
 * Draws a banner indicator as a fixed-size translucent rounded box with white centered text giving
 * the current page and the total, such as 2/5. The constructor fixes the size, the radius and the
 * text style, converting dp to pixels. onMeasure reports that size whenever there is at least one
 * page, and onDraw paints the box and then the text with the one shared paint.
 */
package com.quavifen.gshangtong.ui.g_mall.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.util.BannerUtils;

public class NumIndicator extends BaseIndicator {
    private int width;
    private int height;
    private int radius;

    public NumIndicator(Context context) {
        this(context, null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(BannerUtils.dp2px(12));
        mPaint.setTextAlign(Paint.Align.CENTER);
        width = (int) BannerUtils.dp2px(40);
        height = (int) BannerUtils.dp2px(20);
        radius = (int) BannerUtils.dp2px(20);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.config.getIndicatorSize() < 1) {
            return;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rect = new RectF(0, 0, width, height);
        // The color is set before each draw call because the same paint serves both the box and
        // the text.
        mPaint.setColor(Color.parseColor("#70000000"));
        canvas.drawRoundRect(rect, radius, radius, mPaint);
        int position = config.getCurrentPosition();
        // getCurrentPosition is zero-based, hence the +1: position 1 of 5 pages reads 2/5.
        String text = (position + 1) + "/" + config.getIndicatorSize();
        mPaint.setColor(Color.WHITE);
        // CENTER alignment centers the text on x = width / 2; y is the baseline at 70% of the
        // height, e.g. 42 px for a 60 px box.
        canvas.drawText(text, width / 2 , (float) (height * 0.7), mPaint);


    }
}
