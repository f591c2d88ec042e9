/*
 * Holds one recharge record as strings plus two booleans for refund state; it is Serializable and
 * exposes each field through plain accessors.
 */
package com.quavifen.gshangtong.bean;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, adding or removing fields changes the derived one, which
 * can stop previously serialized copies from being read back.
 */
public class RechargeList implements Serializable {

    private String content;
    private String gtt_money;
    private String ctime;
    /**
     * is_refund and refunded both default to false and are set independently; nothing here stops
     * both from being true or ties either of them to refund_time.
     */
    private boolean is_refund;
    private boolean refunded;
    private String refund_time;
    private String id;
    private String typeid;

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public void setRefund_time(String refund_time) {
        this.refund_time = refund_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIs_refund() {
        return is_refund;
    }

    public void setIs_refund(boolean is_refund) {
        this.is_refund = is_refund;
    }

    public boolean isRefunded() {
        return refunded;
    }

    public void setRefunded(boolean refunded) {
        this.refunded = refunded;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGtt_money() {
        return gtt_money;
    }

    public void setGtt_money(String gtt_money) {
        this.gtt_money = gtt_money;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
