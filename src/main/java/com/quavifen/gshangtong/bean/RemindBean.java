package com.quavifen.gshangtong.bean;

/**
 * Message of the remind socket: "ok" rings, other text is spoken.
 */
public class RemindBean {

    private String message;

    public String getMessage() {
        return message;
    }
}
