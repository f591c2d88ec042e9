/*
 * One cart line with its quantity, price text and picture. selected and goods_num are the only
 * fields with setters, so the cart can change the tick and the count in place.
 */
package com.quavifen.gshangtong.bean;

/**
 * A cart line; selected is the tick the user sets in the cart.
 */
public class CartList {

    private String id;
    private boolean selected;
    private int goods_num;
    private String thumb;
    private String goods_name;
    /**
     * The price stays a string, so any total must parse it first.
     */
    private String price;

    public String getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getThumb() {
        return thumb;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getPrice() {
        return price;
    }
}
