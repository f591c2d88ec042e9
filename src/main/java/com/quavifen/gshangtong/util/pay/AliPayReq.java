/*
 * Wraps one Alipay payment: the Builder sets the activity and the signed order string,
 * setOnAliPayListener attaches the callback to the built request, and PayAPI calls the
 * package-private send. send runs the blocking payV2 on a new thread, reads resultStatus and
 * result from the returned map, and switches to the activity's UI thread to choose the listener
 * method.
 */
package com.quavifen.gshangtong.util.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * One Alipay payment of a signed order string. send() (through PayAPI) runs PayTask.payV2 off the
 * main thread and answers on the main thread by resultStatus: "9000" paid, "6001" cancelled by
 * the user, anything else failed.
 */
public class AliPayReq {

    private Activity activity;
    private String signedAliPayOrderInfo;
    private OnAliPayListener listener;

    public AliPayReq setOnAliPayListener(OnAliPayListener listener) {
        this.listener = listener;
        return this;
    }

    void send() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, so it runs on this thread rather than
                // the main one; the second argument asks the SDK to show its loading view.
                Map<String, String> result = new PayTask(activity).payV2(signedAliPayOrderInfo, true);
                // A null map gives a null status, which matches neither code and so reaches
                // onPayFailure(null).
                final String status = result == null ? null : result.get("resultStatus");
                final String info = result == null ? null : result.get("result");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Without a listener the result is dropped.
                        if (listener == null) {
                            return;
                        }
                        if ("9000".equals(status)) {
                            listener.onPaySuccess(info);
                        } else if ("6001".equals(status)) {
                            // Cancel receives the status string, not the result text that success
                            // gets.
                            listener.onPayCancel(status);
                        } else {
                            listener.onPayFailure(status);
                        }
                    }
                });
            }
        }).start();
    }

    public static class Builder {
        private Activity activity;
        private String signedAliPayOrderInfo;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setSignedAliPayOrderInfo(String signedAliPayOrderInfo) {
            this.signedAliPayOrderInfo = signedAliPayOrderInfo;
            return this;
        }

        /**
         * create copies only activity and the order string; the listener is not part of the
         * Builder and is set on the returned request.
         */
        public AliPayReq create() {
            AliPayReq req = new AliPayReq();
            req.activity = activity;
            req.signedAliPayOrderInfo = signedAliPayOrderInfo;
            return req;
        }
    }

    public interface OnAliPayListener {
        void onPaySuccess(String resultInfo);

        void onPayFailure(String resultStatus);

        void onPayCancel(String resultStatus);
    }
}
