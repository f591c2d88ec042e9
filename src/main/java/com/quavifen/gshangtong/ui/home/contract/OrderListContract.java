/*
 * Declares the view/presenter pair for a paged order list. The list can be filtered by a key value
 * and a condition, and results come back through onSuccess.
 */
package com.quavifen.gshangtong.ui.home.contract;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;
import com.quavifen.gshangtong.bean.OrderBean;

import java.util.List;

public interface OrderListContract {
    interface View extends BaseView {

        /**
         * Passes both the whole OrderBean response and its extracted order list to the view.
         */
        void onSuccess(OrderBean model, List<OrderBean.OrderList> list);

        void closeRefresh(boolean refresh);

        void closeLoadMore(boolean refresh);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getOrderList(boolean refresh, String keyValue, String condition);

    }
}
