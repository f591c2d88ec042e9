/*
 * Tests becoming and leaving a service provider, and the app's QR code screens, under Robolectric.
 * For the provider flow, a fresh user gets a pay password through direct API calls: an SMS code
 * first, then editUserInfo. The test then drives the 我的 row, the confirm dialog, the rights web
 * page and the keypad, first with a wrong password and then the right one, and polls the shared
 * UserComm.userInfo until typeid changes. The package-visible helpers drain the main looper before
 * clicking, type on the keypad and confirm dialogs. The QR test waits for the invite image, opens
 * the download code and saves the merchant code after granting permissions.
 */
package com.quavifen.gshangtong.ui.mine;

import static com.quavifen.gshangtong.TestSupport.main;
import static com.quavifen.gshangtong.TestSupport.tab;
import static com.quavifen.gshangtong.TestSupport.PAY_PASSWORD;
import static com.quavifen.gshangtong.TestSupport.loginAs;
import static com.quavifen.gshangtong.TestSupport.next;
import static com.quavifen.gshangtong.TestSupport.smsCode;
import static com.quavifen.gshangtong.TestSupport.texts;
import static com.quavifen.gshangtong.TestSupport.waitUntil;
import static com.quavifen.gshangtong.ui.mine.SettingsJobsTest.api;
import static com.quavifen.gshangtong.ui.mine.SettingsJobsTest.click;
import static com.quavifen.gshangtong.ui.mine.SettingsJobsTest.newUser;
import static com.quavifen.gshangtong.ui.mine.SettingsJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.gshangtong.TestSupport;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.bean.UserInfo;
import com.quavifen.gshangtong.constants.UserComm;
import com.quavifen.gshangtong.ui.MainActivity;
import com.quavifen.gshangtong.ui.home.HomeFragment;
import com.quavifen.gshangtong.ui.mine.activity.AboutActivity;
import com.quavifen.gshangtong.ui.web.WebActivity;
import com.quavifen.gshangtong.util.AESUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;

/** Becoming / leaving a service provider (pay-password retry) and the QR codes. */
@RunWith(RobolectricTestRunner.class)
public class ProviderAndQrJobsTest {

    @After
    public void settle() {
        TestSupport.settle();
    }

    static void tap(View root, int id) {
        // Drains the main looper first so a click right after another one is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(id).performClick();
    }

    /** Types the six digits on the pay-password popup's keypad. */
    static void payPassword(Activity activity, String digits) {
        // The keypad belongs to a popup, so it is looked up from the decor view once it exists.
        waitUntil(() -> activity.getWindow().getDecorView().findViewById(R.id.rvKeyboard) != null);
        RecyclerView keys = activity.getWindow().getDecorView().findViewById(R.id.rvKeyboard);
        for (char c : digits.toCharArray()) {
            shadowOf(Looper.getMainLooper()).idle();
            // Digits 1 to 9 sit at adapter positions 0 to 8 and 0 sits at 10: '1' maps to 0, '9'
            // to 8, '0' to 10. Position 9 holds no digit.
            keys.findViewHolderForAdapterPosition(c == '0' ? 10 : c - '1').itemView.performClick();
        }
    }

    static void confirmDialog(String content) {
        shadowOf(Looper.getMainLooper()).idle();
        // Checks the dialog's text before confirming, so the test does not confirm some other
        // dialog.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(content));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
    }

    @Test
    public void becomeAndLeaveProviderWithPayPasswordRetry() throws Exception {
        UserInfo user = newUser();
        HashMap<String, String> f = new HashMap<>();
        // The mobile is sent encrypted, with any line breaks from the encoding removed.
        f.put("mobile", AESUtil.encrypt(user.getMobile(), "YOUR_16_BYTE_KEY").replaceAll("\r|\n", ""));
        f.put("scene", "3");
        // The SMS code requested here is the one editUserInfo consumes below to set the pay
        // password.
        api().sendsms(f).blockingFirst();
        f = new HashMap<>();
        f.put("typeid", "3");
        f.put("mobile", user.getMobile());
        f.put("smscode", smsCode(user.getMobile()));
        f.put("paypwd", PAY_PASSWORD);
        f.put("repaypwd", PAY_PASSWORD);
        api().editUserInfo(f).blockingFirst();
        loginAs(user.getMobile());

        MainActivity main = main();
        View mine = tab(main, MineFragment.class).getView();
        tap(mine, R.id.ll_my_wfs);
        confirmDialog("是否成为服务商？");
        WebActivity rights = next(main, WebActivity.class);
        assertTrue(texts(rights).contains("服务商权益说明"));
        tap(rights.getWindow().getDecorView(), R.id.tv_web_bt);
        // A wrong password first: the keypad must stay up for a retry, and the correct entry below
        // completes the change.
        payPassword(rights, "111111");
        payPassword(rights, PAY_PASSWORD);
        // Here typeid 1 marks a provider and 0 an ordinary user; the field is polled because the
        // answer arrives asynchronously.
        waitUntil(() -> UserComm.userInfo.getTypeid() == 1);
        assertEquals("您已成为服务商", toast());
        // Success starts a new MainActivity, and the test goes on from that one because the old
        // tab's view is no longer the live one.
        MainActivity restarted = next(rights, MainActivity.class);

        mine = tab(restarted, MineFragment.class).getView();
        assertTrue(texts(mine).contains("退出服务商"));
        tap(mine, R.id.ll_my_wfs);
        // The leaving dialog shows the message carried in the user info.
        confirmDialog(UserComm.userInfo.getOut_fws_msg());
        payPassword(restarted, PAY_PASSWORD);
        waitUntil(() -> UserComm.userInfo.getTypeid() == 0);
        assertEquals("已退出服务商", toast());
        next(restarted, MainActivity.class);
    }

    @Test
    public void inviteDownloadAndMerchantQrCodes() {
        loginAs("13800000001");
        MainActivity main = main();
        tap(tab(main, MineFragment.class).getView(), R.id.ll_invite_code);
        // The invite popup's image is found in the main activity's window.
        ImageView invite = main.getWindow().getDecorView().findViewById(R.id.iv_logo);
        // Glide clears the placeholder at once; a drawable comes back only when the QR loaded.
        waitUntil(() -> invite.getDrawable() != null);

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        click(about, R.id.ll_down_code);
        assertNotNull(about.getWindow().getDecorView().findViewById(R.id.iv_logo));

        loginAs("13800000002");
        MainActivity merchant = main();
        tap(tab(merchant, HomeFragment.class).getView(), R.id.rl_sj_qr_code);
        tap(merchant.getWindow().getDecorView(), R.id.tv_save);
        // Saving asks for permissions; every permission asked is granted and the result is
        // delivered by hand.
        String[] asked = shadowOf(merchant).getLastRequestedPermission().requestedPermissions;
        shadowOf(merchant.getApplication()).grantPermissions(asked);
        int[] granted = new int[asked.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        merchant.onRequestPermissionsResult(shadowOf(merchant).getLastRequestedPermission().requestCode, asked, granted);
        waitUntil(() -> "保存成功".equals(toast()));
    }
}
