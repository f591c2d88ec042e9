/*
 * Submits a new card number via bankcardUpdate and hands the server's message to the view on
 * success. Errors are only toasted.
 */
package com.quavifen.gshangtong.ui.mine.presenter;

import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.ui.mine.contract.ChangeBankContract;
import com.quavifen.gshangtong.util.ToastUtil;

import java.util.HashMap;

public class ChangeBankPresenter extends ChangeBankContract.Presenter {
    @Override
    public void bankcardUpdate(String cardno) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cardno", cardno);
        addDisposable(apiServer.bankcardUpdate(map), new BaseObserver<Object>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                // The view receives the message text rather than a toast, so it decides how to
                // show it.
                if (getView() != null)
                    getView().onSuccess(baseResponse.getMessage());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
