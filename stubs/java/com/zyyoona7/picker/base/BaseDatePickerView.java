// Stand-in for WheelPicker (com.zyyoona7.picker, not served here): a date picker made of a year, a
// month and a day wheel. A subclass names its layout and the ids of the three wheels in it (each a
// com.zyyoona7.wheel.WheelView); this class inflates the layout into itself, fills the wheels
// (years 1900-2100, months 1-12, the days of the chosen month), starts on today, and reports every
// change to the OnDateSelectedListener.
package com.zyyoona7.picker.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zyyoona7.picker.listener.OnDateSelectedListener;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public abstract class BaseDatePickerView extends FrameLayout {

    private static final int FIRST_YEAR = 1900;
    private static final int LAST_YEAR = 2100;

    private WheelView<Integer> yearWheel;
    private WheelView<Integer> monthWheel;
    private WheelView<Integer> dayWheel;
    private OnDateSelectedListener listener;

    public BaseDatePickerView(Context context) {
        this(context, null);
    }

    public BaseDatePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("unchecked")
    public BaseDatePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(getDatePickerViewLayoutId(), this, true);
        yearWheel = (WheelView<Integer>) findViewById(getYearWheelViewId());
        monthWheel = (WheelView<Integer>) findViewById(getMonthWheelViewId());
        dayWheel = (WheelView<Integer>) findViewById(getDayWheelViewId());

        List<Integer> years = new ArrayList<>();
        for (int y = FIRST_YEAR; y <= LAST_YEAR; y++) {
            years.add(y);
        }
        List<Integer> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(m);
        }
        Calendar today = Calendar.getInstance();
        yearWheel.setData(years);
        yearWheel.setSelectedItemPosition(today.get(Calendar.YEAR) - FIRST_YEAR);
        monthWheel.setData(months);
        monthWheel.setSelectedItemPosition(today.get(Calendar.MONTH));
        fillDays();
        dayWheel.setSelectedItemPosition(today.get(Calendar.DAY_OF_MONTH) - 1);

        WheelView.OnItemSelectedListener<Integer> changed = new WheelView.OnItemSelectedListener<Integer>() {
            @Override
            public void onItemSelected(WheelView<Integer> wheelView, Integer data, int position) {
                if (wheelView != dayWheel) {
                    fillDays();
                }
                dateChanged();
            }
        };
        yearWheel.setOnItemSelectedListener(changed);
        monthWheel.setOnItemSelectedListener(changed);
        dayWheel.setOnItemSelectedListener(changed);
    }

    protected abstract int getDatePickerViewLayoutId();

    protected abstract int getYearWheelViewId();

    protected abstract int getMonthWheelViewId();

    protected abstract int getDayWheelViewId();

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** Day wheel = 1..length of the chosen month; the chosen day is kept when it still exists. */
    private void fillDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearWheel.getSelectedItemData(), monthWheel.getSelectedItemData() - 1, 1);
        int length = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<Integer> days = new ArrayList<>();
        for (int d = 1; d <= length; d++) {
            days.add(d);
        }
        dayWheel.setData(days);
    }

    private void dateChanged() {
        if (listener == null) {
            return;
        }
        int year = yearWheel.getSelectedItemData();
        int month = monthWheel.getSelectedItemData();
        int day = dayWheel.getSelectedItemData();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        Date date = c.getTime();
        listener.onDateSelected(this, year, month, day, date);
    }
}
