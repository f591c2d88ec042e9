/*
 * Contract with two separate requests: getFWSQuta returns one FWSQuta through onQuta, and getList
 * pages FWSLimitList records through onSuccess, ended by the two close callbacks.
 */
package com.quavifen.gshangtong.ui.mine.contract;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;
import com.quavifen.gshangtong.bean.FWSLimitList;
import com.quavifen.gshangtong.bean.FWSQuta;

import java.util.List;

/**
 * 我的限额
 */
public interface MyLimitContract {

    interface View extends BaseView {
        void closeRefresh(boolean b);

        void closeLoadMore(boolean b);

        void onSuccess(List<FWSLimitList> result);

        void onQuta(FWSQuta result);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getFWSQuta();

        public abstract void getList(boolean isRefresh);

    }

}
