/*
 * Declares the view/presenter pair for store management. It covers a paged store list shown
 * through onSuccess, address picking through onChooseAddress, and adding or editing a store (both
 * report through addSuccess). Deleting a store reports through delSuccess.
 */
package com.quavifen.gshangtong.ui.home.contract;

import android.app.Activity;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;
import com.quavifen.gshangtong.bean.StoreList;

import java.io.File;
import java.util.List;

public interface ShopManageContract {
    interface View extends BaseView {
        void onSuccess(StoreList model, List<StoreList.DataList> list);
        /**
         * Returns the picked province, city and area as ids and names, plus the detailed address.
         */
        void onChooseAddress(int provId, int cityId,int areaId,String provName,String cityName,String areaName,String address);


        void closeRefresh(boolean refresh);

        void closeLoadMore(boolean refresh);

        void addSuccess();

        void delSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * 店铺列表
         * @param refresh
         */
        public abstract void storeList(boolean refresh);

        /**
         * Needs an Activity to show the picker. It is seeded with the currently selected province,
         * city and area ids, and its result arrives through onChooseAddress.
         */
        public abstract void chooseAddress(Activity act, int provId, int cityId,int areaId);

        public abstract void storeAdd(File img, String name, String time, String address, String longitude, String latitude, String contacts, String mobile);

        /**
         * Takes the same fields as storeAdd plus the store key. The view is notified through
         * addSuccess as well.
         */
        public abstract void storeEdit(File img, String key, String name, String time, String address, String longitude, String latitude, String contacts, String mobile);

        public abstract void storedel(String key);
    }
}
