/*
 * Paged contract: gw(isRefresh) loads records, onSuccess1 receives GwBean rows, onSuccess2
 * receives a single Gw object, and closeRefresh and closeLoadMore end the refresh or load-more
 * state.
 */
package com.quavifen.gshangtong.ui.mine.contract;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;
import com.quavifen.gshangtong.bean.Gw;
import com.quavifen.gshangtong.bean.GwBean;

import java.util.List;

public interface GwContract {

    interface View extends BaseView {
        void closeRefresh(boolean b);

        void closeLoadMore(boolean b);

        void onSuccess1(List<GwBean> result);

        void onSuccess2(Gw result);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void gw(boolean isRefresh);

    }

}
