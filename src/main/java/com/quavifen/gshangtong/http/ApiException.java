package com.quavifen.gshangtong.http;

import java.io.IOException;

/**
 * A server answer whose errcode is neither success nor a business error; BaseObserver shows its
 * message.
 */
public class ApiException extends IOException {

    private final String errcode;

    public ApiException(String errcode, String message) {
        super(message);
        this.errcode = errcode;
    }

    public String getErrcode() {
        return errcode;
    }
}
