/*
 * Pairs a transfer view's callbacks (failure, success, pay dialog, ending refresh or load-more)
 * with an abstract presenter whose zhuan method takes amount, recipient id and pay password.
 */
package com.quavifen.gshangtong.ui.mine.contract;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;

public interface ZhuanContract {
    interface View extends BaseView {
        /**
         * 转账失败
         */
        void onFail();
        void onSuccess1();
        void onPayDialog();
        void closeLoadMore(boolean enable);

        void closeRefresh(boolean enable);
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void zhuan(String money, String toUserId, String payPassword);
    }
}
