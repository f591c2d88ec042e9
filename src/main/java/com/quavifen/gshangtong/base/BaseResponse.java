package com.quavifen.gshangtong.base;

import java.io.Serializable;

/**
 * Envelope of every server answer: {"errcode": "...", "message": "...", "data": ...}.
 * errcode "0" is success. "-112" and "-113" are business errors that the presenters handle
 * themselves in onSuccess (the converter strips their data). Any other errcode becomes an
 * ApiException in MyGsonResponseBodyConverter.
 */
public class BaseResponse<T> implements Serializable {

    private String errcode;
    private String message;
    private T data;

    public boolean success() {
        return "0".equals(errcode);
    }

    public boolean error() {
        return "-112".equals(errcode) || "-113".equals(errcode);
    }

    public String getErrcode() {
        return errcode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
