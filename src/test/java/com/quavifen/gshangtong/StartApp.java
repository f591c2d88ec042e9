/*
 * Drives the app from launch to the screen it settles on. follow replays each started-activity
 * intent as a freshly set-up activity until none is pending. An optional login step types the
 * credentials, waits, and follows again. After a one-second sleep the main looper is idled so work
 * posted meanwhile reaches the views, and then the final screen's decor view is printed and drawn
 * at 720x1280 into a PNG.
 */
package com.quavifen.gshangtong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quavifen.gshangtong.ui.MainActivity;
import com.quavifen.gshangtong.ui.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The start command (README): starts the server stand-in, launches MainActivity under Robolectric,
 * follows the screens it opens, prints the texts of the screen it lands on and saves a picture of it
 * to target/screens/. With -Dlogin=MOBILE[:PASSWORD] it types them into the login screen and logs
 * in. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer.startIfNeeded();
        Activity shown = follow(Robolectric.buildActivity(MainActivity.class).setup().get());
        String login = System.getProperty("login", "");
        if (shown instanceof LoginActivity && !login.isEmpty()) {
            // Appending the default password before splitting makes account[1] the typed password
            // when one is given and TestSupport.PASSWORD otherwise: "m" gives [m, PASSWORD], "m:p"
            // gives [m, p, PASSWORD].
            String[] account = (login + ":" + TestSupport.PASSWORD).split(":");
            ((EditText) shown.findViewById(R.id.et_mobile)).setText(account[0]);
            ((EditText) shown.findViewById(R.id.et_pwd)).setText(account[1]);
            shown.findViewById(R.id.tv_commit).performClick();
            Activity from = shown;
            // Waits until the login screen closes or a toast appears, whichever comes first; from
            // is a separate final variable because the lambda cannot capture the reassigned shown.
            TestSupport.waitUntil(() -> from.isFinishing() || ShadowToast.getLatestToast() != null);
            // When no activity was started, as after a toast, follow returns the login screen
            // unchanged.
            shown = follow(shown);
        }
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + shown.getClass().getName());
        View root = shown.getWindow().getDecorView();
        printTexts(root);
        // Measured and laid out by hand to match the bitmap; the configured 360x640 dp at xhdpi
        // (factor 2) is the same 720x1280.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap picture = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/screens/" + shown.getClass().getSimpleName() + ".png");
        // Creates target/screens when missing; an earlier PNG of the same screen class is
        // overwritten.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    private static Activity follow(Activity shown) throws Exception {
        // getNextStartedActivity removes each intent it returns, so the loop ends once the newest
        // screen has started nothing.
        for (Intent next; (next = shadowOf(shown).getNextStartedActivity()) != null; ) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(cls, next).setup().get();
        }
        return shown;
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Texts print depth-first in child order, each indented by two spaces; empty texts are
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
