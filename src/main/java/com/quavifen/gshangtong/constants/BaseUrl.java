package com.quavifen.gshangtong.constants;

/**
 * Server addresses. The HTTP host comes from the system property gst.host and the web socket host
 * from gst.ws; both default to this machine's loopback.
 */
public class BaseUrl {

    private static final String host = System.getProperty("gst.host", "127.0.0.1:18080");
    private static final String ws = System.getProperty("gst.ws", "127.0.0.1:18081");

    public static final String baseUrl = "http://" + host + "/";

    public static final String wsPayUrl = "ws://" + ws + "/pay";
    public static final String wsRemindUrl = "ws://" + ws + "/remind";

    public static final String privacy_url = baseUrl + "h5/privacy";
    public static final String user_agreement_url = baseUrl + "h5/agreement";
    public static final String guize_url = baseUrl + "h5/guize";
    public static final String gw_url = baseUrl + "h5/gw";
    public static final String gtt_info_url = baseUrl + "h5/gttinfo?token=";
    public static final String withdraw_info_url = baseUrl + "h5/withdraw";
    public static final String version_update = baseUrl + "Appapi/Currency/version";
}
