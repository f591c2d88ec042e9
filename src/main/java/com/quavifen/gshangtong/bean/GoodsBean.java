/*
 * Describes one goods line with string identifiers, price and status plus two int counts. Every
 * member is a plain getter or setter, so the object only stores what a caller sets and derives
 * nothing.
 */
package com.quavifen.gshangtong.bean;

public class GoodsBean {

    private String thumb;
    private String rec_id;
    private String goods_id;
    private String orderid;
    private String goods_name;
    /**
     * Price stays a string; parsing, rounding and any currency handling are left to whoever reads
     * it.
     */
    private String price;
    /**
     * The two int counts default to 0 rather than null, so an unset count cannot be told apart
     * from a real zero.
     */
    private int sales_sum;
    private int goods_num;
    private String goodsstatus;
    private String kefutel;
    /**
     * total_fee is stored on its own: setting price "10.00" and goods_num 3 leaves it unchanged
     * rather than making it "30.00".
     */
    private String total_fee;

    public String getKefutel() {
        return kefutel;
    }

    public void setKefutel(String kefutel) {
        this.kefutel = kefutel;
    }

    public String getRec_id() {
        return rec_id;
    }

    public void setRec_id(String rec_id) {
        this.rec_id = rec_id;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getGoodsstatus() {
        return goodsstatus;
    }

    public void setGoodsstatus(String goodsstatus) {
        this.goodsstatus = goodsstatus;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getSales_sum() {
        return sales_sum;
    }

    public void setSales_sum(int sales_sum) {
        this.sales_sum = sales_sum;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
