/*
 * Builds a once-a-second countdown on RxJava interval and delivers each step and the end to a
 * listener on the main thread.
 */
package com.quavifen.gshangtong.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class RxHelper {

    /**
     * Counts down on the main thread: onCountdown(seconds), onCountdown(seconds - 1) ... once a
     * second down to onCountdown(1), then onFinish(). Disposing stops it without onFinish.
     */
    public static Disposable countdown(final long seconds, final onCountdownOnClickListener listener) {
        // interval fires first at 0 with no delay, take keeps seconds ticks, and map turns tick t
        // into seconds - t; e.g. seconds = 3 gives 3, 2, 1 and then completion, which calls
        // onFinish. With seconds = 0, take completes at once, so only onFinish runs.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds)
                .map(tick -> seconds - tick)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long num) {
                        listener.onCountdown(num);
                    }
                }, Throwable::printStackTrace, new Action() {
                    @Override
                    public void run() {
                        listener.onFinish();
                    }
                });
    }

    public interface onCountdownOnClickListener {
        void onCountdown(long num);

        void onFinish();
    }
}
