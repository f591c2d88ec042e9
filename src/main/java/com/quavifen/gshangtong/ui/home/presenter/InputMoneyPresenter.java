/*
 * Sends payment and device-binding requests for the view behind InputMoneyContract, each as one
 * independent call with no shared state. getCode requests a payment code for a type and amount.
 * getSaoMa submits a payment with a scanned authorization code, and bindBox links a device by its
 * identifier. Successes go to the matching view callback when a view is attached. getCode shows
 * errors as a toast, while the other two pass the message to onSaoMaFail.
 */
package com.quavifen.gshangtong.ui.home.presenter;

import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.bean.PayQrCode;
import com.quavifen.gshangtong.ui.home.contract.InputMoneyContract;
import com.quavifen.gshangtong.util.ToastUtil;

import java.util.HashMap;

public class InputMoneyPresenter extends InputMoneyContract.Presenter {
    @Override
    public void getCode(String type, String money) {
        HashMap<String, String> map = new HashMap<>();

        // String.valueOf on a String argument turns null into the text "null" rather than
        // throwing.
        map.put("paytype", String.valueOf(type));
        map.put("amount", money);
        addDisposable(apiServer.getCode(map), new BaseObserver<PayQrCode>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<PayQrCode> response) {
                if (getView() != null)
                    getView().onCodeSuccess(response.getData());
            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(message);
            }
        });
    }

    @Override
    public void getSaoMa(String type, String money, String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("paytype", String.valueOf(type));
        map.put("amount", money);
        map.put("authcode", code);
        addDisposable(apiServer.getSaoMaPay(map), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (getView() != null)
                    getView().onSaoMaSuccess();
            }

            @Override
            public void onError(String message) {
                // The view reports the failure itself through onSaoMaFail, so no toast is shown
                // here.
                getView().onSaoMaFail(message);
            }
        });
    }

    @Override
    public void bindBox(String imei) {
        HashMap<String, String> map = new HashMap<>();
        map.put("imeisn", imei);
        map.put("typeid", "1");
        addDisposable(apiServer.voiceboxhandle(map), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (getView() != null)
                    getView().bindBoxSuccess();
            }

            @Override
            public void onError(String message) {
                // Binding errors reuse the payment failure callback, so the view cannot tell the
                // two apart by callback alone.
                getView().onSaoMaFail(message);
            }
        });
    }
}
