/*
 * Wraps one string value, gtt_rmb, with a plain getter and setter.
 */
package com.quavifen.gshangtong.bean;

public class GttChange {

    private String gtt_rmb;

    public String getGtt_rmb() {
        return gtt_rmb;
    }

    public void setGtt_rmb(String gtt_rmb) {
        this.gtt_rmb = gtt_rmb;
    }
}
