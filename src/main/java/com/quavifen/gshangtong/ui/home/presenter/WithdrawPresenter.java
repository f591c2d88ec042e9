/*
 * Presenter for the withdrawal screen. It loads the withdrawal list data and submits a withdrawal
 * amount, and each result is passed to the view through its callbacks.
 */
package com.quavifen.gshangtong.ui.home.presenter;

import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.bean.WithdrawList;
import com.quavifen.gshangtong.ui.home.contract.WithdrawContrcat;
import com.quavifen.gshangtong.util.ToastUtil;

import java.util.HashMap;

public class WithdrawPresenter extends WithdrawContrcat.Presenter  {
    /**
     * 获取提现数据列表
     */
    @Override
    public void getwithdrawlist(){
        // The list request sends an empty parameter map.
        HashMap<String ,String > options = new HashMap<>();

        addDisposable(apiServer.getWithdrawlist_new(options), new BaseObserver<WithdrawList>(getView(),true) {
            @Override
            public void onSuccess(BaseResponse<WithdrawList> baseResponse) {
                    // A result that arrives after the view is gone is dropped.
                    if (getView() != null) {
                        getView().onSuccess(baseResponse.getData());
                    }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }

        });
    }

    @Override
    public void withdraw(String check, String money, String address, String code) {
        HashMap<String ,String > options = new HashMap<>();
        // The request carries the amount under the key "amount".
        options.put("amount", money);
        addDisposable(apiServer.storecash_new(options), new BaseObserver<Object>(getView(),true) {
            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                if (getView() != null) {
                    getView().onWithdrawMaSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                // Unlike the list request, a failed withdrawal is passed to the view's error
                // callback instead of being shown as a toast.
                getView().onWithdrawMaError(msg);
            }

        });
    }
}
