/*
 * Sends each request through apiServer and registers its BaseObserver with addDisposable, reacting
 * in the observer's onSuccess and onError. Both user info fetches store the returned data with
 * UserComm.SetUserInfo and post bus events 5 and 6. Joining or leaving service refetches user info
 * through getUserInfo2 unless the response code is -112, which goes to a fail callback instead.
 * Binding a device posts event 3, which MainActivity answers by fetching user info. Most success
 * handlers return early once the view is gone.
 */
package com.quavifen.gshangtong.ui;

import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.bean.UserInfo;
import com.quavifen.gshangtong.constants.RefreshEvent;
import com.quavifen.gshangtong.constants.UserComm;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.rxbus.RxBus;

import java.util.HashMap;

public class MainPresenter extends MainContract.Presenter {


    /********
     * 获取用户信息
     *****************/
    @Override
    public void getUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        addDisposable(apiServer.getUserInfo(params), new BaseObserver<UserInfo>(getView(), false) {
            @Override
            public void onSuccess(BaseResponse<UserInfo> response) {
                // With the view gone the response is dropped before UserComm is updated, and no
                // events are posted.
                if (getView() == null) {
                    return;
                } else {
                    RxBus.getDefault().post(new RefreshEvent(5, null));
                    RxBus.getDefault().post(new RefreshEvent(6, null));
                    UserComm.SetUserInfo(response.getData(), true);
                    getView().onSuccess();

                }
            }

            @Override
            public void onError(String msg) {
                // Codes 5 and 6 are posted on failure as well, so their subscribers run whatever
                // the outcome, and the error text is shown.
                RxBus.getDefault().post(new RefreshEvent(5, null));
                RxBus.getDefault().post(new RefreshEvent(6, null));
                ToastUtil.showShort(msg);
            }
        });
    }


    /**
     * 更新个推id
     */
    @Override
    public void bindAlias(String clientid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("clientid", clientid);
        // Without cached user info identity_id is sent as an empty string; success and failure are
        // both ignored.
        map.put("identity_id", UserComm.userInfo != null ? String.valueOf(UserComm.userInfo.getIdentity_id()) : "");

        addDisposable(apiServer.updategtclientid(map), new BaseObserver(getView(), false) {
            @Override
            public void onSuccess(BaseResponse response) {

            }

            @Override
            public void onError(String msg) {

            }
        });

    }

    /**
     * 语音设备绑定
     *
     * @param imei
     */
    @Override
    public void bindBox(String imei) {
        HashMap<String, String> map = new HashMap<>();
        map.put("imeisn", imei);
        // typeid is fixed at "2"; success shows the server's message before posting event 3.
        map.put("typeid", "2");

        addDisposable(apiServer.voiceboxhandle(map), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse response) {

                if (getView() == null) {
                    return;
                }
                ToastUtil.showShort(response.getMessage());
                RxBus.getDefault().post(new RefreshEvent(3, null));

            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);

            }
        });
    }

    /***
     * 首页服务我有
     * *********************/

    @Override
    public void toService(String type) {
        HashMap<String, String> map = new HashMap<>();
        // The type argument is sent under the paypwd key.
        map.put("paypwd", type);
        addDisposable(apiServer.toService(map), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (getView() == null) {
                    return;
                }
                // An errcode of -112 calls toServiceFail with an empty string rather than a server
                // message; for any other code ToastUtil shows the message.
                if (response.getErrcode().equals("-112")) {
                    getView().toServiceFail("");
                } else {
                    ToastUtil.showShort(response.getMessage());
                    getUserInfo2();
                }
            }

            @Override
            public void onError(String msg) {
                // Network or server errors pass their message to toServiceFail.
                getView().toServiceFail(msg);
            }
        });
    }

    @Override
    public void outService(String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("paypwd", type);
        addDisposable(apiServer.outfuwushang(params), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (getView() == null) {
                    return;
                }
                // As in toService, -112 goes to the fail callback, here outServiceFail without a
                // message; errors only show a toast.
                if (response.getErrcode().equals("-112")) {
                    getView().outServiceFail();
                } else {
                    ToastUtil.showShort(response.getMessage());
                    getUserInfo2();
                }

            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);

            }
        });
    }

    /********
     * 获取用户信息
     *****************/
    public void getUserInfo2() {
        // Same request and event posting as getUserInfo, but success calls toServiceSuccess, so
        // joining or leaving service is reported only after the new user info is stored.
        HashMap<String, String> params = new HashMap<>();
        addDisposable(apiServer.getUserInfo(params), new BaseObserver<UserInfo>(getView(), false) {
            @Override
            public void onSuccess(BaseResponse<UserInfo> response) {
                if (getView() == null) {
                    return;
                } else {
                    RxBus.getDefault().post(new RefreshEvent(5, null));
                    RxBus.getDefault().post(new RefreshEvent(6, null));
                    UserComm.SetUserInfo(response.getData(), true);
                    getView().toServiceSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                RxBus.getDefault().post(new RefreshEvent(5, null));
                RxBus.getDefault().post(new RefreshEvent(6, null));
                ToastUtil.showShort(msg);
            }
        });
    }
}
