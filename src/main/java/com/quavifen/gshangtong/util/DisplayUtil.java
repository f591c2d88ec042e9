package com.quavifen.gshangtong.util;

import android.content.res.Resources;

public class DisplayUtil {

    /**
     * dp to px with the screen density.
     */
    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
