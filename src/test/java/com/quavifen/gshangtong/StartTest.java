package com.quavifen.gshangtong;

import static com.quavifen.gshangtong.TestSupport.texts;
import static com.quavifen.gshangtong.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quavifen.gshangtong.bean.UserInfo;
import com.quavifen.gshangtong.constants.UserComm;
import com.quavifen.gshangtong.ui.MainActivity;
import com.quavifen.gshangtong.ui.user.LoginActivity;
import com.quavifen.gshangtong.util.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher with no saved user sends the user to the login screen; a saved user gets the tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void settle() {
        TestSupport.settle();
    }

    @Test
    public void startWithoutSavedUserOpensLogin() {
        TestSupport.fresh();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void savedUserSurvivesARestart() {
        TestSupport.loginAs("13800000002");
        // A new process: nothing in memory, and App.onCreate runs again on the saved preferences.
        UserComm.userInfo = null;
        RuntimeEnvironment.getApplication().onCreate();
        UserInfo restored = UserComm.userInfo;
        // Reminders off: with them on MainActivity binds RemindService, for which Robolectric has no binder.
        SpUtils.setParam("remindType", "2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("首页\n商城\n购物车\n我的\n", texts(main.findViewById(R.id.tab)));
        waitUntil(() -> UserComm.userInfo != restored);
        assertEquals("13800000002", UserComm.userInfo.getMobile());
    }
}
