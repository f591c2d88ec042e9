/*
 * Snapshot of the logged-in user as the server returns it. Gson fills it from several user calls,
 * and because it is Serializable it can also be written whole. Nearly every value is read-only;
 * is_paypwd and isbindwechat have setters, so those two flags are the only ones that can change on
 * the kept object without parsing a new answer.
 */
package com.quavifen.gshangtong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The logged-in user (login, getUserInfo and the other user calls). typeid: 0 none, 1 service
 * provider, 2 merchant, 3 store user, 4 agent. Kept in SP as JSON by UserComm.
 */
public class UserInfo implements Serializable {

    /**
     * user_id and identity_id are separate values: identity_count shows a user may hold several
     * identities, and identity_id is read apart from the user id.
     */
    private String user_id;
    private String identity_id;
    /**
     * ApiRetrofit reads the request header from the SP key "token", not from this field, so
     * changing this field alone does not change what requests send.
     */
    private String token;
    private String photo;
    private String realname;
    /**
     * Money amounts are strings returned unformatted; parse them before any arithmetic.
     */
    private String gtt_rmb;
    private String identity;
    private String today_money;
    private String total_money;
    private String total_withdrawal;
    private String merchant_name;
    private String mobile;
    private String fuwushang_phone;
    private String tel400;
    private String qrcode;
    private String out_fws_msg;
    private String inviteqrcode;
    private String email;
    private String gst_download;
    private String wx_pay_reg;
    private String zfb_account;
    private String zfb_realname;
    private String cardno;
    private String merchant_person;
    private String regstatus;
    private String gw_num;
    private String resarea;
    /**
     * typeid picks the role from the codes above; as an int it reads 0, the "none" code, when the
     * key is missing.
     */
    private int typeid;
    /**
     * Counts are ints and default to 0 when absent.
     */
    private int identity_count;
    private int msgcount;
    /**
     * Role and setting flags; a missing key reads false, so an absent is_auth looks the same as a
     * false one.
     */
    private boolean is_shangjia;
    private boolean is_fuwushang;
    private boolean is_team;
    private boolean is_bind_voicebox;
    private boolean is_invite;
    private boolean is_paypwd;
    private boolean isbindwechat;
    private boolean isbindalipay;
    private boolean is_auth;
    private boolean is_mobilelock;
    /**
     * Null rather than empty when the answer has no msglist, so callers must check before
     * iterating.
     */
    private List<MsgBean> msglist;

    public String getUser_id() {
        return user_id;
    }

    public String getIdentity_id() {
        return identity_id;
    }

    public String getToken() {
        return token;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRealname() {
        return realname;
    }

    public String getGtt_rmb() {
        return gtt_rmb;
    }

    public String getIdentity() {
        return identity;
    }

    public String getToday_money() {
        return today_money;
    }

    public String getTotal_money() {
        return total_money;
    }

    public String getTotal_withdrawal() {
        return total_withdrawal;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getFuwushang_phone() {
        return fuwushang_phone;
    }

    public String getTel400() {
        return tel400;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getOut_fws_msg() {
        return out_fws_msg;
    }

    public String getInviteqrcode() {
        return inviteqrcode;
    }

    public String getEmail() {
        return email;
    }

    public String getGst_download() {
        return gst_download;
    }

    public String getWx_pay_reg() {
        return wx_pay_reg;
    }

    public String getZfb_account() {
        return zfb_account;
    }

    public String getZfb_realname() {
        return zfb_realname;
    }

    public String getCardno() {
        return cardno;
    }

    public String getMerchant_person() {
        return merchant_person;
    }

    public String getRegstatus() {
        return regstatus;
    }

    public String getGw_num() {
        return gw_num;
    }

    public String getResarea() {
        return resarea;
    }

    public int getTypeid() {
        return typeid;
    }

    public int getIdentity_count() {
        return identity_count;
    }

    public int getMsgcount() {
        return msgcount;
    }

    public boolean isIs_shangjia() {
        return is_shangjia;
    }

    public boolean isIs_fuwushang() {
        return is_fuwushang;
    }

    public boolean isIs_team() {
        return is_team;
    }

    public boolean isIs_bind_voicebox() {
        return is_bind_voicebox;
    }

    public boolean isIs_invite() {
        return is_invite;
    }

    public boolean isIs_paypwd() {
        return is_paypwd;
    }

    /**
     * Changes only this object in memory; the JSON copy in SP keeps the old value until
     * UserComm.SetUserInfo is called again with save=true.
     */
    public void setIs_paypwd(boolean is_paypwd) {
        this.is_paypwd = is_paypwd;
    }

    public boolean isIsbindwechat() {
        return isbindwechat;
    }

    /**
     * Like setIs_paypwd, this updates only the in-memory object, not the SP copy.
     */
    public void setIsbindwechat(boolean isbindwechat) {
        this.isbindwechat = isbindwechat;
    }

    public boolean isIsbindalipay() {
        return isbindalipay;
    }

    public boolean isIs_auth() {
        return is_auth;
    }

    public boolean isIs_mobilelock() {
        return is_mobilelock;
    }

    public List<MsgBean> getMsglist() {
        return msglist;
    }
}
