/*
 * Holds what a goods page shows: name, price, pictures, video, stock, sales, kefutel and the cart
 * count. Every field has only a getter except cart_count.
 */
package com.quavifen.gshangtong.bean;

import java.util.List;

/**
 * A goods page. detail is a web page url, qrcode an image url, subimages the banner pictures.
 */
public class GoodsDetailBean {

    private String kefutel;
    private String video;
    private String goods_name;
    private String price;
    private String qrcode;
    private String detail;
    private String thumb;
    private String shipping_price;
    private List<String> subimages;
    /**
     * Stock, sales and cart counts are ints, unlike the price strings, and a missing key reads as
     * 0.
     */
    private int store_count;
    private int sales_sum;
    private int cart_count;

    public String getKefutel() {
        return kefutel;
    }

    public String getVideo() {
        return video;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getPrice() {
        return price;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getDetail() {
        return detail;
    }

    public String getThumb() {
        return thumb;
    }

    public String getShipping_price() {
        return shipping_price;
    }

    public List<String> getSubimages() {
        return subimages;
    }

    public int getStore_count() {
        return store_count;
    }

    public int getSales_sum() {
        return sales_sum;
    }

    public int getCart_count() {
        return cart_count;
    }

    /**
     * The only setter, so the cart count can change on the held object while every other field
     * stays as parsed.
     */
    public void setCart_count(int cart_count) {
        this.cart_count = cart_count;
    }
}
