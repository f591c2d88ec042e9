/*
 * Declares the view/presenter pair for staff management. It covers a paged staff list shown by
 * StaffAdapter and adding or editing staff, both reported through addSuccess. Deletion reports
 * through delSuccess, and the store list used to pick an owning store arrives through
 * onStoreListSuccess.
 */
package com.quavifen.gshangtong.ui.home.contract;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;
import com.quavifen.gshangtong.bean.StoreList;
import com.quavifen.gshangtong.bean.StoreUser;

import java.io.File;
import java.util.List;

public interface StaffContract {
    interface View extends BaseView {

        void onSuccess(List<StoreUser> list);

        void closeRefresh(boolean refresh);

        void closeLoadMore(boolean refresh);

        void addSuccess();

        void delSuccess();

        void onStoreListSuccess(StoreList storeList);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * 员工列表
         *
         * @param refresh
         */
        public abstract void storeUserList(boolean refresh);

        /**
         * 新增/修改员工
         *
         * @param mobile
         * @param staffid
         * @param photo
         * @param realname
         */
        public abstract void storeAdd(String mobile, File photo, String realname, String staffid);

        /**
         * Takes only a key and a mobile number, unlike storeAdd, which sends a photo and a real
         * name.
         */
        public abstract void storeEdit(String key, String mobile);

        /**
         * 删除员工
         */
        public abstract void staffdel(String key);

        /**
         * The answer arrives through onStoreListSuccess.
         */
        public abstract void storeList();
    }
}
