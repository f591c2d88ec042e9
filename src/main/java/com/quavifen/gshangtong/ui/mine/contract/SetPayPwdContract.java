/*
 * Contract for setting the payment password: sendSms requests a code for a mobile number, and
 * setPayPwd submits the password, its repeat, the code and the mobile together.
 */
package com.quavifen.gshangtong.ui.mine.contract;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;

/**
 * 设置支付密码
 */
public interface SetPayPwdContract {

    interface View extends BaseView {
        void onSuccess();

        void onSmsSuccess();

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void setPayPwd(String password, String smsCode, String mobile, String password_repeat);

        public abstract void sendSms(String mobile);

    }

}
