/*
 * Robolectric tests drive the wallet screens with real clicks: each test logs in with loginAs,
 * follows started activities with next(), and polls with waitUntil until asynchronous answers
 * reach the views. The transfer tests share payPassword, which types digits on the popup keyboard
 * and returns only once the transfer screen has finished. The bank-card test depends on the order
 * of rows in the card list across add, edit and delete. settle() runs after every test.
 */
package com.quavifen.gshangtong.ui.mine;

import static com.quavifen.gshangtong.TestSupport.main;
import static com.quavifen.gshangtong.TestSupport.tab;
import static com.quavifen.gshangtong.TestSupport.PAY_PASSWORD;
import static com.quavifen.gshangtong.TestSupport.clickText;
import static com.quavifen.gshangtong.TestSupport.loginAs;
import static com.quavifen.gshangtong.TestSupport.next;
import static com.quavifen.gshangtong.TestSupport.tapMine;
import static com.quavifen.gshangtong.TestSupport.texts;
import static com.quavifen.gshangtong.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.gshangtong.TestSupport;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.ui.MainActivity;
import com.quavifen.gshangtong.ui.home.HomeFragment;
import com.quavifen.gshangtong.ui.home.activity.RechargeActivity;
import com.quavifen.gshangtong.ui.home.activity.SuccessActivity;
import com.quavifen.gshangtong.ui.mine.activity.DwActivity;
import com.quavifen.gshangtong.ui.mine.activity.EditBankActivity;
import com.quavifen.gshangtong.ui.mine.activity.MyBankActivity;
import com.quavifen.gshangtong.ui.mine.activity.MyLimitActivity;
import com.quavifen.gshangtong.ui.mine.activity.MyWalletActivity;
import com.quavifen.gshangtong.ui.mine.activity.ZhuanchuActivity;
import com.quavifen.gshangtong.ui.mine.activity.ZhuanruActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** GW wallet and transfers (pay password -112/-113), bank cards, provider quota. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * JUnit calls this after each test, so TestSupport's shared state is settled before the next
     * test logs in again.
     */
    @After
    public void settle() {
        TestSupport.settle();
    }

    /** Wallet → 我的GW → transfer 5 out and 5 back in, each retried with the pay password. */
    @Test
    public void transferOutAndBackInKeepsTheBalance() {
        loginAs("13800000001");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        wallet.findViewById(R.id.lin_my_wallet_g).performClick();
        DwActivity dw = next(wallet, DwActivity.class);
        // The GW figure arrives after setup, so it is polled; 50.00 is the starting amount that
        // the last assertion expects to see again.
        waitUntil(() -> ((TextView) dw.findViewById(R.id.tv_gw_num)).getText().toString().equals("50.00"));

        dw.findViewById(R.id.tv_zhuanchu).performClick();
        ZhuanchuActivity out = next(dw, ZhuanchuActivity.class);
        ((EditText) out.findViewById(R.id.zhuanchu)).setText("5");
        out.findViewById(R.id.queren).performClick();
        // The transfer-out confirmation goes through a dialog: its tv_left is tapped before the
        // pay-password popup is awaited.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        // payPassword returns only after out is finishing, so the SuccessActivity it started is
        // already queued for next().
        payPassword(out, PAY_PASSWORD);
        assertTrue(texts(next(out, SuccessActivity.class)).contains("恭喜您转出成功啦"));

        // dw was never finished, so it still serves to start the transfer-in.
        dw.findViewById(R.id.tv_zhuanru).performClick();
        ZhuanruActivity in = next(dw, ZhuanruActivity.class);
        ((EditText) in.findViewById(R.id.zhuanru)).setText("5");
        // Unlike transfer-out, no dialog is tapped here; the pay-password popup is awaited
        // straight after queren.
        in.findViewById(R.id.queren).performClick();
        payPassword(in, PAY_PASSWORD);
        assertTrue(texts(next(in, SuccessActivity.class)).contains("恭喜您转入成功啦"));

        // A newly built DwActivity shows freshly loaded figures. After 5 out and 5 back in, the GW
        // figure is expected at 50.00 and the 余额 line at 45.00.
        DwActivity again = Robolectric.buildActivity(DwActivity.class).setup().get();
        waitUntil(() -> texts(again).contains("余额 45.00"));
        assertEquals("50.00", ((TextView) again.findViewById(R.id.tv_gw_num)).getText().toString());
    }

    /** gwhandle: -112 asks for the pay password, then -113 (over the balance) opens the failure page. */
    @Test
    public void transferOverTheBalanceFails() {
        // A separate account whose GW figure is checked at 50.00 below, so the 1000 typed next is
        // over it.
        loginAs("13800000003");
        // Built directly, without going through DwActivity first.
        ZhuanchuActivity out = Robolectric.buildActivity(ZhuanchuActivity.class).setup().get();
        ((EditText) out.findViewById(R.id.zhuanchu)).setText("1000");
        out.findViewById(R.id.queren).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        payPassword(out, PAY_PASSWORD);
        // Failure also lands on SuccessActivity; only its text tells failure from success.
        SuccessActivity result = next(out, SuccessActivity.class);
        assertTrue(texts(result).contains("不好意思，转出失败"));

        // Confirms that the refused transfer left the GW figure at 50.00; polled because it loads
        // after setup.
        DwActivity dw = Robolectric.buildActivity(DwActivity.class).setup().get();
        waitUntil(() -> ((TextView) dw.findViewById(R.id.tv_gw_num)).getText().toString().equals("50.00"));
    }

    /** 我的 → 我的钱包 → 我的银行卡: add two cards (with the card-number length rule), edit one, delete one. */
    @Test
    public void bankCardAddEditDelete() {
        loginAs("13800000001");
        // In this flow, tapping ll_my_limit on the 我的 tab leads to MyWalletActivity, as next()
        // checks.
        MyWalletActivity wallet = next(tapMine(R.id.ll_my_limit), MyWalletActivity.class);
        wallet.findViewById(R.id.lin_my_wallet_bank).performClick();
        MyBankActivity bank = next(wallet, MyBankActivity.class);
        // The account already holds card 6222020000000000102; waiting for it shows the list has
        // loaded before any card is added.
        waitUntil(() -> texts(bank).contains("6222020000000000102"));

        clickText(bank, "添加");
        EditBankActivity add = next(bank, EditBankActivity.class);
        ((EditText) add.findViewById(R.id.et_bank_no)).setText("123456789");
        ((EditText) add.findViewById(R.id.et_bank_user_name)).setText("李服务");
        // "123456789" has 9 digits, one below the 10-digit minimum, so commit only shows the toast
        // and the screen stays open.
        add.findViewById(R.id.tv_commit).performClick();
        assertEquals("银行卡号不得低于10位数", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> true); // ButterKnife takes a second click only after the main looper ran
        ((EditText) add.findViewById(R.id.et_bank_no)).setText("6217000033334444");
        add.findViewById(R.id.tv_commit).performClick();
        waitUntil(add::isFinishing);
        // Robolectric does not hand a finished activity's result to its caller, so the test passes
        // RESULT_CANCELED to bank for the intent it started; the new card is then expected in the
        // list.
        shadowOf(bank).receiveResult(shadowOf(bank).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        waitUntil(() -> texts(bank).contains("6217000033334444"));

        clickText(bank, "添加");
        EditBankActivity second = next(bank, EditBankActivity.class);
        ((EditText) second.findViewById(R.id.et_bank_no)).setText("6217000011112222");
        ((EditText) second.findViewById(R.id.et_bank_user_name)).setText("李服务");
        second.findViewById(R.id.tv_commit).performClick();
        waitUntil(second::isFinishing);
        shadowOf(bank).receiveResult(shadowOf(bank).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        waitUntil(() -> texts(bank).contains("6217000011112222"));

        RecyclerView list = bank.findViewById(R.id.mRecycler);
        // The last row is taken as the newest card, 6217000011112222, which relies on new cards
        // being appended at the end and on every row being laid out.
        View row = list.getChildAt(list.getChildCount() - 1);
        row.findViewById(R.id.ll_edit).performClick();
        EditBankActivity edit = next(bank, EditBankActivity.class);
        assertEquals("6217000011112222", ((EditText) edit.findViewById(R.id.et_bank_no)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_bank_user_name)).setText("李某");
        edit.findViewById(R.id.tv_commit).performClick();
        waitUntil(edit::isFinishing);
        shadowOf(bank).receiveResult(shadowOf(bank).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        waitUntil(() -> texts(bank).contains("李某"));

        // With three cards in the order 6222…0102, 6217…4444, 6217…2222, the second-to-last row is
        // the first card the test added.
        list.getChildAt(list.getChildCount() - 2).findViewById(R.id.ll_del).performClick();
        // Deleting also asks for confirmation through tv_left on the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        waitUntil(() -> !texts(bank).contains("6217000033334444"));
        // Only the card the test added first should be gone: the pre-existing card and the edited
        // holder name remain.
        assertTrue(texts(bank).contains("6222020000000000102") && texts(bank).contains("李某"));
    }

    /** A provider's home "我的权益" opens the quota screen; its button opens the top-up. */
    @Test
    public void providerQuotaFromHome() {
        loginAs("13800000001");
        MainActivity main = main();
        // This account is a provider, so the rl_fws_my_limit entry on the home tab must be
        // visible.
        View myLimit = tab(main, HomeFragment.class).getView().findViewById(R.id.rl_fws_my_limit);
        assertTrue(myLimit.isShown());
        myLimit.performClick();
        MyLimitActivity limit = next(main, MyLimitActivity.class);
        TextView quota = limit.findViewById(R.id.tv_fws_money);
        // The quota and the list are two requests; either may answer first.
        waitUntil(() -> texts(limit).contains("商家承兑-示例便利店") && quota.getText().length() > 0);
        // The list row shows +1000.00, while the quota view holds the total of 10000.00.
        assertTrue(texts(limit).contains("+1000.00"));
        assertEquals("10000.00", quota.getText().toString());

        clickText(limit, "额度充值");
        // next() only checks that RechargeActivity was started; the top-up screen itself is not
        // exercised.
        next(limit, RechargeActivity.class);
    }

    /** Waits for the pay-password popup and types the digits on its keyboard. */
    private static void payPassword(Activity activity, String digits) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The keyboard is ready once the view exists and position 10, the "0" key, has a bound
        // holder.
        waitUntil(() -> {
            RecyclerView keys = decor.findViewById(R.id.rvKeyboard);
            return keys != null && keys.findViewHolderForAdapterPosition(10) != null;
        });
        RecyclerView keys = decor.findViewById(R.id.rvKeyboard);
        for (char c : digits.toCharArray()) {
            // Keys '1'–'9' sit at positions 0–8 and '0' at 10. For example, "105" taps positions
            // 0, 10 and 4. Position 9 is never tapped.
            keys.findViewHolderForAdapterPosition(c == '0' ? 10 : c - '1').itemView.performClick();
        }
        // The screen finishing is the only sign the test waits for that the password was accepted.
        waitUntil(activity::isFinishing);
    }
}
