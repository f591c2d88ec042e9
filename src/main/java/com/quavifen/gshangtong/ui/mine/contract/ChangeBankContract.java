/*
 * Minimal MVP contract: the Presenter submits a card number through bankcardUpdate, and the View
 * gets a single onSuccess carrying a String result.
 */
package com.quavifen.gshangtong.ui.mine.contract;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;

/**
 * 关联银行卡
 */
public interface ChangeBankContract {

    interface View extends BaseView {
        void onSuccess(String result);

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void bankcardUpdate(String cardNo);

    }

}
