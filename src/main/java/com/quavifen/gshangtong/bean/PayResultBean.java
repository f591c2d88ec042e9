package com.quavifen.gshangtong.bean;

import java.io.Serializable;

/**
 * Message of the pay-result socket; state is "success" or "fail".
 */
public class PayResultBean implements Serializable {

    private String state;

    public String getState() {
        return state;
    }
}
