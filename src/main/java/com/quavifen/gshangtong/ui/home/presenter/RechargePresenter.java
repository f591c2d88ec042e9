/*
 * Sends two recharge requests and forwards each parsed payload to its own view callback.
 * getRecharge posts the pay type and amount and delivers a RechargePayBean through
 * onRechargeSuccess. ddbRecharge posts no parameters and delivers a RechargeBean through
 * onSuccess. A failure in either only shows the error message as a toast, so the view gets no
 * failure callback.
 */
package com.quavifen.gshangtong.ui.home.presenter;

import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.bean.RechargeBean;
import com.quavifen.gshangtong.bean.RechargePayBean;
import com.quavifen.gshangtong.ui.home.contract.RechargeContract;
import com.quavifen.gshangtong.util.ToastUtil;

import java.util.HashMap;

public class RechargePresenter extends RechargeContract.Presenter {
    @Override
    public void getRecharge(int type, String price) {
        HashMap<String, String> map = new HashMap<>();
        // type is sent as its decimal string under "paytype"; price is sent under "amount" exactly
        // as given.
        map.put("paytype", String.valueOf(type));
        map.put("amount", price);
        addDisposable(apiServer.getRecharge(map),
                new BaseObserver<RechargePayBean>(getView(), true) {
                    @Override
                    public void onSuccess(BaseResponse<RechargePayBean> response) {
                        // The view may be detached by the time the response arrives, so the
                        // payload is delivered only while one is attached.
                        if (getView() != null) {
                            getView().onRechargeSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    @Override
    public void ddbRecharge() {
        // The map stays empty, so this request carries no parameters.
        HashMap<String, String> map = new HashMap<>();
        addDisposable(apiServer.ddbRecharge(map),
                new BaseObserver<RechargeBean>(getView(), true) {
                    @Override
                    public void onSuccess(BaseResponse<RechargeBean> response) {
                        if (getView() != null) {
                            getView().onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }
}
