/*
 * Holds five string figures for gtt amounts and balances, two of them with an rmb counterpart, all
 * set and read independently through plain accessors.
 */
package com.quavifen.gshangtong.bean;

public class GttInfo {

    /**
     * No field is derived from another: setting gtt_money does not update gtt_money_rmb or
     * gtt_money_all, so each must be set on its own.
     */
    private String gtt_money_all;
    private String gtt_money;
    private String gtt_money_rmb;
    private String gtt_balance;
    private String gtt_balance_rmb;

    public String getGtt_money_all() {
        return gtt_money_all;
    }

    public void setGtt_money_all(String gtt_money_all) {
        this.gtt_money_all = gtt_money_all;
    }

    public String getGtt_money() {
        return gtt_money;
    }

    public void setGtt_money(String gtt_money) {
        this.gtt_money = gtt_money;
    }

    public String getGtt_money_rmb() {
        return gtt_money_rmb;
    }

    public void setGtt_money_rmb(String gtt_money_rmb) {
        this.gtt_money_rmb = gtt_money_rmb;
    }

    public String getGtt_balance() {
        return gtt_balance;
    }

    public void setGtt_balance(String gtt_balance) {
        this.gtt_balance = gtt_balance;
    }

    public String getGtt_balance_rmb() {
        return gtt_balance_rmb;
    }

    public void setGtt_balance_rmb(String gtt_balance_rmb) {
        this.gtt_balance_rmb = gtt_balance_rmb;
    }
}
