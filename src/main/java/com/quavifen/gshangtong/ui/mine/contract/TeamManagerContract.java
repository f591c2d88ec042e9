/*
 * Paged team list contract: getTeam takes the refresh flag and a realname filter, and the View
 * gets TeamBean rows plus refresh and load-more close calls.
 */
package com.quavifen.gshangtong.ui.mine.contract;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;
import com.quavifen.gshangtong.bean.TeamBean;

import java.util.List;

/**
 * 团队管理
 */
public interface TeamManagerContract {

    interface View extends BaseView {
        void closeRefresh(boolean b);

        void closeLoadMore(boolean b);

        void onSuccess(List<TeamBean> result);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getTeam(boolean isRefresh, String realname);

    }

}
