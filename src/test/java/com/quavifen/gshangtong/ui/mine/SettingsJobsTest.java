/*
 * Covers account settings end to end: pay password, login password and mobile changes, the
 * settlement card, BindAlipayActivity and WeChat binding, about and help pages, and feedback with
 * photos. Tests open screens directly or walk there from the 我的 tab, follow each started activity
 * with next, fill fields and click. They check results by reading the user back through ApiServer
 * (reload), not only from the screen. Most tests register a fresh user so seeded accounts keep
 * their state, and the merchant card test restores the card it changed. api, click, newUser and
 * toast are shared with ProviderAndQrJobsTest.
 */
package com.quavifen.gshangtong.ui.mine;

import static com.quavifen.gshangtong.TestSupport.PASSWORD;
import static com.quavifen.gshangtong.TestSupport.loginAs;
import static com.quavifen.gshangtong.TestSupport.next;
import static com.quavifen.gshangtong.TestSupport.tapMine;
import static com.quavifen.gshangtong.TestSupport.smsCode;
import static com.quavifen.gshangtong.TestSupport.texts;
import static com.quavifen.gshangtong.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.gshangtong.TestSupport;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.bean.UserInfo;
import com.quavifen.gshangtong.constants.BaseUrl;
import com.quavifen.gshangtong.http.ApiRetrofit;
import com.quavifen.gshangtong.http.ApiServer;
import com.quavifen.gshangtong.ui.home.activity.SuccessActivity;
import com.quavifen.gshangtong.ui.mine.activity.AboutActivity;
import com.quavifen.gshangtong.ui.mine.activity.BindAlipayActivity;
import com.quavifen.gshangtong.ui.mine.activity.BindWeChatActivity;
import com.quavifen.gshangtong.ui.mine.activity.ChangeAccountActivity;
import com.quavifen.gshangtong.ui.mine.activity.ChangeBankActivity;
import com.quavifen.gshangtong.ui.mine.activity.ChangePwdActivity;
import com.quavifen.gshangtong.ui.mine.activity.HelpActivity;
import com.quavifen.gshangtong.ui.mine.activity.MyOpinionActivity;
import com.quavifen.gshangtong.ui.mine.activity.SetPayPwdActivity;
import com.quavifen.gshangtong.ui.mine.activity.SetupActivity;
import com.quavifen.gshangtong.ui.web.WebActivity;
import com.quavifen.gshangtong.util.AESUtil;
import com.quavifen.gshangtong.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

/** Account settings, bindings, about/help pages and opinions. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @After
    public void settle() {
        TestSupport.settle();
    }

    /**
     * Seeded from the clock so separate runs tend to produce different mobiles, then incremented
     * once per new number.
     */
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 90000000));

    static ApiServer api() {
        return ApiRetrofit.getInstance().getApiServer();
    }

    static void sms(String mobile) {
        HashMap<String, String> f = new HashMap<>();
        f.put("mobile", AESUtil.encrypt(mobile, "YOUR_16_BYTE_KEY").replaceAll("\r|\n", ""));
        f.put("scene", "1");
        f.put("typeid", "2");
        api().sendsms(f).blockingFirst();
    }

    /** Registers a fresh typeid-0 user (so the seed users stay as they are) and logs in as it. */
    static UserInfo newUser() throws Exception {
        loginAs("13800000000");
        // Builds an 11-digit mobile: a counter of 1234567 gives "139" + "01234567", that is
        // "13901234567".
        String mobile = "139" + String.format("%08d", SEQ.incrementAndGet() % 100000000);
        sms(mobile);
        HashMap<String, String> f = new HashMap<>();
        f.put("mobile", mobile);
        f.put("password", PASSWORD);
        f.put("smscode", smsCode(mobile));
        // Registration uses the SMS code just sent; the fresh account's UserInfo comes from the
        // login that follows.
        api().register(f).blockingFirst();
        return loginAs(mobile);
    }

    static UserInfo reload() {
        // Fetches the logged-in user from the API, so checks see the saved state rather than what
        // a screen shows.
        return api().getUserInfo(new HashMap<>()).blockingFirst().getData();
    }

    /** Butterknife drops a click that comes in the same main-looper turn as the one before. */
    static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /**
     * Sets the text in one step without key events, which is enough for screens that read the
     * field on submit.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Searches depth-first and clicks the first TextView whose whole text equals text. If
     * performClick returns false, the search carries on with later siblings. Returns false when
     * nothing matched.
     */
    static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static String toast() {
        // Text of the latest toast shown, or null if none was shown.
        return ShadowToast.getTextOfLatestToast();
    }

    static <T extends Activity> T open(Class<T> cls) {
        // Builds the activity and runs it through Robolectric's full setup, up to resumed and
        // visible.
        return Robolectric.buildActivity(cls).setup().get();
    }

    @Test
    public void changePayPasswordLoginPasswordAndMobile() throws Exception {
        UserInfo user = newUser();
        SetupActivity setup = open(SetupActivity.class);

        click(setup, R.id.ll_set_pay_pwd);
        SetPayPwdActivity pay = next(setup, SetPayPwdActivity.class);
        assertTrue(texts(pay).contains("设置支付密码"));
        click(pay, R.id.tv_send_sms);
        waitUntil(() -> !pay.findViewById(R.id.tv_send_sms).isEnabled());
        // Picks whichever of "000000" and "111111" differs from the real code, so the first commit
        // is sure to fail.
        type(pay, R.id.ed_code, "000000".equals(smsCode(user.getMobile())) ? "111111" : "000000");
        type(pay, R.id.ed_pwd, "654321");
        type(pay, R.id.ed_again_pwd, "654321");
        click(pay, R.id.tv_commit);
        waitUntil(() -> "验证码错误".equals(toast()));
        // A wrong code keeps the screen open for another try.
        assertFalse(pay.isFinishing());
        type(pay, R.id.ed_code, smsCode(user.getMobile()));
        click(pay, R.id.tv_commit);
        waitUntil(pay::isFinishing);
        // The server now reports a pay password set for this user.
        assertTrue(reload().isIs_paypwd());

        click(setup, R.id.ll_change_pwd);
        ChangePwdActivity pwd = next(setup, ChangePwdActivity.class);
        type(pwd, R.id.et_old_pwd, PASSWORD);
        type(pwd, R.id.et_new_pwd, "xyz98765");
        type(pwd, R.id.et_again_new_pwd, "xyz98765");
        click(pwd, R.id.btn_confim);
        waitUntil(pwd::isFinishing);
        assertEquals("密码修改成功", toast());

        click(setup, R.id.ll_change_account);
        ChangeAccountActivity account = next(setup, ChangeAccountActivity.class);
        assertEquals(user.getMobile(), ((TextView) account.findViewById(R.id.et_old_phone)).getText().toString());
        click(account, R.id.btn_commit);
        // Committing with nothing entered first asks for the old phone's SMS code.
        assertEquals("请输入旧手机短信验证码", toast());
        // A second fresh number serves as the new mobile.
        String newMobile = "139" + String.format("%08d", SEQ.incrementAndGet() % 100000000);
        type(account, R.id.et_new_phone, newMobile);
        click(account, R.id.tv_send_old_sms);
        waitUntil(() -> !account.findViewById(R.id.tv_send_old_sms).isEnabled());
        click(account, R.id.tv_send_new_sms);
        waitUntil(() -> !account.findViewById(R.id.tv_send_new_sms).isEnabled());
        type(account, R.id.et_old_code, smsCode(user.getMobile()));
        type(account, R.id.et_new_code, smsCode(newMobile));
        click(account, R.id.btn_commit);
        waitUntil(account::isFinishing);

        HashMap<String, String> login = new HashMap<>();
        login.put("mobile", newMobile);
        login.put("password", "xyz98765");
        // errcode "0" means success; logging in with the new mobile and new password proves both
        // changes were saved.
        assertEquals("0", api().login(login).blockingFirst().getErrcode());
    }

    @Test
    public void merchantChangesSettlementCard() {
        String old = loginAs("13800000002").getCardno();
        SetupActivity setup = open(SetupActivity.class);
        // The change-bank row shows for this merchant account.
        assertEquals(View.VISIBLE, setup.findViewById(R.id.ll_change_bank).getVisibility());
        click(setup, R.id.ll_change_bank);
        ChangeBankActivity bank = next(setup, ChangeBankActivity.class);
        // The card field opens with the current card number.
        assertEquals(old, ((EditText) bank.findViewById(R.id.et_bank_no)).getText().toString());
        type(bank, R.id.et_bank_no, "6222021234567890");
        click(bank, R.id.tv_commit);
        waitUntil(bank::isFinishing);
        SuccessActivity done = next(bank, SuccessActivity.class);
        assertTrue(texts(done).contains("结算银行卡已修改"));
        assertEquals("6222021234567890", reload().getCardno());
        // Puts the old card back because the seeded merchant account is shared with other tests.
        HashMap<String, String> undo = new HashMap<>();
        undo.put("cardno", old);
        api().bankcardUpdate(undo).blockingFirst();
    }

    /** The 我的 tab's 设置中心, then its row `id`, as a user goes; returns the settings screen. */
    static SetupActivity fromSetup(int id) {
        // On the 我的 tab this row opens SetupActivity.
        SetupActivity setup = next(tapMine(R.id.ll_change_account), SetupActivity.class);
        click(setup, id);
        return setup;
    }

    @Test
    public void bindThenRebindAlipay() throws Exception {
        UserInfo user = newUser();
        BindAlipayActivity bind = next(fromSetup(R.id.ll_bind_alipay), BindAlipayActivity.class);
        // The bind screen shows the user's mobile, which receives the SMS code.
        assertTrue(texts(bind).contains(user.getMobile()));
        click(bind, R.id.tv_send_sms);
        waitUntil(() -> !bind.findViewById(R.id.tv_send_sms).isEnabled());
        type(bind, R.id.et_code, smsCode(user.getMobile()));
        type(bind, R.id.et_alipay_account, "a@example.invalid");
        type(bind, R.id.et_real_name, "张三");
        click(bind, R.id.tv_commit);
        waitUntil(bind::isFinishing);
        assertEquals("a@example.invalid", reload().getZfb_account());

        // Logs in again to refresh the current user, so the reopened screen can show the bound
        // account checked below.
        loginAs(user.getMobile());
        BindAlipayActivity again = next(fromSetup(R.id.ll_bind_alipay), BindAlipayActivity.class);
        assertEquals("a@example.invalid", ((EditText) again.findViewById(R.id.et_alipay_account)).getText().toString());
        click(again, R.id.tv_send_sms);
        waitUntil(() -> !again.findViewById(R.id.tv_send_sms).isEnabled());
        type(again, R.id.et_code, smsCode(user.getMobile()));
        type(again, R.id.et_alipay_account, "b@example.invalid");
        click(again, R.id.tv_commit);
        waitUntil(again::isFinishing);
        assertEquals("b@example.invalid", reload().getZfb_account());
    }

    @Test
    public void bindWeChatThroughItsCallbackThenUnbind() throws Exception {
        newUser();
        SetupActivity setup = fromSetup(R.id.ll_bind_wechat);
        // Builds the bind screen from the intent SetupActivity started and keeps the controller so
        // the test can pause and resume it later.
        ActivityController<BindWeChatActivity> controller = Robolectric.buildActivity(BindWeChatActivity.class,
                shadowOf(setup).getNextStartedActivity()).setup();
        BindWeChatActivity bind = controller.get();
        click(bind, R.id.btn_confirm);
        // Without the com.tencent.mm package installed, the screen refuses with a toast.
        assertEquals("您的设备未安装微信客户端", toast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(bind.getPackageManager()).installPackage(weChat);
        click(bind, R.id.btn_confirm);
        // Pausing stands for the user leaving the app for WeChat.
        controller.pause();

        // WeChat answers by starting the app's wxapi.WXEntryActivity with the auth response.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = bind.getPackageName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        // The SDK answers by starting an activity in the target package; Robolectric records that
        // intent instead of running it.
        MMessageActV2.send(bind, args);
        Intent answer = shadowOf(bind).getNextStartedActivity();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        // WXEntryActivity handles the answer and finishes straight away.
        assertTrue(entry.isFinishing());

        // On resume the bind screen goes on with the received code and finishes once binding
        // succeeds.
        controller.resume();
        waitUntil(bind::isFinishing);
        SuccessActivity done = next(bind, SuccessActivity.class);
        assertTrue(texts(done).contains("您已成功绑定微信"));
        assertTrue(reload().isIsbindwechat());

        // The same row, now bound, offers unbinding behind a confirm dialog.
        click(setup, R.id.ll_bind_wechat);
        BindWeChatActivity unbind = next(setup, BindWeChatActivity.class);
        click(unbind, R.id.btn_confirm);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        waitUntil(unbind::isFinishing);
        assertTrue(texts(next(unbind, SuccessActivity.class)).contains("您已成功解绑微信"));
        assertFalse(reload().isIsbindwechat());
    }

    @Test
    public void aboutHelpAndPages() {
        loginAs("13800000001");
        AboutActivity about = open(AboutActivity.class);
        assertTrue(texts(about).contains("400-000-0000"));
        click(about, R.id.tv_xieyi);
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The agreement link opens WebActivity with the page address in the "url" extra.
        assertEquals(BaseUrl.user_agreement_url, page.getStringExtra("url"));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        assertTrue(texts(web).contains("服务协议"));

        HelpActivity help = open(HelpActivity.class);
        // The help list loads asynchronously, so the test polls for its first question.
        waitUntil(() -> texts(help).contains("如何收款？"));
    }

    @Test
    public void opinionWithTwoPhotos() throws Exception {
        loginAs("13800000003");
        MyOpinionActivity opinion = next(tapMine(R.id.ll_my_opinion), MyOpinionActivity.class);
        type(opinion, R.id.et_brokerContent, "收银台扫码偶尔很慢");
        click(opinion, R.id.btn_confim);
        // A type must be chosen before submitting, even with text entered.
        assertEquals("请选择意见类型", toast());
        // Opens the type picker, and its submit button takes the current choice.
        click(opinion, R.id.btn_order);
        opinion.getWindow().getDecorView().findViewById(R.id.tv_submit).performClick();

        // Storage permission is granted so that choosing from the album goes ahead.
        shadowOf(opinion.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        waitUntil(() -> true);
        RecyclerView photos = opinion.findViewById(R.id.mRecycler);
        for (int n = 1; n <= 2; n++) {
            // The photo counter out of 3, for example "（2/3）" after the second pick.
            String count = "（" + n + "/3）";
            photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv).performClick();
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
            File photo = new File(opinion.getCacheDir(), "opinion" + n + ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // Writes a small 20 by 20 PNG for the picked result to point to.
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Intent pick = shadowOf(opinion).getNextStartedActivity();
            // Returns the picked file's path in the result extra, as the picker would.
            shadowOf(opinion).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("TakePhotosActivity_image", photo.getPath()));
            waitUntil(() -> texts(opinion).contains(count));
        }
        click(opinion, R.id.btn_confim);
        waitUntil(opinion::isFinishing);
        assertEquals("提交成功", toast());
        // The stored opinion carries both uploaded photos.
        assertEquals(2, lastOpinion().getAsJsonArray("thumbs").size());
    }

    /** The newest opinion the stand-in holds (the app has no screen that reads them back). */
    @SuppressWarnings("unchecked")
    static JsonObject lastOpinion() throws Exception {
        // Reads the server's private static store by reflection. Its field t maps a table name to
        // rows, and the last row of "opinions" is the newest. The list must exist and hold at
        // least one row.
        Field store = StubServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Field tables = store.getType().getDeclaredField("t");
        tables.setAccessible(true);
        List<JsonObject> rows = ((Map<String, List<JsonObject>>) tables.get(store.get(null))).get("opinions");
        return rows.get(rows.size() - 1);
    }
}
