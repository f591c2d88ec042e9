/*
 * Declares the view/presenter pair for submitting a refund with a key and a content text, answered
 * by onSuccess or onFail.
 */
package com.quavifen.gshangtong.ui.home.contract;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;

public interface RefundContract {
    interface View extends BaseView {
        void onSuccess();

        void onFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void refund(String key, String content);
    }
}
