/*
 * Pairs a view that receives a ConfirmOrderBean with a presenter that submits an order described
 * by a SubmitOrderBean, both built on the shared base presenter and view types.
 */
package com.quavifen.gshangtong.ui.g_mall.contract;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;
import com.quavifen.gshangtong.bean.ConfirmOrderBean;
import com.quavifen.gshangtong.bean.SubmitOrderBean;

public interface ConfirmOrderContract {

    interface View extends BaseView {
        void onSuccess(ConfirmOrderBean confirmOrderBean);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void submitOrder(SubmitOrderBean submitOrderBean);

    }
}
