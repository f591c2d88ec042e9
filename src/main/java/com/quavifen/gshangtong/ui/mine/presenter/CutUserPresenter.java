/*
 * Lists the user's identities and switches between them. A successful switch chains into
 * getUserInfo, which stores the refreshed user info through UserComm before telling the view, so
 * the view reads up-to-date data when onChangeSuccess runs.
 */
package com.quavifen.gshangtong.ui.mine.presenter;

import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.bean.UserIdentityBean;
import com.quavifen.gshangtong.bean.UserInfo;
import com.quavifen.gshangtong.constants.UserComm;
import com.quavifen.gshangtong.ui.mine.contract.CutUserContract;
import com.quavifen.gshangtong.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class CutUserPresenter extends CutUserContract.Presenter {

    @Override
    public void getUserIdentity() {
        HashMap<String, String> map = new HashMap<>();
        // The identity list is forwarded as received. Errors only toast.
        addDisposable(apiServer.getUserIdentity(map), new BaseObserver<List<UserIdentityBean>>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<List<UserIdentityBean>> baseResponse) {
                if (getView() != null)
                    getView().onSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void switchidentity(String identityid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("identityid", identityid);
        addDisposable(apiServer.switchidentity(map), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (getView() != null) {
                    ToastUtil.showShort(baseResponse.getMessage());
                    // Refreshing user info is started only after the switch succeeds and the view
                    // is still attached.
                    getUserInfo();
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    public void getUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        // The cached info is stored before onChangeSuccess is called. Reversing the order would
        // let the view read stale data.
        addDisposable(apiServer.getUserInfo(map), new BaseObserver<UserInfo>(getView(),false) {
            @Override
            public void onSuccess(BaseResponse<UserInfo> baseResponse) {
                if (getView() != null) {
                    UserComm.SetUserInfo( baseResponse.getData(),true);
                    getView().onChangeSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
