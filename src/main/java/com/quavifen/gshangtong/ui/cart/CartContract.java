/*
 * Defines the MVP pair for the shopping cart. The presenter loads the cart, updates selection by
 * cart id and action code, changes a quantity, and deletes items given a comma-joined id string.
 * The view receives the list, the updated totals with the affected cart id, and the
 * quantity-change and delete results.
 */
package com.quavifen.gshangtong.ui.cart;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;
import com.quavifen.gshangtong.bean.CartList;
import com.quavifen.gshangtong.bean.UpdateCartBean;

import java.util.List;

public interface CartContract {
    interface View extends BaseView {
        void onSuccess(List<CartList> list);

        void onUpdateCart(UpdateCartBean updateCartBean, String mCartId);

        void onChangeNum(String cartId, int num);

        void deleteCartSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void cartList();

        public abstract void asyncUpdateCart(String cartIds, String actionType);

        public abstract void cartChangeNum(String cartId, int num);

        public abstract void cartDelete(String ids);
    }
}
