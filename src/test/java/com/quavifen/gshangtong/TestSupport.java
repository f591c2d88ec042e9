package com.quavifen.gshangtong;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quavifen.gshangtong.bean.UserInfo;
import com.quavifen.gshangtong.constants.UserComm;
import com.quavifen.gshangtong.http.ApiRetrofit;
import com.quavifen.gshangtong.ui.MainActivity;
import com.quavifen.gshangtong.ui.mine.MineFragment;
import com.quavifen.gshangtong.util.SpUtils;
import com.quavifen.gshangtong.util.rxbus.RxBus;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** What the job tests share: the server stand-in, a logged-in user, waiting for calls, finding texts. */
public final class TestSupport {

    public static final String PASSWORD = "abc12345";
    public static final String PAY_PASSWORD = "123456";

    private TestSupport() {
    }

    /**
     * Starts the server stand-in once and forgets what a former test left in memory: the user,
     * the event bus with the screens it still holds, and Butterknife's click guard, which a click
     * whose reset never ran leaves shut.
     */
    public static void fresh() {
        StubServer.startIfNeeded();
        UserComm.userInfo = null;
        try {
            Field bus = RxBus.class.getDeclaredField("instance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field guard = DebouncingOnClickListener.class.getDeclaredField("enabled");
            guard.setAccessible(true);
            guard.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in the seed user with this mobile as LoginPresenter does: token in SP, then the saved profile. */
    public static UserInfo loginAs(String mobile) {
        fresh();
        HashMap<String, String> form = new HashMap<>();
        form.put("mobile", mobile);
        form.put("password", PASSWORD);
        SpUtils.setParam("token", ApiRetrofit.getInstance().getApiServer().login(form).blockingFirst().getData().getToken());
        UserInfo user = ApiRetrofit.getInstance().getApiServer().getUserInfo(new HashMap<>()).blockingFirst().getData();
        UserComm.SetUserInfo(user, true);
        return user;
    }

    /**
     * Stops the running countdowns (Rx intervals on the computation threads, which the screens of a
     * test never destroyed would tick for a minute), then runs the main looper until it has stayed
     * quiet for 300 ms (3 s at most), so that the answers and socket messages a test set off arrive
     * before it ends and none reaches the main looper while the next test is being set up.
     */
    public static void settle() {
        Schedulers.computation().shutdown();
        Schedulers.computation().start();
        quiet();
    }

    private static void quiet() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 3000;
        for (int quiet = 0; quiet < 6 && System.currentTimeMillis() < end; ) {
            quiet = main.isIdle() ? quiet + 1 : 0;
            main.idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until the condition holds (network calls answer on it), for up to 20 s. */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The launcher with reminders off: no RemindService is bound. */
    public static MainActivity main() {
        SpUtils.setParam("remindType", "2");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The main screen's tab of this type (the pager keeps every tab alive). */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T tab(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no tab " + cls.getSimpleName());
    }

    /** MainActivity of the logged-in user (reminders off), with its 我的 tab tapped and then the row `id` there. */
    public static MainActivity tapMine(int id) {
        MainActivity main = main();
        clickText(main.findViewById(R.id.tab), "我的");
        quiet(); // the tab reloads the user, which a user sees before tapping a row
        tab(main, MineFragment.class).getView().findViewById(id).performClick();
        return main;
    }

    /** Opens the screen an activity started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The newest SMS code the stand-in's log holds for this mobile. */
    public static String smsCode(String mobile) throws Exception {
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("gst.smslog", "target/sms.log")));
        for (int i = lines.size() - 1; i >= 0; i--) {
            String[] parts = lines.get(i).trim().split(" ");
            if (parts.length == 3 && parts[1].equals(mobile)) {
                return parts[2];
            }
        }
        throw new AssertionError("no SMS for " + mobile);
    }

    /** Clicks the clickable view that holds the shown text (e.g. a title-bar button). */
    public static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    public static void clickText(View root, String text) {
        View view = byText(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View byText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every visible text under the view, joined by newlines. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
