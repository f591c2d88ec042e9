/*
 * Handles Alipay binding: sendSms requests a verification code, bindalipay submits it with the
 * account details, and relievebind removes a binding by type. Each request goes through
 * addDisposable. Success reaches the view only while getView() is non-null, and failures only
 * toast the message.
 */
package com.quavifen.gshangtong.ui.mine.presenter;

import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.ui.mine.contract.BindAlipayContract;
import com.quavifen.gshangtong.util.AESUtil;
import com.quavifen.gshangtong.util.ToastUtil;

import java.util.HashMap;

public class BindAlipayPresenter extends BindAlipayContract.Presenter {
    @Override
    public void sendSms(String scene, String mobile) {
        HashMap<String, String> map = new HashMap<>();
        // The mobile number is AES-encrypted with AESUtil before sending. Any CR or LF in the
        // encrypted text is stripped, so the form value stays on one line.
        map.put("mobile", AESUtil.encrypt(mobile,"YOUR_AES_KEY_16B").replaceAll("\r|\n",""));
        map.put("scene", scene);
        map.put("typeid", "2");
        addDisposable(apiServer.sendsms(map), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (getView() != null) {
                    ToastUtil.showShort(baseResponse.getMessage());
                    // onSmsSuccess follows the server message toast.
                    getView().onSmsSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void bindalipay(String mobile, String smscode, String alipay, String realname) {
        HashMap<String, String> map = new HashMap<>();
        // The mobile number here is sent as passed in, together with the smscode obtained after
        // sendSms.
        map.put("mobile", mobile);
        map.put("smscode", smscode);
        map.put("alipay", alipay);
        map.put("realname", realname);
        addDisposable(apiServer.bindalipay(map), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (getView() != null) {
                    ToastUtil.showShort(baseResponse.getMessage());
                    getView().onSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void relievebind(String typeid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("typeid", typeid);
        // Success calls unBindSuccess with no toast, unlike the other two calls.
        addDisposable(apiServer.relievebind(map), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (getView() != null) {
                    getView().unBindSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
