/*
 * Sends an order request built from a SubmitOrderBean and passes the returned ConfirmOrderBean to
 * the view. Only non-empty bean fields go into the request, except action, which is always
 * present. The call is registered through addDisposable with a BaseObserver; on success it may
 * first post a refresh event on the RxBus, and its error handler shows a toast.
 */
package com.quavifen.gshangtong.ui.g_mall.presenter;

import android.text.TextUtils;

import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.bean.ConfirmOrderBean;
import com.quavifen.gshangtong.bean.SubmitOrderBean;
import com.quavifen.gshangtong.constants.RefreshEvent;
import com.quavifen.gshangtong.ui.g_mall.contract.ConfirmOrderContract;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.rxbus.RxBus;

import java.util.HashMap;

public class ConfirmOrderPresenter extends ConfirmOrderContract.Presenter {

    @Override
    public void submitOrder(SubmitOrderBean bean) {
        HashMap<String, String> data = new HashMap<>();
        if (!TextUtils.isEmpty(bean.getGoods_id())) {
            data.put("goods_id", bean.getGoods_id());
        }
        if (!TextUtils.isEmpty(bean.getGoods_num())) {
            data.put("goods_num", bean.getGoods_num());
        }
        if (!TextUtils.isEmpty(bean.getAddress_id())) {
            data.put("address_id", bean.getAddress_id());
        }
        if (!TextUtils.isEmpty(bean.getUser_gtt())) {
            data.put("user_gtt", bean.getUser_gtt());
        }
        if (!TextUtils.isEmpty(bean.getUser_note())) {
            data.put("user_note", bean.getUser_note());
        }
        if (!TextUtils.isEmpty(bean.getAction())) {
            data.put("action", bean.getAction());
        } else {
            // action is the one key always sent; when unset it goes as an empty string instead of
            // being left out.
            data.put("action", "");
        }
        if (!TextUtils.isEmpty(bean.getAct())) {
            data.put("act", bean.getAct());
        }
        addDisposable(apiServer.submitOrder(data), new BaseObserver<ConfirmOrderBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<ConfirmOrderBean> response) {
                // When getView() returns null, neither the event nor the result is delivered.
                if (getView() != null) {
                    // Event code 9 is posted only when act is set and action is empty: act set
                    // with no action posts it, while act and action both set, or no act, skip it.
                    if (!TextUtils.isEmpty(bean.getAct())){
                        if(TextUtils.isEmpty(bean.getAction())) {
                            RxBus.getDefault().post(new RefreshEvent<String>(9, null));
                        }
                    }

                    getView().onSuccess(response.getData());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

}
