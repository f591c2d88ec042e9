package com.quavifen.gshangtong.bean;

/**
 * A mall banner: img is the picture; typeid "1" opens goods goods_id, otherwise adurl.
 */
public class BannerBean {

    private String img;
    private String typeid;
    private String adurl;
    private String goods_id;

    public String getImg() {
        return img;
    }

    public String getTypeid() {
        return typeid;
    }

    public String getAdurl() {
        return adurl;
    }

    public String getGoods_id() {
        return goods_id;
    }
}
