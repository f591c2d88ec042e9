/*
 * View and abstract Presenter for linking a WeChat account by code, openid and nickname, or
 * removing a binding by bind_type; each result has its own View callback.
 */
package com.quavifen.gshangtong.ui.mine.contract;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;

/**
 * 绑定微信
 */
public interface BindWeChatContract {

    interface View extends BaseView {
        void onSuccess();

        void unBindSuccess();

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void bindWx(String code, String openid, String nickname);

        public abstract void relievebind(String bind_type);

    }

}
