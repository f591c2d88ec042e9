/*
 * Implements the login contract by putting each user action into a form map, sending it through
 * apiServer inside addDisposable, and replying through the attached view. The flows that return a
 * token (login, yanzheng, yeji) and realauth all store a token under "token" with SpUtils and then
 * call getUserInfo. getUserInfo saves the profile through UserComm and signals loginSuccess.
 * register and forgetPwd can chain into login with the same credentials. sendSms, numberjiami and
 * yongyan AES-encrypt the mobile value before sending it. Every success handler checks getView()
 * for null first, and every error handler only shows a toast.
 */
package com.quavifen.gshangtong.ui.user.presenter;

import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.bean.UserInfo;
import com.quavifen.gshangtong.bean.wodeyeji;
import com.quavifen.gshangtong.constants.UserComm;
import com.quavifen.gshangtong.http.utils.RetrofitUtil;
import com.quavifen.gshangtong.ui.user.contract.LoginContract;
import com.quavifen.gshangtong.util.AESUtil;
import com.quavifen.gshangtong.util.SpUtils;
import com.quavifen.gshangtong.util.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class LoginPresenter extends LoginContract.Presenter {

    /**
     * 发送短信
     *
     * @param scene
     * @param mobile
     */
    @Override
    public void sendSms(String scene, String mobile) {
        HashMap<String, String> map = new HashMap<>();
        // The mobile number is sent encrypted, unlike login, register and forgetPwd, which send it
        // as typed.
        String encrypt = AESUtil.encrypt(mobile, "YOUR_16_BYTE_KEY");
        String encrpdt = encrypt.replaceAll("\r|\n", "");//去掉换行
        map.put("mobile", encrpdt);
        map.put("scene", scene);
        // typeid "2" is what separates this request from yongyan, which sends the same three
        // fields with typeid "1".
        map.put("typeid", "2");
        addDisposable(apiServer.sendsms(map), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse response) {
                // The reply arrives asynchronously, so the view may already be cleared; nothing is
                // shown or called in that case.
                if (getView() != null) {
                    ToastUtil.showShort(response.getMessage());
                    getView().onSmsSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * 注册
     *
     * @param mobile
     * @param code
     * @param pwd
     */
    @Override
    public void register(String mobile, String code, String pwd) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("smscode", code);
        map.put("password", pwd);
        addDisposable(apiServer.register(map), new BaseObserver<UserInfo>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<UserInfo> response) {
                if (getView() != null) {
                    ToastUtil.showShort(response.getMessage());
                    // When the returned UserInfo has is_auth set, registration goes straight on to
                    // login with the same mobile and pwd, which ends in loginSuccess. Otherwise
                    // the data is handed to onRegisterSuccess so the view can continue.
                    if (response.getData().isIs_auth()) {
                        login(mobile, pwd);
                    } else {
                        getView().onRegisterSuccess(response.getData());
                    }
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void yeji(String username, String phonenumber) {
        HashMap<String, String> map = new HashMap<>();
        // The values go out under the keys "p" and "region_id", not under the names of the
        // parameters that supply them.
        map.put("p", username);
        map.put("region_id", phonenumber);

        addDisposable(apiServer.yeji(map), new BaseObserver<UserInfo>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<UserInfo> response) {
                if (getView() != null) {
                    // The token is saved before the profile request, so it stays stored even if
                    // getUserInfo then fails.
                    SpUtils.setParam("token", response.getData().getToken());
                    getUserInfo(response.getData().getToken());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void wodeyeji() {
        // No parameters are added, so the request carries an empty form map.
        HashMap<String, String> map = new HashMap<>();

        addDisposable(apiServer.wodeyeji(map), new BaseObserver<wodeyeji>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<wodeyeji> response) {
                if (getView() != null) {
                    ToastUtil.showShort(response.getMessage());
                    getView().woyejiSuccess(response.getData());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void realauth(String token, String realname, String idcard, File carda, File cardb) {
        // Text fields are wrapped as RequestBody parts for a multipart request. String.valueOf
        // turns a null token into the text "null" rather than failing.
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("token", RetrofitUtil.convertToRequestBody(String.valueOf(token)));
        map.put("realname", RetrofitUtil.convertToRequestBody(String.valueOf(realname)));
        map.put("idcard", RetrofitUtil.convertToRequestBody(String.valueOf(idcard)));

        // Each image file goes out as its own part, named "carda" and "cardb".
        addDisposable(apiServer.realauth(map, RetrofitUtil.filesToMultipartBodyParts(carda, "carda"),
                RetrofitUtil.filesToMultipartBodyParts(cardb, "cardb")), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (getView() != null) {
                    ToastUtil.showShort(response.getMessage());
                    // After auth succeeds, the caller's token is stored, as after login, and the
                    // profile is reloaded with it. On success that ends in loginSuccess.
                    SpUtils.setParam("token", token);
                    getUserInfo(token);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * 登录
     *
     * @param mobile
     * @param pwd
     */
    @Override
    public void login(String mobile, String pwd) {
        HashMap<String, String> map = new HashMap<>();
        // Credentials are sent unencrypted here, in contrast to the mobile value in sendSms.
        map.put("mobile", mobile);
        map.put("password", pwd);
        addDisposable(apiServer.login(map), new BaseObserver<UserInfo>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<UserInfo> response) {
                if (getView() != null) {
                    SpUtils.setParam("token", response.getData().getToken());
                    getUserInfo(response.getData().getToken());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void yanzheng(String mobile, String pwd) {
        HashMap<String, String> map = new HashMap<>();
        // The second argument is sent as "smscode", so a caller passes the SMS code here despite
        // the parameter name.
        map.put("mobile", mobile);
        map.put("smscode", pwd);
        addDisposable(apiServer.yanzheng(map), new BaseObserver<UserInfo>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<UserInfo> response) {
                if (getView() != null) {
                    SpUtils.setParam("token", response.getData().getToken());
                    getUserInfo(response.getData().getToken());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * @param uuid
     * @Description 手机免密登录加密
     */
    @Override
    public void numberjiami(String uuid) {
        HashMap<String, String> map = new HashMap<>();
        // The uuid argument is encrypted but sent under the key "mobile".
        String encrypt = AESUtil.encrypt(uuid, "YOUR_16_BYTE_KEY");
        String encrpdt = encrypt.replaceAll("\r|\n", "");//去掉换行
        map.put("mobile", encrpdt);

        addDisposable(apiServer.phonejiami(map), new BaseObserver(getView(), true) {

            @Override
            public void onSuccess(BaseResponse response) {
                if (getView() != null) {
                    ToastUtil.showShort(response.getMessage());
                    // This reports through onSmsSuccess, the same callback as sendSms and yongyan,
                    // so the view cannot tell the three apart.
                    getView().onSmsSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }

        });
    }



    @Override
    public void yongyan(String mobile, String scene, String smsCode) {
        HashMap<String, String> map = new HashMap<>();

        String encrypt = AESUtil.encrypt(mobile, "YOUR_16_BYTE_KEY");
        String encrpdt = encrypt.replaceAll("\r|\n", "");//去掉换行
        map.put("mobile", encrpdt);
        map.put("scene", scene);
        map.put("typeid", "1");

        addDisposable(apiServer.yongyan(map), new BaseObserver(getView(), true) {

            @Override
            public void onSuccess(BaseResponse response) {
                if (getView() != null) {
                    ToastUtil.showShort(response.getMessage());
                    getView().onSmsSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }

        });
    }

    /**
     * 忘记密码
     *
     * @param mobile
     * @param code
     * @param pwd
     */
    @Override
    public void forgetPwd(String mobile, String code, String pwd) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("smscode", code);
        map.put("password", pwd);
        addDisposable(apiServer.forgetPwd(map), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (getView() != null) {
                    ToastUtil.showShort(response.getMessage());
                    // After a successful reset, the user is logged in with the new password, so
                    // the view learns of it through loginSuccess.
                    login(mobile, pwd);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * 获取用户信息
     *
     * @param token
     */
    public void getUserInfo(String token) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        // This is the only request in the class that passes false as the observer's second flag;
        // all the others pass true.
        addDisposable(apiServer.getUserInfo(map), new BaseObserver<UserInfo>(getView(), false) {
            @Override
            public void onSuccess(BaseResponse<UserInfo> response) {
                if (getView() != null) {
                    UserComm.SetUserInfo(response.getData(), true);
                    getView().loginSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
