/*
 * Binds a WeChat account from its source, openid and unionid, or removes a binding by typeid. Both
 * requests go through addDisposable. The view is told only on success and only while attached, and
 * errors just toast.
 */
package com.quavifen.gshangtong.ui.mine.presenter;

import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.ui.mine.contract.BindWeChatContract;
import com.quavifen.gshangtong.util.ToastUtil;

import java.util.HashMap;

public class BindWeChatPresenter extends BindWeChatContract.Presenter {
    @Override
    public void bindWx(String source, String openid, String unionid) {
        HashMap<String, String> map = new HashMap<>();
        // All three identifiers are sent as given, without encryption.
        map.put("source", source);
        map.put("openid", openid);
        map.put("unionid", unionid);
        addDisposable(apiServer.bindwechat(map), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (getView() != null) {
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
        // Success shows no server message, only unBindSuccess.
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
