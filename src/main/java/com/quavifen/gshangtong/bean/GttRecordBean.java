/*
 * Records one gtt change entry as seven strings covering time, type, content, status, a status
 * description and two money values; the accessors only store and return them.
 */
package com.quavifen.gshangtong.bean;

public class GttRecordBean {

    /**
     * change_time is a plain string, so any date parsing or ordering of records by time happens
     * outside this class.
     */
    private String change_time;
    private String types;
    private String content;
    /**
     * change_status and statusdes are independent fields; setting one leaves the other as it was.
     */
    private String change_status;
    private String statusdes;
    /**
     * gtt_money_count and gtt_money are separate strings, and neither is computed from the other.
     */
    private String gtt_money_count;
    private String gtt_money;

    public String getGtt_money_count() {
        return gtt_money_count;
    }

    public void setGtt_money_count(String gtt_money_count) {
        this.gtt_money_count = gtt_money_count;
    }

    public String getGtt_money() {
        return gtt_money;
    }

    public void setGtt_money(String gtt_money) {
        this.gtt_money = gtt_money;
    }

    public String getChange_time() {
        return change_time;
    }

    public void setChange_time(String change_time) {
        this.change_time = change_time;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getChange_status() {
        return change_status;
    }

    public void setChange_status(String change_status) {
        this.change_status = change_status;
    }

    public String getStatusdes() {
        return statusdes;
    }

    public void setStatusdes(String statusdes) {
        this.statusdes = statusdes;
    }
}
