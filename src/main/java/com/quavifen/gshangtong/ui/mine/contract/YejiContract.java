/*
 * Contract behind list1 rankings: yeji pages list1 rows filtered by username, wodeyeji(type)
 * returns one wodeyeji record, chooseAddress, diqu and quyu cover region choice, and addSuccess
 * and delSuccess are further View callbacks.
 */
package com.quavifen.gshangtong.ui.mine.contract;

import android.app.Activity;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;
import com.quavifen.gshangtong.bean.list1;
import com.quavifen.gshangtong.bean.wodeyeji;

import java.util.List;

/**
 * 业绩
 */
public interface YejiContract {

    interface View extends BaseView {
        void closeRefresh(boolean b);

        void closeLoadMore(boolean b);

        void onSuccess1(List<list1> result);
        void onSuccess2(wodeyeji result);

        void onChooseAddress(int province_id, int city_id, int area_id, String province_name, String city_name, String area_name, String tip_addess);
        void addSuccess();
        void delSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void yeji(boolean isRefresh,String username);
        public abstract void wodeyeji(String type);
        public abstract void chooseAddress(Activity context, int province_id, int city_id, int area_id);
        public abstract void diqu(String type, String type1);
        /**
         * Only their position tells these String arguments apart, so any reordering must be
         * mirrored in every caller.
         */
        public abstract void quyu(String type, String type1, String type2, String type3, String type4);
    }

}
