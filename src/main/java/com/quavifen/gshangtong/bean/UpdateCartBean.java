package com.quavifen.gshangtong.bean;

/**
 * Cart totals after a tick change.
 */
public class UpdateCartBean {

    private boolean is_selected;
    private String total_fee;

    public boolean isIs_selected() {
        return is_selected;
    }

    public String getTotal_fee() {
        return total_fee;
    }
}
