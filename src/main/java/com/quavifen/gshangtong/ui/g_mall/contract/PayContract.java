/*
 * Defines the payment contract: the presenter loads an order's payment data, submits a payment
 * with type, balance, amount and password, and looks up a result by number.
 */
package com.quavifen.gshangtong.ui.g_mall.contract;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;
import com.quavifen.gshangtong.bean.OrderPay;
import com.quavifen.gshangtong.bean.PayInfo;
import com.quavifen.gshangtong.bean.PayResultInfo;

public interface PayContract {

    interface View extends BaseView {
        void onSuccess(OrderPay orderPay);
        /**
         * type is the paytype string that was passed to getPay, returned alongside the PayInfo it
         * produced.
         */
        void onPay(PayInfo payInfo, String type);
        void onPayError();
        void onPayResult(PayResultInfo resultInfo);

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void orderPay(String ordersn);
        public abstract void getPay(String order_sn,String paytype,String gtt_balance,String rmb,String paypwd);
        public abstract void payResult(String paysn);
    }
}
