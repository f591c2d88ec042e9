/*
 * Order contract: orderList pages GoodsOrderBean rows filtered by a status string, orderDetail
 * fetches one GoodsOrderDetailBean, and orderJuHeHandle acts on an order by type and reports
 * through onJuHeHandleSuccess.
 */
package com.quavifen.gshangtong.ui.mine.contract;

import android.content.Context;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;
import com.quavifen.gshangtong.bean.GoodsOrderBean;
import com.quavifen.gshangtong.bean.GoodsOrderDetailBean;

import java.util.List;

/**
 * 订单管理
 */
public interface OrderManagerContract {

    interface View extends BaseView {
        void closeRefresh(boolean b);

        void closeLoadMore(boolean b);

        void onSuccess(List<GoodsOrderBean> result);

        void onOrderDetail(GoodsOrderDetailBean result);

        void onJuHeHandleSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void orderList(boolean isRefresh, String status);

        public abstract void orderDetail(String order_id);

        /**
         * Only this request takes a Context, alongside the order id and action type.
         */
        public abstract void orderJuHeHandle(Context context,String order_id, String type);

    }

}
