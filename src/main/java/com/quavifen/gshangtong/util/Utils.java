package com.quavifen.gshangtong.util;

import android.app.Activity;

import com.quavifen.gshangtong.App;

import java.util.List;

public class Utils {

    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Leaves the app: with all=true every live activity is finished, otherwise only the given one.
     */
    public static void appExit(Activity activity, boolean all) {
        if (all) {
            App.getInstance().finishAll();
        }
        activity.finish();
    }
}
