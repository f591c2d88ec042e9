/*
 * Profile contract: getUser loads a UserInfoEdit, editUser submits the avatar file, nickname,
 * gender, birth, region ids and two extra values, and chooseAddress returns a region through
 * onChooseAddress.
 */
package com.quavifen.gshangtong.ui.mine.contract;

import android.app.Activity;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;
import com.quavifen.gshangtong.bean.UserInfoEdit;

import java.io.File;

/**
 * 用户信息
 */
public interface UserInfoContract {

    interface View extends BaseView {
        void onSuccess(UserInfoEdit result);

        void onEditSuccess();

        void onChooseAddress(int province_id, int city_id, int area_id, String province_name, String city_name, String area_name, String tip_addess);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getUser();

        /**
         * Region ids go in as Strings here but come out of onChooseAddress as ints, so callers
         * convert between the two.
         */
        public abstract void editUser( File avatar,String nickName, String gender, String birth, String province_id, String city_id, String area_id
        , String extraValue1,String extraValue2);

        public abstract void chooseAddress(Activity context, int province_id, int city_id, int area_id);

    }

}
