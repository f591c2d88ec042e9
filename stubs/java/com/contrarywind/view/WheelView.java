// Stand-in for Android-PickerView's wheel (com.contrarywind.view, not served here): a plain wheel
// View. It draws its items as a vertical column of rows with the selected one in the middle between
// two divider lines; dragging moves the selection row by row and a tap on a row selects it. The app
// names only WheelView.DividerType.FILL; the rest is what bigkoo's OptionsPickerView needs.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    /** FILL: the divider lines run across the whole width of the wheel. */
    public enum DividerType {
        FILL
    }

    private static final int VISIBLE_ROWS = 5;

    private final List<Object> items = new ArrayList<>();
    private int current;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private float lineSpacingMultiplier = 2.0f;
    private DividerType dividerType = DividerType.FILL;
    private final int touchSlop;
    private float downY;
    private float lastY;
    private float dragOffset;
    private boolean dragging;
    private int currentAtDown;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private float itemHeight() {
        return textPaint.getTextSize() * lineSpacingMultiplier;
    }

    public void setItems(List<?> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        current = items.isEmpty() ? 0 : Math.min(current, items.size() - 1);
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    /** Moves the selection without calling the listener. */
    public void setCurrentItem(int index) {
        current = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        invalidate();
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    /** Row height as a multiple of the text size. */
    public void setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        requestLayout();
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void select(int index) {
        int old = current;
        setCurrentItem(index);
        if (old != current && listener != null) {
            listener.onItemSelected(current);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : items) {
            widest = Math.max(widest, textPaint.measureText(String.valueOf(item)));
        }
        int w = (int) (widest + textPaint.getTextSize()) + getPaddingLeft() + getPaddingRight();
        int h = (int) (itemHeight() * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float half = itemHeight / 2;
        if (dividerType == DividerType.FILL) {
            canvas.drawLine(0, centerY - half, getWidth(), centerY - half, linePaint);
            canvas.drawLine(0, centerY + half, getWidth(), centerY + half, linePaint);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = 0; i < items.size(); i++) {
            float rowCenter = centerY + (i - current) * itemHeight + dragOffset;
            if (rowCenter < -itemHeight || rowCenter > getHeight() + itemHeight) {
                continue;
            }
            textPaint.setColor(i == current ? 0xFF2A2A2A : 0xFFA8A8A8);
            canvas.drawText(String.valueOf(items.get(i)), centerX, rowCenter + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragging = false;
                dragOffset = 0;
                currentAtDown = current;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    dragOffset += event.getY() - lastY;
                    while (dragOffset > itemHeight / 2 && current > 0) {
                        current--;
                        dragOffset -= itemHeight;
                    }
                    while (dragOffset < -itemHeight / 2 && current < items.size() - 1) {
                        current++;
                        dragOffset += itemHeight;
                    }
                    dragOffset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, dragOffset));
                    invalidate();
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                dragOffset = 0;
                int target = current;
                current = currentAtDown;
                if (!dragging) {
                    target = current + Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                }
                select(target);
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                int reached = current;
                current = currentAtDown;
                select(reached);
                invalidate();
                return true;
            default:
                return true;
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
