/*
 * Stores three strings for one bank-card entry through plain getters and setters; nothing is
 * validated and an unset field reads null.
 */
package com.quavifen.gshangtong.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, adding or removing fields changes the one the runtime
 * derives.
 */
public class BankList implements Serializable{

    private String bid;
    private String card_no;
    private String realname;

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

}
