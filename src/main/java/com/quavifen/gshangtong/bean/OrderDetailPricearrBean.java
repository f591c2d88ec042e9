/*
 * Immutable label/value pair: the constructor sets both strings once, and only getters read them
 * back, so a row cannot change after it is built.
 */
package com.quavifen.gshangtong.bean;

/**
 * One label/value row of the order detail.
 */
public class OrderDetailPricearrBean {

    private String name;
    private String value;

    public OrderDetailPricearrBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
