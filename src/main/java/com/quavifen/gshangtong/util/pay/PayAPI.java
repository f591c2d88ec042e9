package com.quavifen.gshangtong.util.pay;

/**
 * Entry point of the payments: sends an AliPayReq or a WeChatPayReq.
 */
public class PayAPI {

    private static final PayAPI instance = new PayAPI();

    public static PayAPI getInstance() {
        return instance;
    }

    public void sendPayRequest(AliPayReq req) {
        req.send();
    }

    public void sendPayRequest(WeChatPayReq req) {
        req.send();
    }
}
