// Stand-in for Android-PickerView's wheel (com.contrarywind.view, not served here): the WheelPicker
// stand-in's plain wheel under the names that bigkoo's OptionsPickerView calls. The app names only
// WheelView.DividerType.FILL.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends com.zyyoona7.wheel.WheelView<Object> {

    /** FILL: the divider lines run across the whole width of the wheel, as the wheel draws them. */
    public enum DividerType {
        FILL
    }

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(List<?> list) {
        setData(list == null ? null : new ArrayList<Object>(list));
    }

    public int getCurrentItem() {
        return getSelectedItemPosition();
    }

    /** Moves the selection without calling the listener. */
    public void setCurrentItem(int index) {
        setSelectedItemPosition(index);
    }

    public void setDividerType(DividerType dividerType) {
    }

    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        super.setOnItemSelectedListener((wheelView, data, position) -> listener.onItemSelected(position));
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
