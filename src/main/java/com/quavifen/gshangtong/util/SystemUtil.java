package com.quavifen.gshangtong.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUtil {

    /**
     * The versionName of the installed app, "" if it cannot be read.
     */
    public static String getAPPLocalVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
