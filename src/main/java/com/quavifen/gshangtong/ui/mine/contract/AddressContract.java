/*
 * Pairs a View callback interface with an abstract Presenter bound to that View. List, detail,
 * edit, delete, set-default and region requests go to the presenter, and results return through
 * onSuccess, onDetailSuccess, onEditSuccess and onChooseAddress.
 */
package com.quavifen.gshangtong.ui.mine.contract;

import android.app.Activity;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;
import com.quavifen.gshangtong.bean.AddressBean;

import java.util.List;

/**
 * 收货地址
 */
public interface AddressContract {

    interface View extends BaseView {
        void onSuccess(List<AddressBean> result);

        void onDetailSuccess(AddressBean result);

        void onEditSuccess();

        /**
         * A region choice arrives as numeric ids plus display names and a combined tip_addess
         * string.
         */
        void onChooseAddress(int province_id, int city_id, int area_id, String province_name, String city_name, String area_name, String tip_addess);

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void addressList();

        public abstract void addressDetail(String address_id);

        /**
         * Every id and the is_default flag are passed as Strings here, while chooseAddress takes
         * int ids.
         */
        public abstract void edit_address(String address_id, String consignee, String mobile, String province_id, String city_id, String area_id, String address, String is_default);

        public abstract void del_address(String address_id);

        public abstract void def_address(String address_id);

        /**
         * Takes the current province, city and area ids as ints, the same shape that
         * onChooseAddress returns.
         */
        public abstract void chooseAddress(Activity context, int province_id, int city_id, int area_id);
    }

}
