/*
 * Immutable id/title pair set once by the constructor; the id stays a string and is never parsed
 * here.
 */
package com.quavifen.gshangtong.bean;

/**
 * A region (id and name).
 */
public class RegionBean {

    private String id;
    private String title;

    public RegionBean(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
