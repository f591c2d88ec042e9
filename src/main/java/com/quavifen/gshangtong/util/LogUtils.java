package com.quavifen.gshangtong.util;

import android.util.Log;

/**
 * Debug log under the tag "gshangtong".
 */
public class LogUtils {

    public static void logd(String msg) {
        Log.d("gshangtong", String.valueOf(msg));
    }
}
