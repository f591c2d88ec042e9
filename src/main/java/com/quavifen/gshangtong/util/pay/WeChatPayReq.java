/*
 * Wraps one WeChat Pay request: the Builder fills a PayReq field by field, setOnWeChatPayListener
 * attaches the callback to the built request, and PayAPI calls the package-private send. send
 * creates an IWXAPI for payReq.appId, registers that app id, and passes the PayReq to sendReq,
 * whose boolean says only whether the request was handed over.
 */
package com.quavifen.gshangtong.util.pay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * One WeChat Pay payment. send() (through PayAPI) hands the PayReq to the WeChat app; when it
 * cannot be handed over (no WeChat app) the listener gets onPayFailure(BaseResp.ErrCode.ERR_COMM).
 * The app has no WXPayEntryActivity, so no other answer comes back.
 */
public class WeChatPayReq {

    private Activity activity;
    private PayReq payReq;
    private OnWeChatPayListener listener;

    public WeChatPayReq setOnWeChatPayListener(OnWeChatPayListener listener) {
        this.listener = listener;
        return this;
    }

    void send() {
        // The app id set on the Builder is used both to create and to register the API, so
        // setAppId has to be called before create.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, payReq.appId, false);
        api.registerApp(payReq.appId);
        // The listener is optional; without one a failed hand-over goes unreported. The code
        // passed is the SDK's common error code.
        if (!api.sendReq(payReq) && listener != null) {
            listener.onPayFailure(BaseResp.ErrCode.ERR_COMM);
        }
    }

    public static class Builder {
        private Activity activity;
        /**
         * One PayReq exists per Builder and create hands this same object to the request, so a
         * setter called after create changes that request too, and a second create shares it.
         */
        private final PayReq payReq = new PayReq();

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setAppId(String appId) {
            payReq.appId = appId;
            return this;
        }

        public Builder setPartnerId(String partnerId) {
            payReq.partnerId = partnerId;
            return this;
        }

        public Builder setPrepayId(String prepayId) {
            payReq.prepayId = prepayId;
            return this;
        }

        public Builder setNonceStr(String nonceStr) {
            payReq.nonceStr = nonceStr;
            return this;
        }

        public Builder setTimeStamp(String timeStamp) {
            payReq.timeStamp = timeStamp;
            return this;
        }

        public Builder setSign(String sign) {
            payReq.sign = sign;
            return this;
        }

        public Builder setPackageValue(String packageValue) {
            payReq.packageValue = packageValue;
            return this;
        }

        /**
         * Only activity and payReq are copied; the listener is set on the returned request.
         */
        public WeChatPayReq create() {
            WeChatPayReq req = new WeChatPayReq();
            req.activity = activity;
            req.payReq = payReq;
            return req;
        }
    }

    public interface OnWeChatPayListener {
        void onPaySuccess(int resultCode);

        void onPayCancel(int resultCode);

        void onPayFailure(int resultCode);
    }
}
