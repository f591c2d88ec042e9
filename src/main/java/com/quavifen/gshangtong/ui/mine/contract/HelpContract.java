/*
 * Paged contract: helpList takes the refresh flag, onSuccess delivers HelpList rows, and
 * closeRefresh and closeLoadMore end whichever of the two states the request started.
 */
package com.quavifen.gshangtong.ui.mine.contract;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;
import com.quavifen.gshangtong.bean.HelpList;

import java.util.List;

/**
 * 帮助中心
 */
public interface HelpContract {

    interface View extends BaseView {
        void closeRefresh(boolean b);

        void closeLoadMore(boolean b);

        void onSuccess(List<HelpList> result);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void helpList(boolean isRefresh);

    }

}
