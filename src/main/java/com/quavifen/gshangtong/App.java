package com.quavifen.gshangtong;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.quavifen.gshangtong.bean.UserInfo;
import com.quavifen.gshangtong.constants.UserComm;
import com.quavifen.gshangtong.util.SpUtils;
import com.quavifen.gshangtong.util.json.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the stack of live activities (through ActivityLifecycleCallbacks) and,
 * on start, restores the user saved by UserComm.SetUserInfo(info, true).
 */
public class App extends Application {

    private static App instance;
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PushManager.getInstance().registerPushIntentService(this, PushIntentService.class);
        String json = (String) SpUtils.getParam(UserComm.SP_USER_INFO, "");
        if (!TextUtils.isEmpty(json)) {
            UserComm.userInfo = GsonUtil.getInstance().jsonToObj(json, UserInfo.class);
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /**
     * The token LoginPresenter stored in SP ("" when logged out).
     */
    public String getToken() {
        return (String) SpUtils.getParam("token", "");
    }

    public boolean isLogin() {
        return UserComm.userInfo != null;
    }

    /**
     * Forgets the user and the token, in memory and in SP.
     */
    public void outLogin() {
        SpUtils.setParam("token", "");
        UserComm.SetUserInfo(null, true);
    }

    /**
     * Finishes every live activity of the given class.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every live activity except those of the given class.
     */
    public void finishOther(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != cls) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every live activity.
     */
    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
