/*
 * Sends the cart requests (list, check or uncheck, quantity change, delete) through apiServer and
 * passes each result back to the view. Each call builds a string map of parameters and registers
 * the request with addDisposable alongside a BaseObserver. On success the data goes to the view
 * only if one is still attached. On failure the message is just shown as a short toast.
 */
package com.quavifen.gshangtong.ui.cart;

import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.bean.CartList;
import com.quavifen.gshangtong.bean.UpdateCartBean;
import com.quavifen.gshangtong.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartPresenter extends CartContract.Presenter {


    @Override
    public void cartList() {
        HashMap<String, String> param = new HashMap<>();
        // The cart list is requested with an empty parameter map.
        addDisposable(apiServer.cartList(param), new BaseObserver<List<CartList>>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<List<CartList>> baseResponse) {
                // The view may have detached while the request was in flight, so the result is
                // dropped then.
                if (getView() != null) {
                    getView().onSuccess(baseResponse.getData());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void asyncUpdateCart(String id, String checkAll) {
        HashMap<String, String> param = new HashMap<>();
        // "-1" for checkAll and "0" for id mean "leave this parameter out". For example, ("0","1")
        // sends only checkall=1 and ("12","-1") sends only id=12. A null argument throws here,
        // because equals is called on it.
        if (!checkAll.equals("-1")){
            param.put("checkall", checkAll);
        }
        if (!id.equals("0")) {
            param.put("id", id);
        }
        addDisposable(apiServer.asyncUpdateCart(param), new BaseObserver<UpdateCartBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<UpdateCartBean> baseResponse) {
                if (getView() != null) {
                    // The requested id, including "0", is handed back so the view knows which row
                    // or rows to update.
                    getView().onUpdateCart(baseResponse.getData(),id);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void cartChangeNum(String id, int goods_num) {
        HashMap<String, String> param = new HashMap<>();
        param.put("id",id);
        // The quantity is sent as a decimal string. On success the view receives the same id and
        // number it asked for, not a value read from the response.
        param.put("goods_num",String.valueOf(goods_num));
        addDisposable(apiServer.cartChangeNum(param), new BaseObserver<Object>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                if (getView() != null) {
                    getView().onChangeNum(id,goods_num);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void cartDelete(String ids) {
        HashMap<String, String> param = new HashMap<>();
        // ids is sent exactly as the caller formatted it.
        param.put("ids", ids);
        addDisposable(apiServer.cartDelete(param), new BaseObserver<Object>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                if (getView() != null) {
                    // The server's message is shown before the view is told that the delete
                    // finished.
                    ToastUtil.showShort(baseResponse.getMessage());
                    getView().deleteCartSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
