/*
 * View and abstract Presenter for an Alipay binding: request an SMS code, bind with that code plus
 * account and real name, or unbind by bind_type, each outcome with its own View callback.
 */
package com.quavifen.gshangtong.ui.mine.contract;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;

/**
 * 绑定支付宝
 */
public interface BindAlipayContract {

    interface View extends BaseView {
        void onSmsSuccess();

        void onSuccess();

        void unBindSuccess();

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void relievebind(String bind_type);

        public abstract void sendSms(String mobile, String type);

        public abstract void bindalipay(String smsCode, String alipay, String realName, String type);

    }

}
