package com.quavifen.gshangtong.bean;

import java.io.Serializable;

/**
 * An uploaded registration picture: original is the server path shown under BaseUrl.baseUrl,
 * ypimages the payment provider's id of the picture.
 */
public class YeePayImgBean implements Serializable {

    private String original;
    private String ypimages;

    public YeePayImgBean(String original, String ypimages) {
        this.original = original;
        this.ypimages = ypimages;
    }

    public String getOriginal() {
        return original;
    }

    public String getYpimages() {
        return ypimages;
    }
}
