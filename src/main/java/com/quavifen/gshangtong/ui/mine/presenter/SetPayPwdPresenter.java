/*
 * Handles setting a payment password in two server calls. sendSms requests a verification code for
 * a phone number, and setPayPwd submits that number with the code, the new password and its repeat
 * through apiServer.editUserInfo with typeid 3. On success each call toasts the server message and
 * notifies the view, but only while a view is attached; on failure it toasts the error text.
 */
package com.quavifen.gshangtong.ui.mine.presenter;

import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.ui.mine.contract.SetPayPwdContract;
import com.quavifen.gshangtong.util.AESUtil;
import com.quavifen.gshangtong.util.ToastUtil;

import java.util.HashMap;

public class SetPayPwdPresenter extends SetPayPwdContract.Presenter {
    @Override
    public void sendSms(String phone) {
        HashMap<String, String> map = new HashMap<>();
        // The phone number is AES-encrypted before sending, and any carriage returns or newlines
        // in the result are stripped; setPayPwd sends the number as given.
        String tel = AESUtil.encrypt(phone, "YOUR_16_CHAR_KEY").replaceAll("\r|\n", "");
        map.put("mobile", tel);
        map.put("scene", "3");
        map.put("typeid", "2");
        addDisposable(apiServer.sendsms(map), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (getView() != null) {
                    ToastUtil.showShort(baseResponse.getMessage());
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
    public void setPayPwd(String phone, String smsCode, String paypwd, String repaypwd) {
        HashMap<String, String> map = new HashMap<>();
        map.put("typeid", String.valueOf(3));
        map.put("mobile", phone);
        map.put("smscode", smsCode);
        map.put("paypwd", paypwd);
        map.put("repaypwd", repaypwd);
        addDisposable(apiServer.editUserInfo(map), new BaseObserver(getView(), true) {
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
}
