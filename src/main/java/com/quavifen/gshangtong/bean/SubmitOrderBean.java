/*
 * Mutable order form: callers fill it through setters, and getters read it back when the order is
 * sent. Every value is a string, including the goods count.
 */
package com.quavifen.gshangtong.bean;

/**
 * The form of submitOrder, filled by the goods and order screens.
 */
public class SubmitOrderBean {

    private String goods_id;
    /**
     * A count such as 3 must be set as the string "3".
     */
    private String goods_num;
    /**
     * action and act are two separate fields; setting one leaves the other unchanged.
     */
    private String action;
    private String address_id;
    private String user_note;
    private String act;
    private String user_gtt;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getUser_note() {
        return user_note;
    }

    public void setUser_note(String user_note) {
        this.user_note = user_note;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public String getUser_gtt() {
        return user_gtt;
    }
}
