/*
 * Holds recharge settings as two strings and two string lists, exposed through plain accessors.
 */
package com.quavifen.gshangtong.bean;

import java.util.List;

public class RechargeBean {

    private String recleast;
    private String gtt_rmb;
    /**
     * List setters keep the given reference and getters return it, so this bean and the caller
     * share one list; an unset list is null, not empty.
     */
    private List<String> recremark;
    private List<String> rectacit;

    public List<String> getRectacit() {
        return rectacit;
    }

    public void setRectacit(List<String> rectacit) {
        this.rectacit = rectacit;
    }

    public String getRecleast() {
        return recleast;
    }

    public void setRecleast(String recleast) {
        this.recleast = recleast;
    }

    public String getGtt_rmb() {
        return gtt_rmb;
    }

    public void setGtt_rmb(String gtt_rmb) {
        this.gtt_rmb = gtt_rmb;
    }

    public List<String> getRecremark() {
        return recremark;
    }

    public void setRecremark(List<String> recremark) {
        this.recremark = recremark;
    }
}
