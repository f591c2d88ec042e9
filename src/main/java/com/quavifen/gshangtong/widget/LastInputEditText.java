/*
 * EditText that moves the caret to the end of the text whenever the selection collapses to a
 * single point, so typing appends, while a dragged range selection is left as it is. The super
 * call runs first so normal selection handling still takes place.
 */
package com.quavifen.gshangtong.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class LastInputEditText extends AppCompatEditText {
    public LastInputEditText(Context context) {
        super(context);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int start, int end) {
        super.onSelectionChanged(start, end);
        // keep the cursor at the end of the text
        if (start == end) {
            setSelection(getText().length());
        }
    }
}
