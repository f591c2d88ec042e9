/*
 * Defines the goods detail contract: the presenter fetches one item by id and adds a quantity to
 * the cart, and the view receives the detail bean or the added count.
 */
package com.quavifen.gshangtong.ui.g_mall.contract;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;
import com.quavifen.gshangtong.bean.GoodsDetailBean;

public interface GoodsDetailContract {

    interface View extends BaseView {
        void onSuccess(GoodsDetailBean goodsDetailBean);
        void onAddSuccess(int num);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void goodsDetail(String goods_id);
        public abstract void addCart(String goods_id,int num);
    }
}
