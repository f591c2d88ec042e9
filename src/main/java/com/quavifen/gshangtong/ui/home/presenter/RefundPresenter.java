/*
 * Posts a refund request for one recharge record, identified by pay type and id, and reports the
 * outcome to the view through onSuccess, or through a toast followed by onFail.
 */
package com.quavifen.gshangtong.ui.home.presenter;

import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.ui.home.contract.RefundContract;
import com.quavifen.gshangtong.util.ToastUtil;

import java.util.HashMap;

public class RefundPresenter extends RefundContract.Presenter {
    @Override
    public void refund(String type, String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("paytype", type);
        map.put("id", id);
        addDisposable(apiServer.rechargeRefund(map),
                new BaseObserver(getView(), true) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (getView() != null) {
                            // The response body is not read; a successful response alone triggers
                            // the callback.
                            getView().onSuccess();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShort(msg);
                        getView().onFail();
                    }
                });
    }
}
