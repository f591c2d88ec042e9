// Stand-in for WheelPicker (com.zyyoona7.wheel, not served here): a plain wheel View. It draws its
// items as a vertical column of rows with the selected one in the middle between two divider lines;
// dragging moves the selection row by row and a tap on a row selects it. The app calls setData and
// getSelectedItemPosition; the rest is what picker.base.BaseDatePickerView and the Android-PickerView
// stand-in's wheel (com.contrarywind.view.WheelView, built on this one) need.
package com.zyyoona7.wheel;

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

public class WheelView<T> extends View {

    private static final int VISIBLE_ROWS = 5;

    private final List<T> data = new ArrayList<>();
    private int selected;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private float lineSpacingMultiplier = 2.2f;
    private float itemHeight;
    private final int touchSlop;
    private float downY;
    private float lastY;
    private float dragOffset;
    private boolean dragging;
    private int selectedAtDown;
    private OnItemSelectedListener<T> listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        setLineSpacingMultiplier(lineSpacingMultiplier);
    }

    /** Row height as a multiple of the text size. */
    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        itemHeight = textPaint.getTextSize() * multiplier;
        requestLayout();
        invalidate();
    }

    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        selected = data.isEmpty() ? 0 : Math.min(selected, data.size() - 1);
        requestLayout();
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selected;
    }

    public T getSelectedItemData() {
        return selected < data.size() ? data.get(selected) : null;
    }

    /** Moves the selection without calling the listener. */
    public void setSelectedItemPosition(int position) {
        selected = data.isEmpty() ? 0 : Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    private void select(int position) {
        int old = selected;
        setSelectedItemPosition(position);
        if (old != selected && listener != null) {
            listener.onItemSelected(this, getSelectedItemData(), selected);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (T item : data) {
            widest = Math.max(widest, textPaint.measureText(String.valueOf(item)));
        }
        int w = (int) (widest + textPaint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        int h = (int) (itemHeight * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float half = itemHeight / 2;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, linePaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, linePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = 0; i < data.size(); i++) {
            float rowCenter = centerY + (i - selected) * itemHeight + dragOffset;
            if (rowCenter < -itemHeight || rowCenter > getHeight() + itemHeight) {
                continue;
            }
            textPaint.setColor(i == selected ? 0xFF333333 : 0xFF999999);
            canvas.drawText(String.valueOf(data.get(i)), centerX, rowCenter + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragging = false;
                dragOffset = 0;
                selectedAtDown = selected;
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
                    while (dragOffset > itemHeight / 2 && selected > 0) {
                        selected--;
                        dragOffset -= itemHeight;
                    }
                    while (dragOffset < -itemHeight / 2 && selected < data.size() - 1) {
                        selected++;
                        dragOffset += itemHeight;
                    }
                    dragOffset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, dragOffset));
                    invalidate();
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // This stub has no fling: lifting the finger only settles on the row the drag has
                // already reached. The library's wheel instead keeps scrolling with the release
                // velocity before it stops.
                dragOffset = 0;
                int target = selected;
                selected = selectedAtDown;
                if (!dragging) {
                    target = selected + Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                }
                select(target);
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                int reached = selected;
                selected = selectedAtDown;
                select(reached);
                invalidate();
                return true;
            default:
                return true;
        }
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }
}
