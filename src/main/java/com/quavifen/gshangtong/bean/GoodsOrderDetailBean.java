/*
 * Holds one mall order in full: receiver, amounts, payment fields, times, the user's note, the
 * allowed actions and the goods lines, all read-only.
 */
package com.quavifen.gshangtong.bean;

import java.util.List;

/**
 * A mall order. surplustime is the seconds left to pay.
 */
public class GoodsOrderDetailBean {

    private String statusstr;
    private String consignee;
    private String mobile;
    private String address;
    /**
     * total_amount, shipping_price and order_amount are separate strings that nothing here derives
     * from one another.
     */
    private String total_amount;
    private String shipping_price;
    private String order_amount;
    private String ordersn;
    private String orderid;
    private String pay_type;
    private String gtt_price;
    private String add_time;
    private String pay_time;
    private String shipping_time;
    private String user_note;
    /**
     * Same form as in GoodsOrderBean: the allowed action codes, separated by commas.
     */
    private String orderstatus;
    /**
     * A countdown must parse this string first; for example, "90" gives 1 minute 30 seconds. It is
     * null when the key is absent.
     */
    private String surplustime;
    /**
     * Goods lines reuse GoodsBean, under the key order_goods here instead of goodslist as in the
     * list bean.
     */
    private List<GoodsBean> order_goods;

    public String getStatusstr() {
        return statusstr;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getShipping_price() {
        return shipping_price;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getGtt_price() {
        return gtt_price;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getShipping_time() {
        return shipping_time;
    }

    public String getUser_note() {
        return user_note;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public String getSurplustime() {
        return surplustime;
    }

    public List<GoodsBean> getOrder_goods() {
        return order_goods;
    }
}
