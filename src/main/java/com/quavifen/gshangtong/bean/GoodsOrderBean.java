/*
 * One card of the order list: shop, time, status text, amount, ids, goods count and goods lines.
 */
package com.quavifen.gshangtong.bean;

import java.util.List;

/**
 * A mall order of the order list. orderstatus lists the actions allowed, comma separated
 * (2 pay, 3 cancel, 4 refund, 6 receive, 9 delete).
 */
public class GoodsOrderBean {

    private String shopname;
    private String add_time;
    private String statusstr;
    private String order_amount;
    /**
     * Tested by splitting on commas; for example, "2,3" splits into 2 and 3, which allows paying
     * and cancelling.
     */
    private String orderstatus;
    private String ordersn;
    private String orderid;
    /**
     * goods_num is a string here, while CartList keeps its count as an int.
     */
    private String goods_num;
    private List<GoodsBean> goodslist;

    public String getShopname() {
        return shopname;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getStatusstr() {
        return statusstr;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public List<GoodsBean> getGoodslist() {
        return goodslist;
    }
}
