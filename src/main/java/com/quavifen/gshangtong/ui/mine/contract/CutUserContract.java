/*
 * Contract for switching identity: the Presenter fetches the UserIdentityBean list and submits the
 * chosen identity string, and the View gets the list and a change confirmation.
 */
package com.quavifen.gshangtong.ui.mine.contract;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;
import com.quavifen.gshangtong.bean.UserIdentityBean;

import java.util.List;

/**
 * 切换用户
 */
public interface CutUserContract {

    interface View extends BaseView {
        void onSuccess(List<UserIdentityBean> result);

        void onChangeSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getUserIdentity();
        public abstract void switchidentity(String identity);

    }

}
