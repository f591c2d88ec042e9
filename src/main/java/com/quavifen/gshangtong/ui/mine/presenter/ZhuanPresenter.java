/*
 * Sends typeid, gw and paypwd to the zhuan endpoint and routes the outcome by the response
 * errcode. "-112" asks the view to show the pay dialog, "-113" reports failure, and any other code
 * counts as success.
 */
package com.quavifen.gshangtong.ui.mine.presenter;

import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.ui.mine.contract.ZhuanContract;
import com.quavifen.gshangtong.util.ToastUtil;

import java.util.HashMap;

public class ZhuanPresenter extends ZhuanContract.Presenter {

    @Override
    public void zhuan(String typeid, String gw, String paypwd) {
        HashMap<String, String> params = new HashMap<>();
        params.put("typeid", typeid);
        params.put("gw", gw);
        params.put("paypwd", paypwd);

        // All three values are sent exactly as given, including null or empty ones.
        addDisposable(apiServer.zhuan(params), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (getView() != null) {
                    // equals is called on getErrcode(), so every response reaching onSuccess must
                    // carry a non-null errcode. A null errcode would throw here.
                    if (response.getErrcode().equals("-112")) {
                        getView().onPayDialog();
                    } else if (response.getErrcode().equals("-113")) {
                        getView().onFail();
                    } else {
                        getView().onSuccess1();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                // Errors are toasted without checking whether the view is still attached.
                ToastUtil.showShort(msg);
            }
        });
    }
}
