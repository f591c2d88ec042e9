/*
 * Declares the view/presenter pair for recharging. getRecharge answers with a RechargeBean through
 * onSuccess, and ddbRecharge answers with a RechargePayBean through onRechargeSuccess.
 */
package com.quavifen.gshangtong.ui.home.contract;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;
import com.quavifen.gshangtong.bean.RechargeBean;
import com.quavifen.gshangtong.bean.RechargePayBean;

public interface RechargeContract {
    interface View extends BaseView {
        void onSuccess(RechargeBean bean);

        void onRechargeSuccess(RechargePayBean model);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Takes an int tag and a code flag string, whose values are interpreted by the
         * implementing presenter.
         */
        public abstract void getRecharge(int tag,String codeFlag);

        public abstract void ddbRecharge();

    }
}
