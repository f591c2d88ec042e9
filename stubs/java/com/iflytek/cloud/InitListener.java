// Stand-in for the iFlytek speech SDK (com.iflytek.cloud, not served here): told once the synthesizer is ready.
package com.iflytek.cloud;

public interface InitListener {
    /** code is 0 on success. */
    void onInit(int code);
}
