package com.quavifen.gshangtong.constants;

/**
 * Event posted on RxBus; what is the code the eventBus methods switch on (see
 * MainActivity.eventBus).
 */
public class RefreshEvent<T> {

    public int what;
    public T data;

    public RefreshEvent(int what, T data) {
        this.what = what;
        this.data = data;
    }
}
