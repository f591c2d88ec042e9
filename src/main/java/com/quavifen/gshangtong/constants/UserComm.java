package com.quavifen.gshangtong.constants;

import com.google.gson.Gson;
import com.quavifen.gshangtong.bean.UserInfo;
import com.quavifen.gshangtong.util.SpUtils;

/**
 * The logged-in user; null when nobody is logged in. A user set with save=true is kept in SP as
 * JSON under SP_USER_INFO and restored by App.onCreate on the next start.
 */
public class UserComm {

    public static final String SP_USER_INFO = "user_info";

    public static UserInfo userInfo;

    public static void SetUserInfo(UserInfo info, boolean save) {
        userInfo = info;
        if (save) {
            SpUtils.setParam(SP_USER_INFO, info == null ? "" : new Gson().toJson(info));
        }
    }
}
