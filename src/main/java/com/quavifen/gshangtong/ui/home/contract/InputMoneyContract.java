/*
 * Declares the view/presenter pair for entering a payment amount. getCode answers with a PayQrCode
 * through onCodeSuccess, bindBox answers through bindBoxSuccess, and getSaoMa reports through
 * onSaoMaSuccess or onSaoMaFail with a message.
 */
package com.quavifen.gshangtong.ui.home.contract;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;
import com.quavifen.gshangtong.bean.PayQrCode;

public interface InputMoneyContract {
    interface View extends BaseView {

        void onCodeSuccess(PayQrCode model);

        void bindBoxSuccess();

        void onSaoMaSuccess();

        void onSaoMaFail(String failmsg);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCode(String money, String paysource);

        public abstract void bindBox(String boxcode);

        /**
         * Takes a key, an order number and a pay source, and reports through onSaoMaSuccess or
         * onSaoMaFail.
         */
        public abstract void getSaoMa(String key, String ordernum, String paysource);
    }
}
