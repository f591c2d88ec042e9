/*
 * Holds six string amounts in two groups, fws_ and acceptance_, each read and written on its own
 * through plain accessors. Nothing ties one field to another, so no balance here is computed from
 * a money value.
 */
package com.quavifen.gshangtong.bean;

public class FWSQuta {

    /**
     * Amounts are kept as strings rather than numbers, so any arithmetic needs parsing first, and
     * a null or non-numeric value passes through unchecked.
     */
    private String fws_money;
    private String fws_balance;
    private String fws_zero;
    private String acceptance_money;
    private String acceptance_balance;
    private String acceptance_usered;

    public String getFws_money() {
        return fws_money;
    }

    public void setFws_money(String fws_money) {
        this.fws_money = fws_money;
    }

    public String getFws_balance() {
        return fws_balance;
    }

    public void setFws_balance(String fws_balance) {
        this.fws_balance = fws_balance;
    }

    public String getFws_zero() {
        return fws_zero;
    }

    public void setFws_zero(String fws_zero) {
        this.fws_zero = fws_zero;
    }

    public String getAcceptance_money() {
        return acceptance_money;
    }

    public void setAcceptance_money(String acceptance_money) {
        this.acceptance_money = acceptance_money;
    }

    public String getAcceptance_balance() {
        return acceptance_balance;
    }

    public void setAcceptance_balance(String acceptance_balance) {
        this.acceptance_balance = acceptance_balance;
    }

    public String getAcceptance_usered() {
        return acceptance_usered;
    }

    public void setAcceptance_usered(String acceptance_usered) {
        this.acceptance_usered = acceptance_usered;
    }
}
