package com.quavifen.gshangtong.bean;

/**
 * The payment state of an order; pay_status 1 means paid.
 */
public class PayResultInfo {

    private int pay_status;
    private String ordersn;
    private String order_amount;

    public int getPay_status() {
        return pay_status;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public String getOrder_amount() {
        return order_amount;
    }
}
