package com.quavifen.gshangtong.bean;

/**
 * A merchant category: its title and code.
 */
public class MerchantClassBean {

    private String title;
    private String codes;

    public String getTitle() {
        return title;
    }

    public String getCodes() {
        return codes;
    }
}
