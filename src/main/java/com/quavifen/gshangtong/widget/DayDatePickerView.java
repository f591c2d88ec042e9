/*
 * Plugs a custom layout into the zyyoona7 BaseDatePickerView by overriding four resource hooks:
 * one layout and the ids of the year, month and day wheels. The constructors only forward to the
 * base class.
 */
package com.quavifen.gshangtong.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.quavifen.gshangtong.R;
import com.zyyoona7.picker.base.BaseDatePickerView;

/**
 * Desc：自定义日期日历空间
 *
 */
public class DayDatePickerView extends BaseDatePickerView {

    public DayDatePickerView(Context context) {
        super(context);
    }

    public DayDatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DayDatePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected int getDatePickerViewLayoutId() {
        // The three wheel ids returned below refer to views declared in this layout, so renaming
        // an id in one place means renaming it in the other.
        return R.layout.layout_day_date_picker_view;
    }

    @Override
    protected int getYearWheelViewId() {
        return R.id.wv_custom_year;
    }

    @Override
    protected int getMonthWheelViewId() {
        return R.id.wv_custom_month;
    }

    @Override
    protected int getDayWheelViewId() {
        return R.id.wv_custom_day;
    }
}
