/*
 * Holds payment details for an order as five strings and one boolean, set and read through plain
 * accessors with no checks or calculations.
 */
package com.quavifen.gshangtong.bean;

public class OrderPay {

    /**
     * total_amount is not derived from gtt_balance or rmb; each value is stored exactly as given.
     */
    private String total_amount;
    private String des;
    private String gtt_balance;
    private String rmb;
    private String surplustime;
    /**
     * is_zuhe defaults to false when never set, and its getter follows the boolean isX pattern,
     * which yields the name isIs_zuhe.
     */
    private boolean is_zuhe;

    public boolean isIs_zuhe() {
        return is_zuhe;
    }

    public void setIs_zuhe(boolean is_zuhe) {
        this.is_zuhe = is_zuhe;
    }

    public String getGtt_balance() {
        return gtt_balance;
    }

    public void setGtt_balance(String gtt_balance) {
        this.gtt_balance = gtt_balance;
    }

    public String getRmb() {
        return rmb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getSurplustime() {
        return surplustime;
    }

    public void setSurplustime(String surplustime) {
        this.surplustime = surplustime;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
