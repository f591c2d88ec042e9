// Stand-in for XPopup (com.lxj.xpopup, not served here): a popup whose layout spans the screen's width
// at its bottom edge.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public abstract class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    final int implGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    final int implWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
