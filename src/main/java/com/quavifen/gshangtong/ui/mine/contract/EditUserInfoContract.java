/*
 * Contract for changing password or phone number: both edits take an int type and an SMS code, and
 * onSmsSuccess hands the View the code string after sendSms.
 */
package com.quavifen.gshangtong.ui.mine.contract;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;

/**
 * 编辑用户信息
 */
public interface EditUserInfoContract {

    interface View extends BaseView {
        void onSmsSuccess(String smsCode);

        void onSuccess();

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void sendSms(String mobile, String type);

        public abstract void edit_pwd(int type, String password, String newPassword, String smsCode);

        public abstract void edit_phone(int type, String mobile, String smsCode, String password, String mobileTwo);

    }

}
