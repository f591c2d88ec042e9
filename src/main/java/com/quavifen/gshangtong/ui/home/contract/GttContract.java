/*
 * Declares the view/presenter pair for the GTT screen. The screen implements View and calls the
 * Presenter's methods. Each request reports back through a matching View callback: the list
 * through onSuccess, conversion through onGttChange, withdrawal through onWithSuccess or
 * onWithError, and balance through onGttBalance. Paging state ends through closeRefresh and
 * closeLoadMore.
 */
package com.quavifen.gshangtong.ui.home.contract;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;
import com.quavifen.gshangtong.bean.GDSBean;
import com.quavifen.gshangtong.bean.GDSlistBean;
import com.quavifen.gshangtong.bean.GttChange;
import com.quavifen.gshangtong.bean.GttInfo;

import java.util.List;

public interface GttContract {
    interface View extends BaseView {
        void onSuccess(List<GDSlistBean> list);

        void onGttChange(GttChange change);

        void closeRefresh(boolean refresh);

        /**
         * The flag passed here is named hasMoreData, unlike the refresh flag of closeRefresh.
         */
        void closeLoadMore(boolean hasMoreData);

        void onWithSuccess();

        void onWithError();

        void onGttInfo(GDSBean gdsBean);

        void onGttBalance(GttInfo gttInfo);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void gttChange(String amount);

        /**
         * The refresh flag chooses between reloading the list and loading the next page. The
         * outcome is reported through onSuccess, closeRefresh and closeLoadMore.
         */
        public abstract void gttList(boolean refresh);

        /**
         * The result arrives through onWithSuccess or onWithError.
         */
        public abstract void gttWithdraw(String gttNum, String accountId);

        /**
         * Asks for the GTT balance; the answer arrives through onGttBalance.
         */
        public abstract void gttInfo();
    }
}
