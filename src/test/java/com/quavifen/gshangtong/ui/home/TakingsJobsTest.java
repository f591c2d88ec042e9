/*
 * Robolectric tests drive the money side of the home tab: the merchant dashboard and its
 * pull-to-refresh, collecting an amount by showing a QR or by scanning a payer's code, withdrawing
 * takings, leaving a provider role and saving the merchant QR. Each test logs in, opens a screen
 * from the home tab with tapHome, feeds it touches, keypad taps and permission callbacks, and
 * polls with waitUntil for the app's answer. Server state is set up or checked directly through
 * api(); collect() puts money into the account before the dashboard and withdraw tests read it
 * back. Popups are found among the window decor's children with shown().
 */
package com.quavifen.gshangtong.ui.home;

import static com.quavifen.gshangtong.TestSupport.tab;
import static com.quavifen.gshangtong.TestSupport.PAY_PASSWORD;
import static com.quavifen.gshangtong.TestSupport.PASSWORD;
import static com.quavifen.gshangtong.TestSupport.fresh;
import static com.quavifen.gshangtong.TestSupport.loginAs;
import static com.quavifen.gshangtong.TestSupport.next;
import static com.quavifen.gshangtong.TestSupport.smsCode;
import static com.quavifen.gshangtong.TestSupport.texts;
import static com.quavifen.gshangtong.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.quavifen.gshangtong.TestSupport;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.bean.PayQrCode;
import com.quavifen.gshangtong.bean.UserInfo;
import com.quavifen.gshangtong.http.ApiRetrofit;
import com.quavifen.gshangtong.http.ApiServer;
import com.quavifen.gshangtong.ui.MainActivity;
import com.quavifen.gshangtong.ui.home.activity.InputMoneyActivity;
import com.quavifen.gshangtong.ui.home.activity.PayResultActivity;
import com.quavifen.gshangtong.ui.home.activity.ReceivablesActivity;
import com.quavifen.gshangtong.ui.home.activity.ScannerActivity;
import com.quavifen.gshangtong.ui.home.activity.SuccessActivity;
import com.quavifen.gshangtong.ui.home.activity.WithdrawActivity;
import com.quavifen.gshangtong.util.AESUtil;
import com.quavifen.gshangtong.widget.popup.PayPwdPopupView2;
import com.quavifen.gshangtong.widget.popup.WithdrawFailPopupView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.HashMap;

/** The home dashboard, collecting money by QR or by scan, withdrawing takings. */
@RunWith(RobolectricTestRunner.class)
public class TakingsJobsTest {

    /**
     * Hands cleanup to TestSupport after every test, pass or fail.
     */
    @After
    public void settle() {
        TestSupport.settle();
    }

    /**
     * Returns the app's ApiServer from the ApiRetrofit singleton, used for direct server calls
     * that set up or check state outside the UI.
     */
    static ApiServer api() {
        return ApiRetrofit.getInstance().getApiServer();
    }

    /** MainActivity of the logged-in user, with the home tab's entry `id` tapped. */
    static MainActivity tapHome(int id) {
        // setup() takes the activity to resumed, so the home fragment's view exists before the
        // entry is found and tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, HomeFragment.class).getView().findViewById(id).performClick();
        return main;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the view at height y. */
    static void tap(View view, float y) {
        // Down and up share one down time and point, 50 ms apart, at the view's horizontal middle;
        // y is in the view's own coordinates.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, y, 0));
    }

    /** Drags the view's content by dy px from its middle, as a finger would. */
    static void pull(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        // Ten moves of dy/10 each follow the down at 10 ms steps, and the up at t + 120 ends at y
        // + dy; for dy = 400 the moves land 40, 80, ..., 400 px below the middle.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Taps the keys of a number keypad (1-9, '.', '0'; '<' is the delete key). */
    static void type(View keyboard, String keys) {
        RecyclerView grid = keyboard.findViewById(R.id.rvKeyboard);
        for (char c : keys.toCharArray()) {
            // '1' to '9' map to positions 0 to 8, '.' to 9, '0' to 10 and '<' to 11; for example
            // "12.34" taps 0, 1, 9, 2, 3.
            int position = c == '<' ? 11 : c == '.' ? 9 : c == '0' ? 10 : c - '1';
            // The keypad grid must already be laid out, or the holder lookup returns null.
            grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
    }

    /**
     * Returns the top-most child of the window decor that has the given type, or null if none is
     * attached. The search starts at the last child, so a view added to the decor later is found
     * before an earlier one.
     */
    static <T extends View> T shown(Activity screen, Class<T> type) {
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(decor.getChildAt(i))) {
                return type.cast(decor.getChildAt(i));
            }
        }
        return null;
    }

    static void collect(String amount) {
        // Charges the logged-in merchant through the scan-to-pay endpoint with a fixed payer code,
        // blocking until the server answers so the takings exist before the UI reads them.
        HashMap<String, String> form = new HashMap<>();
        form.put("paytype", "9");
        form.put("amount", amount);
        form.put("authcode", "134567890123456789");
        api().getSaoMaPay(form).blockingFirst();
    }

    /** The payer takes a moment: the pay socket has logged in by then. */
    static void payerTakesAMoment() {
        // Uses wall-clock time, fixing the end once and polling until a full second has passed.
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void merchantDashboardShowsTheUserAndPullReloadsIt() {
        // The dashboard fields must match the user returned by login: the message count as plain
        // text and the first message title inside hlv_sj.
        UserInfo user = loginAs("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = tab(main, HomeFragment.class).getView();
        assertEquals(user.getToday_money(), text(home, R.id.tv_sj_taday_receipt_price));
        assertEquals(user.getTotal_withdrawal(), text(home, R.id.tv_sj_withdraw_total_price));
        assertEquals(user.getMerchant_name(), text(home, R.id.tv_sj_shop_name));
        assertEquals("" + user.getMsgcount(), text(home, R.id.tv_sj_msg_num));
        assertTrue(texts(home.findViewById(R.id.hlv_sj)).contains(user.getMsglist().get(0).getTitle()));

        // Collecting 1.00 raises today's takings on the server; the new value is read through the
        // API, and after a 400 px pull the dashboard must show it.
        collect("1.00");
        String now = api().getUserInfo(new HashMap<>()).blockingFirst().getData().getToday_money();
        pull(home.findViewById(R.id.mRefreshLayout), 400);
        waitUntil(() -> now.equals(text(home, R.id.tv_sj_taday_receipt_price)));
    }

    @Test
    public void providerLeavesTheRoleAfterAPayPasswordRetry() throws Exception {
        // A new mobile is registered after fresh(), so the role changes below act on an account no
        // other test here uses.
        fresh();
        String mobile = "13914000001";
        HashMap<String, String> form = new HashMap<>();
        // The SMS request takes the mobile encrypted by AESUtil with line breaks removed, while
        // register takes it plain; the same map is reused, so each later request also carries the
        // keys put earlier.
        form.put("mobile", AESUtil.encrypt(mobile, "YOUR_16_BYTE_KEY").replaceAll("\r|\n", ""));
        api().sendsms(form).blockingFirst();
        form.put("mobile", mobile);
        form.put("password", PASSWORD);
        form.put("smscode", smsCode(mobile));
        api().register(form).blockingFirst();
        loginAs(mobile);
        // A second code is requested for the profile edit that sets typeid 3 and the pay password,
        // followed by toService.
        form.put("mobile", AESUtil.encrypt(mobile, "YOUR_16_BYTE_KEY").replaceAll("\r|\n", ""));
        api().sendsms(form).blockingFirst();
        form.put("mobile", mobile);
        form.put("typeid", "3");
        form.put("paypwd", PAY_PASSWORD);
        form.put("repaypwd", PAY_PASSWORD);
        form.put("smscode", smsCode(mobile));
        api().editUserInfo(form).blockingFirst();
        api().toService(form).blockingFirst();
        // Logging in again reloads the user after the role change, so the home tab shows
        // layout_fws.
        loginAs(mobile);

        // The tv_bus2_out entry raises a confirm dialog, and its left button leads to the pay
        // password popup.
        MainActivity main = tapHome(R.id.tv_bus2_out);
        assertTrue(tab(main, HomeFragment.class).getView().findViewById(R.id.layout_fws).isShown());
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_left).performClick();
        waitUntil(() -> shown(main, PayPwdPopupView2.class) != null);
        // A wrong password, 111111, is typed first; a PayPwdPopupView2 must be showing again for
        // the retry before the right one is typed.
        type(shown(main, PayPwdPopupView2.class).findViewById(R.id.numberKeyboard), "111111");
        waitUntil(() -> shown(main, PayPwdPopupView2.class) != null);
        type(shown(main, PayPwdPopupView2.class).findViewById(R.id.numberKeyboard), PAY_PASSWORD);
        // Leaving the role restarts MainActivity, and the server then reports typeid 0 for the
        // user.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, api().getUserInfo(new HashMap<>()).blockingFirst().getData().getTypeid());
    }

    @Test
    public void collectByQrCode() throws Exception {
        loginAs("13800000002");
        // The takings entry opens the amount keypad; after 12.34, the WeChat button asks the
        // server for a QR and only then starts the QR screen.
        MainActivity main = tapHome(R.id.rl_sj_shouqian);
        InputMoneyActivity input = next(main, InputMoneyActivity.class);
        type(input.findViewById(R.id.numberKeyboard), "12.34");
        input.findViewById(R.id.iv_wechat).performClick();
        waitUntil(() -> shadowOf(input).peekNextStartedActivity() != null);
        ReceivablesActivity qr = next(input, ReceivablesActivity.class);
        assertEquals("12.34", text(qr.getWindow().getDecorView(), R.id.tv_money));

        payerTakesAMoment();
        // The QR's t query parameter is itself a URL; fetching it acts as the payer, and the page
        // returned must say 12.34 was paid.
        String link = Uri.parse(((PayQrCode) qr.getIntent().getSerializableExtra("bean")).getQrcode()).getQueryParameter("t");
        assertTrue(new String(new URL(link).openStream().readAllBytes(), "UTF-8").contains("已支付 ￥12.34"));
        // The pay socket then tells the QR screen, which opens the result page with 支付成功.
        waitUntil(() -> shadowOf(qr).peekNextStartedActivity() != null);
        assertTrue(texts(next(qr, PayResultActivity.class)).contains("支付成功"));
    }

    @Test
    public void keypadAmountRules() {
        loginAs("13800000002");
        InputMoneyActivity input = next(tapHome(R.id.rl_sj_shouqian), InputMoneyActivity.class);
        View keyboard = input.findViewById(R.id.numberKeyboard);
        input.findViewById(R.id.iv_alipay).performClick();
        assertEquals("请输入交易金额", ShadowToast.getTextOfLatestToast());
        // As asserted, "..0" shows as 0.0: the second dot adds nothing and a leading dot gets a 0,
        // and the app still rejects 0.0 as an amount.
        type(keyboard, "..0");
        assertEquals("0.0", text(input.getWindow().getDecorView(), R.id.et_money));
        // ButterKnife lets one click through per looper turn, so the looper runs before the second
        // tap on the Alipay button.
        shadowOf(Looper.getMainLooper()).idle();
        input.findViewById(R.id.iv_alipay).performClick();
        assertEquals("请输入正确的交易金额", ShadowToast.getTextOfLatestToast());
        // Three deletes clear the three characters of 0.0 before 7 is typed; none of these taps
        // may start a screen.
        type(keyboard, "<<<7");
        assertEquals("7", text(input.getWindow().getDecorView(), R.id.et_money));
        assertNull(shadowOf(input).peekNextStartedActivity());
    }

    @Test
    public void collectByScanningThePayersCode() throws Exception {
        loginAs("13800000002");
        MainActivity main = tapHome(R.id.rl_sj_saoma);
        InputMoneyActivity input = next(main, InputMoneyActivity.class);
        type(input.findViewById(R.id.numberKeyboard), "8");
        input.findViewById(R.id.iv_alipay).performClick();
        // Without the camera permission the Alipay button only starts Android's permission
        // request; granting it and replaying the callback with request code 0 opens the scanner.
        assertTrue(shadowOf(input).getNextStartedActivity().getAction().endsWith("REQUEST_PERMISSIONS"));
        shadowOf(input.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        input.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        ScannerActivity scanner = next(input, ScannerActivity.class);
        // The typed 8 is shown formatted as 8.00.
        assertEquals("8.00", text(scanner.getWindow().getDecorView(), R.id.tv_money));

        payerTakesAMoment();
        // handDecode gets a result as if the camera had read the payer's code, which sends the
        // charge; the result page then shows 支付成功.
        scanner.handDecode(new Result("284012345678901234", null, null, BarcodeFormat.QR_CODE));
        waitUntil(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        assertTrue(texts(next(scanner, PayResultActivity.class)).contains("支付成功"));
    }

    @Test
    public void withdrawTakings() {
        loginAs("13800000002");
        // 1.00 is collected so there is something to withdraw; the T0 amount read through the API
        // is the value the withdraw screen must prefill.
        collect("1.00");
        String t0 = api().getWithdrawlist_new(new HashMap<>()).blockingFirst().getData().getT0_amount();
        WithdrawActivity withdraw = next(tapHome(R.id.rl_sj_withdraw), WithdrawActivity.class);
        waitUntil(() -> text(withdraw.getWindow().getDecorView(), R.id.et_money).equals(t0));
        // Committing shows a confirm dialog whose left button sends the request; after the success
        // page the T0 amount reads 0.00.
        withdraw.findViewById(R.id.tv_commit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        waitUntil(() -> shadowOf(withdraw).peekNextStartedActivity() != null);
        assertTrue(texts(next(withdraw, SuccessActivity.class)).contains("提现申请成功"));
        assertEquals("0.00", api().getWithdrawlist_new(new HashMap<>()).blockingFirst().getData().getT0_amount());
    }

    @Test
    public void withdrawOverTheAcceptanceQuotaShowsTheFailurePopup() {
        loginAs("13800000002");
        // 7000.00 is collected so that withdrawing it trips the 承兑额度不足 failure popup, and no page
        // opens.
        collect("7000.00");
        WithdrawActivity withdraw = next(tapHome(R.id.rl_sj_withdraw), WithdrawActivity.class);
        waitUntil(() -> text(withdraw.getWindow().getDecorView(), R.id.et_money).length() > 0);
        withdraw.findViewById(R.id.tv_commit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        waitUntil(() -> shown(withdraw, WithdrawFailPopupView.class) != null);
        assertTrue(texts(shown(withdraw, WithdrawFailPopupView.class)).contains("承兑额度不足"));
        assertNull(shadowOf(withdraw).peekNextStartedActivity());

        // The 7000.00 collected above is taken back out through the API as 2 × 3500.00.
        HashMap<String, String> form = new HashMap<>();
        form.put("amount", "3500.00");
        api().storecash_new(form).blockingFirst();
        api().storecash_new(form).blockingFirst();
    }

    @Test
    public void merchantQrIsSavedOnTheFirstGrant() {
        loginAs("13800000002");
        MainActivity main = tapHome(R.id.rl_sj_qr_code);
        // Tapping save without storage permissions starts the permission request; once granted,
        // replaying the callback with request code 1 saves the QR.
        main.findViewById(R.id.tv_save).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getAction().endsWith("REQUEST_PERMISSIONS"));
        String[] storage = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        shadowOf(main.getApplication()).grantPermissions(storage);
        main.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
