/*
 * One entry of the service provider's limit history: its type, amount, description and time, all
 * strings with getters only.
 */
package com.quavifen.gshangtong.bean;

/**
 * A change of the service provider's limit; types "1" income.
 */
public class FWSLimitList {

    private String types;
    private String gtt_money;
    private String content;
    private String changetime;

    public String getTypes() {
        return types;
    }

    public String getGtt_money() {
        return gtt_money;
    }

    public String getContent() {
        return content;
    }

    public String getChangetime() {
        return changetime;
    }
}
