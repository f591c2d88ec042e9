// Stand-in for Tiny (com.zxy.tiny, not served here): the callback that Tiny's file compression answers on the main thread.
package com.zxy.tiny.callback;

public interface FileCallback {
    /** outfile is the compressed JPEG's path, or null when isSuccess is false (then t says why). */
    void callback(boolean isSuccess, String outfile, Throwable t);
}
