/*
 * Holds the order to confirm: its number, delivery address, goods lines and totals in
 * PricearrBean, all read-only.
 */
package com.quavifen.gshangtong.bean;

import java.util.List;

/**
 * The order the server made from the cart or a "buy now".
 */
public class ConfirmOrderBean {

    private String ordersn;
    /**
     * Reuses AddressBean, so the address has the same fields as in the address list; it stays null
     * when the answer has none.
     */
    private AddressBean address;
    private List<GoodsBean> goodslist;
    private PricearrBean pricearr;

    public String getOrdersn() {
        return ordersn;
    }

    public AddressBean getAddress() {
        return address;
    }

    public List<GoodsBean> getGoodslist() {
        return goodslist;
    }

    public PricearrBean getPricearr() {
        return pricearr;
    }

    /**
     * Totals of the order.
     */
    public static class PricearrBean {

        /**
         * All totals are strings, including the count total_num, so any arithmetic needs parsing
         * first.
         */
        private String shipping_price;
        private String total_num;
        private String order_amount;

        public String getShipping_price() {
            return shipping_price;
        }

        public String getTotal_num() {
            return total_num;
        }

        public String getOrder_amount() {
            return order_amount;
        }
    }
}
