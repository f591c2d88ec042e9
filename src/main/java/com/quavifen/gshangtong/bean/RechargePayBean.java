package com.quavifen.gshangtong.bean;

import com.google.gson.annotations.SerializedName;

/**
 * What the app needs to open Alipay (alipay: the signed order) or WeChat Pay for a recharge.
 */
public class RechargePayBean {

    private String alipay;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
    @SerializedName("package")
    private String packageStr;

    public String getAlipay() {
        return alipay;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getPackageStr() {
        return packageStr;
    }
}
