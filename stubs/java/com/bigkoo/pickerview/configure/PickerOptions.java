// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served here): the settings
// OptionsPickerBuilder collects for the OptionsPickerView it builds.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    /** Text size of the wheels, in sp. */
    public int textSizeContent = 18;
    public int option1;
    public int option2;
    public int option3;
    public float lineSpacingMultiplier = 1.6f;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    /** The view the picker is laid over; null means the Activity's decor view. */
    public ViewGroup decorView;
}
