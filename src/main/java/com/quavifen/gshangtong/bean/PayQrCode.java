package com.quavifen.gshangtong.bean;

import java.io.Serializable;

/**
 * A receiving QR code (qrcode is the image url) for an amount.
 */
public class PayQrCode implements Serializable {

    private String amount;
    private String qrcode;

    public String getAmount() {
        return amount;
    }

    public String getQrcode() {
        return qrcode;
    }
}
