/*
 * Keeps at most one delayed finish of the activity queued on the main thread. onActivity and
 * onResume replace any pending one with a fresh full delay, while onPause and shutdown only cancel
 * it, so the activity closes only if INACTIVITY_DELAY_MS passes with no call in between.
 */
package com.quavifen.gshangtong.widget.qr_code.decode;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * @描述 扫码页无操作 5 分钟后自动关闭
 * The countdown runs while the page is resumed and restarts on every decoded code.
 */
public class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            activity.finish();
        }
    };

    public InactivityTimer(Activity activity) {
        this.activity = activity;
    }

    public void onActivity() {
        // Removing first means repeated calls push the single pending finish further out instead
        // of stacking several.
        handler.removeCallbacks(finishTask);
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
    }

    public void onResume() {
        onActivity();
    }

    public void onPause() {
        handler.removeCallbacks(finishTask);
    }

    public void shutdown() {
        handler.removeCallbacks(finishTask);
    }
}
