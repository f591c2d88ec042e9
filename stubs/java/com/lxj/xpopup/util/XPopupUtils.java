// Stand-in for XPopup (com.lxj.xpopup, not served here): the one helper the app calls.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {

    private XPopupUtils() {
    }

    /** Height of the screen's window in px. */
    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
