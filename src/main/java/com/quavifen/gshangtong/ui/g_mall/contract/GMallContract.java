/*
 * Defines the mall home screen's contract: the presenter loads banners and goods pages, and the
 * view receives each list and learns whether a refresh or load-more finished successfully.
 */
package com.quavifen.gshangtong.ui.g_mall.contract;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;
import com.quavifen.gshangtong.bean.BannerBean;
import com.quavifen.gshangtong.bean.GoodsBean;

import java.util.List;

public interface GMallContract {

    interface View extends BaseView {
        void onBanner(List<BannerBean>mList);
        void onSuccess(List<GoodsBean>mList);
        void closeRefresh(boolean isSuccess);
        void closeLoadMore(boolean isSuccess);
    }
    abstract class Presenter extends BasePresenter<View> {
      public abstract void bannerList();
      public abstract void goodsList(boolean isRefresh);

    }


}
