// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served here): lets the app wire the
// buttons of its own picker layout (given to OptionsPickerBuilder.setLayoutRes) once it is inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
