/*
 * Pairs the callbacks MainActivity implements with the operations MainPresenter provides: fetching
 * user info, sending the push client id, binding a device by IMEI, and joining or leaving service
 * with a type value.
 */
package com.quavifen.gshangtong.ui;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;

/**
 * 主页
 */
public interface MainContract {
    interface View extends BaseView {
        //获取用户信息
        public void onSuccess();

        //我有服务
        public void toServiceSuccess();

        public void toServiceFail(String errcode);

        public void outServiceFail();
    }

    abstract class Presenter extends BasePresenter<MainContract.View> {

        public abstract void getUserInfo();

        public abstract void bindAlias(String clientid);

        public abstract void bindBox(String imei);

        public abstract void toService(String type);

        public abstract void outService(String type);

    }
}
