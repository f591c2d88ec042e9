/*
 * Robolectric tests drive LoginActivity through password login, SMS-code login, registration with
 * real-name auth and password reset. Before each test, fresh() runs, reminders are switched off
 * and a new LoginActivity is stored in login. type() and click() act on whatever that field holds,
 * and click() idles the main looper after each tap. SMS codes come from TestSupport.smsCode, and
 * newMobile gives each registering test its own number. The public helpers pickPhoto and image
 * return a generated PNG as though it had been chosen from the album.
 */
package com.quavifen.gshangtong.ui.user;

import static com.quavifen.gshangtong.TestSupport.PASSWORD;
import static com.quavifen.gshangtong.TestSupport.fresh;
import static com.quavifen.gshangtong.TestSupport.next;
import static com.quavifen.gshangtong.TestSupport.smsCode;
import static com.quavifen.gshangtong.TestSupport.texts;
import static com.quavifen.gshangtong.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quavifen.gshangtong.TestSupport;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.constants.UserComm;
import com.quavifen.gshangtong.http.ApiRetrofit;
import com.quavifen.gshangtong.ui.MainActivity;
import com.quavifen.gshangtong.util.AESUtil;
import com.quavifen.gshangtong.util.SpUtils;
import com.quavifen.gshangtong.widget.TakePhotosActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/** Password login, SMS-code login, register with real-name auth, forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @After
    public void settle() {
        TestSupport.settle();
    }

    private LoginActivity login;

    @Before
    public void openLogin() {
        fresh();
        // Reminders off: with them on MainActivity binds RemindService, for which Robolectric has no binder.
        SpUtils.setParam("remindType", "2");
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void passwordLoginFromTheLauncherOpensTheTabs() {
        // Launching MainActivity while logged out is expected to start LoginActivity, which then
        // replaces the one built in @Before.
        login = next(Robolectric.buildActivity(MainActivity.class).setup().get(), LoginActivity.class);
        type(R.id.et_mobile, "13800000002");
        type(R.id.et_pwd, PASSWORD);
        click(R.id.tv_commit);
        waitUntil(login::isFinishing);
        assertEquals("13800000002", UserComm.userInfo.getMobile());
        // A successful login must leave a non-empty token in SpUtils.
        assertFalse(((String) SpUtils.getParam("token", "")).isEmpty());
        MainActivity main = next(login, MainActivity.class);
        // texts() ends each tab label with a newline, so the four labels are compared in order.
        assertEquals("首页\n商城\n购物车\n我的\n", texts(main.findViewById(R.id.tab)));
    }

    @Test
    public void wrongPasswordStaysOnLogin() {
        type(R.id.et_mobile, "13800000002");
        type(R.id.et_pwd, "wrong-pwd");
        click(R.id.tv_commit);
        // The error answer arrives asynchronously, so the latest toast is polled.
        waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(UserComm.userInfo);
        // No activity was started, so the screen stays on login.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void smsLoginRefusesAWrongCodeThenLogsIn() throws Exception {
        click(R.id.tv_tab_sms);
        type(R.id.et_mobile, "13800000001");
        click(R.id.tv_send_sms);
        TextView send = login.findViewById(R.id.tv_send_sms);
        // The countdown text ending in "s后重试" appears after the send, and the button must be
        // disabled while it runs.
        waitUntil(() -> send.getText().toString().endsWith("s后重试"));
        assertFalse(send.isEnabled());
        String code = smsCode("13800000001");
        // Picks a code that cannot match: if the real code is "000000" it types "111111",
        // otherwise "000000".
        type(R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(R.id.tv_commit);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(UserComm.userInfo);
        type(R.id.et_code, code);
        click(R.id.tv_commit);
        waitUntil(login::isFinishing);
        // This account logs in with typeid 1.
        assertEquals(1, UserComm.userInfo.getTypeid());
        next(login, MainActivity.class);
    }

    @Test
    public void registerThenRealNameAuthLogsIn() throws Exception {
        // A new number avoids registering an account that already exists.
        String mobile = newMobile();
        click(R.id.tv_register);
        type(R.id.et_mobile, mobile);
        click(R.id.tv_send_sms);
        waitUntil(() -> !login.findViewById(R.id.tv_send_sms).isEnabled());
        type(R.id.et_code, smsCode(mobile));
        type(R.id.et_pwd, PASSWORD);
        click(R.id.tv_commit);
        // ll_auth becoming visible marks the end of registration and the switch to the real-name
        // form.
        waitUntil(() -> login.findViewById(R.id.ll_auth).getVisibility() == View.VISIBLE);
        type(R.id.et_real_name, "孙新");
        type(R.id.et_id_card, "110101199001011234");
        pickPhoto(login, login.findViewById(R.id.iv_card_a), image());
        pickPhoto(login, login.findViewById(R.id.iv_card_b), image());
        click(R.id.tv_auth_commit);
        waitUntil(login::isFinishing);
        assertEquals(mobile, UserComm.userInfo.getMobile());
        assertTrue(UserComm.userInfo.isIs_auth());
        // The stored token must be the same one the logged-in user holds.
        assertEquals(UserComm.userInfo.getToken(), SpUtils.getParam("token", ""));
        next(login, MainActivity.class);
    }

    @Test
    public void forgottenPasswordIsResetAndLogsIn() throws Exception {
        String mobile = newMobile();
        HashMap<String, String> form = new HashMap<>();
        // sendsms gets the mobile encrypted with AESUtil, while register below gets it in plain
        // text.
        form.put("mobile", AESUtil.encrypt(mobile, "YOUR_16_BYTE_KEY"));
        form.put("scene", "1");
        // blockingFirst waits for each API answer, so the account exists before the UI steps
        // start.
        ApiRetrofit.getInstance().getApiServer().sendsms(form).blockingFirst();
        // The same map is reused, so it is cleared to keep the sendsms fields out of the register
        // request.
        form.clear();
        form.put("mobile", mobile);
        form.put("smscode", smsCode(mobile));
        form.put("password", PASSWORD);
        ApiRetrofit.getInstance().getApiServer().register(form).blockingFirst();

        click(R.id.tv_forget);
        type(R.id.et_mobile, mobile);
        click(R.id.tv_send_sms);
        waitUntil(() -> !login.findViewById(R.id.tv_send_sms).isEnabled());
        type(R.id.et_code, smsCode(mobile));
        type(R.id.et_pwd, "new12345");
        click(R.id.tv_commit);
        waitUntil(login::isFinishing);
        assertEquals(mobile, UserComm.userInfo.getMobile());
        next(login, MainActivity.class);
        form.clear();
        form.put("mobile", mobile);
        form.put("password", "new12345");
        // A direct API login with the new password shows that the reset took effect outside the
        // app's own state.
        assertEquals(mobile, ApiRetrofit.getInstance().getApiServer().login(form).blockingFirst().getData().getMobile());
    }

    /** Taps the photo row, grants storage, picks "from the album" and hands back the file as TakePhotosActivity does. */
    public static void pickPhoto(Activity activity, View row, File file) {
        // The permission is granted on the application shadow before the click, so it is already
        // in place when the row handles the tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row.performClick();
        // The chooser dialog appears asynchronously, so the test waits until it is showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The album option is found by its visible text inside the dialog's window.
        View album = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        album.performClick();
        // This consumes the next started intent, which must target TakePhotosActivity before a
        // result is fed back for it.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(TakePhotosActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("TakePhotosActivity_image", file.getPath()));
    }

    /** A small real PNG file. */
    public static File image() throws Exception {
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a 16×16 ARGB bitmap as PNG; PNG is lossless, so the quality value 100 has no
            // effect.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * given string, or null. contentEquals compares the text as a CharSequence, so styled text
     * also matches.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String newMobile() {
        // Builds an 11-digit number from "139" and nanoTime modulo 10^8, padded to 8 digits; a
        // remainder of 4567 gives "13900004567".
        return "139" + String.format("%08d", System.nanoTime() % 100000000L);
    }

    /**
     * The id must name an EditText on the activity held in login, or the cast fails.
     */
    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /** Butterknife drops a second click until the main looper has run, so each click is followed by an idle. */
    private void click(int id) {
        login.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
