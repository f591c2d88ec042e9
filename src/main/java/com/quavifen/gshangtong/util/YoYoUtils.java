package com.quavifen.gshangtong.util;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class YoYoUtils {

    /**
     * Shakes a field the user must correct.
     */
    public static void shake(View view) {
        YoYo.with(Techniques.Shake).duration(700).playOn(view);
    }
}
