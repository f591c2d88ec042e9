/*
 * Declares the view/presenter pair for withdrawals. getwithdrawlist answers with a WithdrawList
 * through onSuccess, and withdraw reports through onWithdrawMaSuccess or onWithdrawMaError.
 */
package com.quavifen.gshangtong.ui.home.contract;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;
import com.quavifen.gshangtong.bean.WithdrawList;

public interface WithdrawContrcat {
    interface View extends BaseView {

        void onSuccess(WithdrawList list);

        void onWithdrawMaSuccess();


        void onWithdrawMaError(String failmsg);
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getwithdrawlist();
        /**
         * Sends the amount together with three keys; the error callback carries a failure message.
         */
        public abstract void withdraw(String amount,String extractKey,String verKey,String chekey);

    }
}
