/*
 * Declares the view/presenter pair for the paged recharge history that RechargeListAdapter
 * displays.
 */
package com.quavifen.gshangtong.ui.home.contract;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;
import com.quavifen.gshangtong.bean.RechargeList;

import java.util.List;

public interface RechargeListContract {
    interface View extends BaseView {
        void onSuccess(List<RechargeList> list);

        void closeRefresh(boolean refresh);

        void closeLoadMore(boolean refresh);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * The refresh flag selects a full reload or the next page of records.
         */
        public abstract void rechargeList(boolean refresh);

    }
}
