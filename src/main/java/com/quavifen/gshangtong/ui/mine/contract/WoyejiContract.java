/*
 * Paged contract: wodeyeji(isRefresh) loads rows, onSuccess1 receives a list of wodeyeji, and the
 * two close callbacks end the refresh and load-more states.
 */
package com.quavifen.gshangtong.ui.mine.contract;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;
import com.quavifen.gshangtong.bean.wodeyeji;

import java.util.List;

/**
 * 我的业绩
 */
public interface WoyejiContract {

    interface View extends BaseView {
        void closeRefresh(boolean b);

        void closeLoadMore(boolean b);

        void onSuccess1(List<wodeyeji> result);

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void wodeyeji(boolean isRefresh);

    }

}
