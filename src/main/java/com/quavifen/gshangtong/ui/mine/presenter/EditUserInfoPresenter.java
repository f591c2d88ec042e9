/*
 * Sends SMS codes and submits password or phone changes. Both change calls post to the same
 * editUserInfo endpoint, and the caller's typeid tells them apart. Each request goes through
 * addDisposable, reports success to an attached view after a message toast, and only toasts on
 * error.
 */
package com.quavifen.gshangtong.ui.mine.presenter;

import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.ui.mine.contract.EditUserInfoContract;
import com.quavifen.gshangtong.util.AESUtil;
import com.quavifen.gshangtong.util.ToastUtil;

import java.util.HashMap;

public class EditUserInfoPresenter extends EditUserInfoContract.Presenter {

    @Override
    public void sendSms(String scene, String mobile) {
        HashMap<String, String> map = new HashMap<>();
        // The mobile number is AES-encrypted and CR/LF stripped, as in the Alipay binding flow.
        map.put("mobile", AESUtil.encrypt(mobile,"YOUR_AES_KEY_16B").replaceAll("\r|\n",""));
        map.put("scene", scene);
        map.put("typeid", "2");
        addDisposable(apiServer.sendsms(map), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (getView() != null) {
                    ToastUtil.showShort(baseResponse.getMessage());
                    // The scene is handed back so the view knows which code request succeeded.
                    getView().onSmsSuccess(scene);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });

    }

    @Override
    public void edit_pwd(int typeid,String oldpassword, String password, String repassword) {
        HashMap<String, String> map = new HashMap<>();
        // typeid is converted to a string so it fits the String-only map.
        map.put("typeid", String.valueOf(typeid));
        map.put("oldpassword", oldpassword);
        map.put("password", password);
        map.put("repassword", repassword);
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

    @Override
    public void edit_phone(int typeid,String mobile, String smscode, String newmobile,String nsmscode) {
        HashMap<String, String> map = new HashMap<>();
        // Both the current number's code and the new number's code are sent, so sendSms is
        // expected to have been called for each number first.
        map.put("typeid", String.valueOf(typeid));
        map.put("mobile", mobile);
        map.put("smscode", smscode);
        map.put("newmobile", newmobile);
        map.put("nsmscode", nsmscode);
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
