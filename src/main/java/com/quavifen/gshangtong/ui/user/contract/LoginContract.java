/*
 * Declares the view and presenter pair for the user account screens. A View implementation
 * receives results through callbacks such as onSmsSuccess, onRegisterSuccess and loginSuccess. A
 * concrete Presenter, bound to that View through BasePresenter, issues the SMS, registration,
 * password, login, yeji, real-name auth and verification requests that produce those results.
 */
package com.quavifen.gshangtong.ui.user.contract;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;
import com.quavifen.gshangtong.bean.UserInfo;
import com.quavifen.gshangtong.bean.wodeyeji;

import java.io.File;

public interface LoginContract {

    interface View extends BaseView {

        void onSmsSuccess();

        void onRegisterSuccess(UserInfo data);

        void onForgetSuccess();

        void loginSuccess();

        void woyejiSuccess(wodeyeji myPerformanceBean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void sendSms(String scene, String mobile);

        public abstract void register(String mobile, String code, String pwd);

        public abstract void forgetPwd(String mobile, String code, String pwd);

        public abstract void login(String mobile, String pwd);
        public abstract void yeji(String username, String phonenumber);
        public abstract void wodeyeji();

        /**
         * The two ID-card images arrive as files here, while every other field is a plain string.
         */
        public abstract void realauth(String token, String realname, String idcard, File carda, File cardb);
        public abstract void numberjiami(String mobile);
        public abstract void yongyan(String mobile, String scene, String smsCode);

        public abstract void yanzheng(String mobile, String smsCode);
    }

}
