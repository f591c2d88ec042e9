// Stand-in for XPopup (com.lxj.xpopup, not served here): a popup whose layout sits in the middle of
// the screen, as wide as the layout asks for.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    final int implGravity() {
        return Gravity.CENTER;
    }

    @Override
    final int implWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
