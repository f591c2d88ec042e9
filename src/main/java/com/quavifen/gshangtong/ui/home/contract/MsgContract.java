/*
 * Declares the view/presenter pair for a paged message list. msgList delivers MsgBean items
 * through onSuccess and ends refresh or load-more through the close callbacks.
 */
package com.quavifen.gshangtong.ui.home.contract;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;
import com.quavifen.gshangtong.bean.MsgBean;

import java.util.List;

public interface MsgContract {
    interface View extends BaseView {
        void onSuccess(List<MsgBean> list);

        void closeRefresh(boolean refresh);

        void closeLoadMore(boolean refresh);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * The refresh flag selects a full reload or the next page of messages.
         */
        public abstract void msgList(boolean refresh);
    }
}
