package com.quavifen.gshangtong.bean;

/**
 * What the app needs to open Alipay or WeChat Pay for a recharge: the same fields as PayInfo.
 */
public class RechargePayBean extends PayInfo {
}
