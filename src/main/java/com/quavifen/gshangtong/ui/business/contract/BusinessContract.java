/*
 * Defines the MVP pair for the store list screen. The presenter fetches paged stores and regions
 * for a region id. The view receives the accumulated store list and the region results, plus
 * signals to stop its refresh or load-more indicators.
 */
package com.quavifen.gshangtong.ui.business.contract;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;
import com.quavifen.gshangtong.bean.RegionBean;
import com.quavifen.gshangtong.bean.StoreList;

import java.util.List;

public interface BusinessContract {
    interface View extends BaseView{

        void onSuccess(StoreList storeList, List<StoreList.DataList> list);

        void closeRefresh(boolean success);

        void closeLoadMore(boolean hasMoreData);

        void onRegion(List<RegionBean> list);

    }
    abstract class Presenter extends BasePresenter<View> {

        public abstract void storeList(boolean refresh, String id);

        public abstract void getRegion(String id);

    }
}
