/*
 * Fetches one item's detail by goods id and adds a given quantity of it to the cart. Each call is
 * a request registered through addDisposable with a BaseObserver. On success the detail bean, or
 * the added count, goes to the view if one is attached, and the add-to-cart path also toasts the
 * server's message; both paths show errors as a toast.
 */
package com.quavifen.gshangtong.ui.g_mall.presenter;

import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.bean.GoodsDetailBean;
import com.quavifen.gshangtong.ui.g_mall.contract.GoodsDetailContract;
import com.quavifen.gshangtong.util.ToastUtil;

import java.util.HashMap;

public class GoodsDetailPresenter extends GoodsDetailContract.Presenter {
    @Override
    public void goodsDetail(String goods_id) {
        HashMap<String, String> data = new HashMap<>();
        data.put("goods_id", goods_id);
        addDisposable(apiServer.goodsDetail(data), new BaseObserver<GoodsDetailBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<GoodsDetailBean> response) {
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
    public void addCart(String goods_id, int num) {
        HashMap<String, String> data = new HashMap<>();
        data.put("goods_id", goods_id);
        // The quantity goes out as its decimal string, and the same num, not a value from the
        // response, is passed to onAddSuccess.
        data.put("goods_num", String.valueOf(num));
        addDisposable(apiServer.addCart(data), new BaseObserver<Object>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if (getView() != null) {
                    ToastUtil.showShort(response.getMessage());
                    getView().onAddSuccess(num);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

}
