package com.quavifen.gshangtong.util.rxbus;

/**
 * Thread a @Subscribe method is called on: MAIN = the main thread, POSTING = the posting thread,
 * IO = an RxJava io thread.
 */
public enum ThreadMode {
    POSTING,
    MAIN,
    IO
}
