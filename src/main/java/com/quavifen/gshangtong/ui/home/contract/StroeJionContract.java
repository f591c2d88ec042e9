/*
 * Declares the view/presenter pair for a store joining application. It picks an address through
 * onChooseAddress, then submits the form with three image files, and success is reported through
 * onSuccess.
 */
package com.quavifen.gshangtong.ui.home.contract;

import android.app.Activity;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;

import java.io.File;

public interface StroeJionContract {
    interface View extends BaseView {

        void onSuccess();

        void onChooseAddress(int provId, int cityId,int areaId,String provName,String cityName,String areaName,String address);

    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * Sends the store and contact details with the licence and both ID card sides as files.
         */
        public abstract void stroeJion(String storeName,String mobile,String address,String longitude, String latitude,  String contactName, String idNum,  String introduction,File licence, File idCardFrom,  File idCardBack);

        /**
         * Its result is delivered through onChooseAddress.
         */
        public abstract void chooseAddress(Activity act,int provId,int cityId,int areaId);

    }
}
