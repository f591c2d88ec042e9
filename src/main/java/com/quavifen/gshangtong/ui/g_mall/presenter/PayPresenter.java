/*
 * Drives order payment: orderPay loads payment details for an order number, getPay submits the
 * chosen payment, and payResult looks up the outcome. Each call goes through addDisposable with a
 * BaseObserver and passes its data to the view when one is attached. getPay sends the pay password
 * only for three pay types and treats one error code inside a success response as a failure.
 * Errors are shown as a toast; only getPay also reports them to the view through onPayError.
 */
package com.quavifen.gshangtong.ui.g_mall.presenter;

import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.bean.OrderPay;
import com.quavifen.gshangtong.bean.PayInfo;
import com.quavifen.gshangtong.bean.PayResultInfo;
import com.quavifen.gshangtong.ui.g_mall.contract.PayContract;
import com.quavifen.gshangtong.util.ToastUtil;

import java.util.HashMap;

public class PayPresenter extends PayContract.Presenter {
    @Override
    public void orderPay(String ordersn) {
        HashMap<String, String> data = new HashMap<>();
        data.put("ordersn", ordersn);
        addDisposable(apiServer.orderPay(data), new BaseObserver<OrderPay>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<OrderPay> response) {
                if (getView() != null) {
                    getView().onSuccess(response.getData());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void getPay(String order_sn, String payType, String gtt_balance, String rmb, String paypwd) {
        HashMap<String, String> data = new HashMap<>();
        // ordersn, paytype, gtt_balance and rmb are always put into the request, null values
        // included.
        data.put("ordersn", order_sn);
        data.put("paytype", payType);
        data.put("gtt_balance", gtt_balance);
        data.put("rmb", rmb);
        // Only pay types 6, 7 and 8 send paypwd; for any other type the key is left out. payType
        // must be non-null, since equals is called on it.
        if( payType.equals("6")||payType.equals("7")||payType.equals("8")){
            data.put("paypwd", paypwd);
        }
        addDisposable(apiServer.getShopPay(data), new BaseObserver<PayInfo>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<PayInfo> response) {
                if(getView()!=null) {
                    // "-112" (pay password wrong) arrives here with no data: failed, reload to retry.
                    if (response.getErrcode().equals("-112")) {
                        // Routing through onError gives this case the same toast and onPayError
                        // call as any other error, and return keeps onPay from running.
                        onError(response.getMessage());
                        return;
                    }
                    // The payType passed in is handed back with the data, pairing the PayInfo with
                    // the type that produced it.
                    getView().onPay(response.getData(), payType);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
                getView().onPayError();
            }
        });
    }

    @Override
    public void payResult(String paysn) {
        HashMap<String, String> data = new HashMap<>();
        // The payment number is sent under the same ordersn key that orderPay and getPay use.
        data.put("ordersn",paysn);
        addDisposable(apiServer.payResult(data), new BaseObserver<PayResultInfo>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<PayResultInfo> response) {
                if (getView() != null) {
                    getView().onPayResult(response.getData());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

}
