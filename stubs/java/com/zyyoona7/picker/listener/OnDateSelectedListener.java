// Stand-in for WheelPicker (com.zyyoona7.picker, not served here): told the date each time one of the
// date picker's wheels settles on a new row. month is 1-12.
package com.zyyoona7.picker.listener;

import com.zyyoona7.picker.base.BaseDatePickerView;

import java.util.Date;

public interface OnDateSelectedListener {
    void onDateSelected(BaseDatePickerView datePickerView, int year, int month, int day, Date date);
}
