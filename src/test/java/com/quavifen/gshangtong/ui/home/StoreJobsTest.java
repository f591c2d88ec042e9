/*
 * Robolectric tests drive the store-side screens: quota top-up, recharge records and refunds, the
 * shop list and shop form, and the staff list and staff form. Each test logs in through
 * TestSupport, builds a screen or follows one from another, taps views by id, and polls with
 * waitUntil until server answers reach the UI, then asserts on toasts, dialogs, list sizes and
 * texts. Child screens opened for a result are captured with peek, so the intent stays queued for
 * next(), and their results are handed back to the parent with receiveResult so its list reloads.
 */
package com.quavifen.gshangtong.ui.home;

import static com.quavifen.gshangtong.TestSupport.loginAs;
import static com.quavifen.gshangtong.TestSupport.next;
import static com.quavifen.gshangtong.TestSupport.texts;
import static com.quavifen.gshangtong.TestSupport.waitUntil;
import static com.quavifen.gshangtong.ui.home.TakingsJobsTest.tapHome;
import static com.quavifen.gshangtong.ui.user.LoginJobsTest.image;
import static com.quavifen.gshangtong.ui.user.LoginJobsTest.pickPhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.gshangtong.TestSupport;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.ui.home.activity.EditShopActivity;
import com.quavifen.gshangtong.ui.home.activity.EditStaffActivity;
import com.quavifen.gshangtong.ui.home.activity.RechargeActivity;
import com.quavifen.gshangtong.ui.home.activity.RechargeListActivity;
import com.quavifen.gshangtong.ui.home.activity.RefundActivity;
import com.quavifen.gshangtong.ui.home.activity.ShopManageActivity;
import com.quavifen.gshangtong.ui.home.activity.StaffActivity;
import com.quavifen.gshangtong.ui.home.activity.SuccessActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Quota top-up and refund, shops, staff; the forms' required fields and paging to the end. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {

    /**
     * Hands cleanup to TestSupport after every test, pass or fail.
     */
    @After
    public void settle() {
        TestSupport.settle();
    }

    /** WeChat and Alipay (stand-ins) leave the top-up unpaid; a record is refunded to Alipay. */
    @Test
    public void rechargeStaysUnpaidAndRecordIsRefunded() {
        // Per the waits below, this account's top-up screen lists six amounts and its records hold
        // two rows.
        loginAs("13800000001");
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        RecyclerView amounts = recharge.findViewById(R.id.mRecycler);
        // The amount grid fills from a server answer, so the test polls until all six cells are
        // laid out before tapping one.
        waitUntil(() -> amounts.getChildCount() == 6);
        assertTrue(texts(recharge).contains("充值金额按1元=1GTT计入额度"));
        // The second cell is chosen, and at 1 yuan = 1 GTT the quota field then reads 500.00.
        amounts.getChildAt(1).performClick();
        assertEquals("500.00枚", ((TextView) recharge.findViewById(R.id.tv_gtt_num)).getText().toString());
        // With WeChat selected, committing only yields the 支付失败 toast.
        click(recharge, R.id.ll_check_wx);
        click(recharge, R.id.tv_commit);
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Committing with Alipay must not open any screen either; idle(1500) gives a late answer
        // time to arrive before checking that nothing started.
        click(recharge, R.id.ll_check_zfb);
        click(recharge, R.id.tv_commit);
        idle(1500);
        assertNull(shadowOf(recharge).getNextStartedActivity());

        click(recharge, R.id.rl_title_bar_right);
        RechargeListActivity records = next(recharge, RechargeListActivity.class);
        RecyclerView rows = records.findViewById(R.id.mRecycler);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        // Tapping refund on the first record queues RefundActivity; peek leaves the intent queued
        // for next() while keeping a copy for receiveResult later.
        row(rows, 0).findViewById(R.id.tv_refund).performClick();
        Intent toRefund = shadowOf(records).peekNextStartedActivity();
        RefundActivity refund = next(records, RefundActivity.class);
        assertTrue(texts(refund).contains("1000.00"));
        // Committing before an account is chosen is rejected with 请选择收款账号, so the account picker
        // is opened and confirmed through its tv_submit button in the window decor.
        click(refund, R.id.tv_commit);
        assertEquals("请选择收款账号", ShadowToast.getTextOfLatestToast());
        click(refund, R.id.ll_account);
        refund.getWindow().getDecorView().findViewById(R.id.tv_submit).performClick();
        // The second commit raises a confirm dialog; its left button sends the refund, after which
        // the screen finishes with result code 1234 and the success page follows.
        click(refund, R.id.tv_commit);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        waitUntil(refund::isFinishing);
        assertEquals(1234, shadowOf(refund).getResultCode());
        assertTrue(texts(next(refund, SuccessActivity.class)).contains("退款成功"));
        // The result is delivered to the records screen by hand with the captured intent; the
        // first row must then show a refund time.
        shadowOf(records).receiveResult(toRefund, 1234, null);
        waitUntil(() -> texts(row(rows, 0)).contains("退款时间"));
    }

    /** Records page by 10: the list loads up to its end, stops there, and pages again after a pull-to-refresh. */
    @Test
    public void rechargeRecordsPageToTheEndAndAgainAfterRefresh() {
        // This account holds eleven records, a full page of 10 plus a page of 1, as the sizes
        // below show.
        loginAs("13800000004");
        RechargeListActivity records = Robolectric.buildActivity(RechargeListActivity.class).setup().get();
        RecyclerView rows = records.findViewById(R.id.mRecycler);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        waitUntil(() -> adapter.getData().size() == 10);
        // Two rounds show that after a refresh the list pages from the start again instead of
        // staying at its end.
        for (int round = 0; round < 2; round++) {
            // A large scroll reaches the bottom and loads the next page: 10 + 1 = 11 rows.
            rows.scrollBy(0, 100000);
            waitUntil(() -> adapter.getData().size() == 11);
            // Hitting the bottom again once the end is reached must load nothing, so after half a
            // second there are still 11 rows.
            rows.scrollBy(0, -100000);
            rows.scrollBy(0, 100000);
            idle(500);
            assertEquals(11, adapter.getData().size());
            // Back at the top, pull-to-refresh replaces the data with the first page, so the size
            // drops to 10.
            rows.scrollBy(0, -100000);
            pullDown(records.findViewById(R.id.mRefreshLayout));
            waitUntil(() -> adapter.getData().size() == 10);
        }
    }

    /** A merchant adds a shop (required fields first), sees it listed, deletes it, and saves a shop's pay QR. */
    @Test
    public void shopIsAddedListedDeletedAndQrSaved() throws Exception {
        loginAs("13800000002");
        ShopManageActivity shops = next(tapHome(R.id.rl_sj_shop_manager), ShopManageActivity.class);
        RecyclerView rows = shops.findViewById(R.id.mRecycler);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);

        // The add screen is started for a result; its intent is peeked so the shop list can later
        // receive a result for it.
        click(shops, R.id.rl_title_bar_right);
        Intent toAdd = shadowOf(shops).peekNextStartedActivityForResult().intent;
        EditShopActivity add = next(shops, EditShopActivity.class);
        assertTrue(texts(add).contains("添加店铺"));
        // Required fields are checked in order: the storefront photo first (请上传店铺门头), and with
        // photo and name filled, the opening time next.
        click(add, R.id.tv_commit);
        assertEquals("请上传店铺门头", ShadowToast.getTextOfLatestToast());
        photo(add, R.id.ll_store_logo);
        type(add, R.id.et_shop_name, "测试新店");
        click(add, R.id.tv_commit);
        assertEquals("请选择开始营业时间", ShadowToast.getTextOfLatestToast());
        // Each picker opens a dialog whose tv_submit confirms the preselected choice; for the
        // region the test expects 北京市/北京市/东城区.
        for (int id : new int[]{R.id.ll_start_time, R.id.ll_end_time, R.id.ll_region}) {
            click(add, id);
            add.getWindow().getDecorView().findViewById(R.id.tv_submit).performClick();
        }
        assertEquals("北京市/北京市/东城区", ((TextView) add.findViewById(R.id.tv_region)).getText().toString());
        type(add, R.id.et_address, "长安街1号");
        click(add, R.id.tv_commit);
        waitUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // Even a canceled result makes the shop list reload, and the new shop shows up as the
        // third row.
        shadowOf(shops).receiveResult(toAdd, Activity.RESULT_CANCELED, null);
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(rows, 2)).contains("测试新店"));
        // Editing the new shop prefills its name; the title bar's right button then asks to
        // delete, and the dialog's left button confirms.
        row(rows, 2).findViewById(R.id.ll_edit).performClick();
        Intent toEdit = shadowOf(shops).peekNextStartedActivityForResult().intent;
        EditShopActivity edit = next(shops, EditShopActivity.class);
        assertEquals("测试新店", ((EditText) edit.findViewById(R.id.et_shop_name)).getText().toString());
        click(edit, R.id.rl_title_bar_right);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        waitUntil(edit::isFinishing);
        shadowOf(shops).receiveResult(toEdit, Activity.RESULT_CANCELED, null);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);

        // Storage is denied first, so saving the QR must ask for exactly these two permissions, in
        // this order.
        String[] asked = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(shops.getApplication()).denyPermissions(asked);
        row(rows, 0).findViewById(R.id.ll_download).performClick();
        shops.getWindow().getDecorView().findViewById(R.id.tv_save).performClick();
        assertEquals(Arrays.asList(asked), Arrays.asList(shadowOf(shops).getLastRequestedPermission().requestedPermissions));
        // Granting and replaying the callback with request code 1 lets the save go on to 保存成功.
        shadowOf(shops.getApplication()).grantPermissions(asked);
        int[] granted = new int[asked.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        shops.onRequestPermissionsResult(1, asked, granted);
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** "添加员工" asks for a photo, then a valid mobile; the new staff member is listed, moved and deleted. */
    @Test
    public void staffIsAddedWithPhotoEditedAndDeleted() throws Exception {
        // This merchant starts with one staff member.
        loginAs("13800000002");
        StaffActivity staff = Robolectric.buildActivity(StaffActivity.class).setup().get();
        RecyclerView rows = staff.findViewById(R.id.mRecycler);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        click(staff, R.id.rl_title_bar_right);
        Intent toAdd = shadowOf(staff).peekNextStartedActivityForResult().intent;
        EditStaffActivity add = next(staff, EditStaffActivity.class);
        // The phone 1391234 has seven digits, but the photo check comes first, so the first commit
        // only asks for a photo.
        type(add, R.id.et_name, "周新员");
        type(add, R.id.et_phone, "1391234");
        click(add, R.id.tv_commit);
        assertEquals("请上传员工头像", ShadowToast.getTextOfLatestToast());
        photo(add, R.id.ll_photo);
        // With the photo uploaded, the seven-digit phone is rejected with 请输入正确的手机号 and is
        // replaced by an eleven-digit one.
        click(add, R.id.tv_commit);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_phone, "13912340033");
        // The shop list loads on its own answer; until it is in, a tap only says 请先添加店铺.
        waitUntil(() -> {
            click(add, R.id.ll_shop_name);
            return add.getWindow().getDecorView().findViewById(R.id.tv_submit) != null;
        });
        // Confirms the preselected shop in the picker, then commits the complete form.
        add.getWindow().getDecorView().findViewById(R.id.tv_submit).performClick();
        click(add, R.id.tv_commit);
        waitUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // A canceled result for the add screen still reloads the list, now with two staff rows.
        shadowOf(staff).receiveResult(toAdd, Activity.RESULT_CANCELED, null);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        // The new member may be in either row, so it is picked by name; its shop line must read
        // 示例便利店(总店).
        View row = texts(row(rows, 0)).contains("周新员") ? row(rows, 0) : row(rows, 1);
        assertTrue(texts(row).contains("所属店铺：示例便利店(总店)"));
        row.findViewById(R.id.ll_edit).performClick();
        Intent toEdit = shadowOf(staff).peekNextStartedActivityForResult().intent;
        EditStaffActivity edit = next(staff, EditStaffActivity.class);
        // The edit screen loads the member from the server, so the phone field is polled until it
        // holds the saved number before deleting.
        waitUntil(() -> "13912340033".equals(((EditText) edit.findViewById(R.id.et_phone)).getText().toString()));
        click(edit, R.id.rl_title_bar_right);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        waitUntil(edit::isFinishing);
        shadowOf(staff).receiveResult(toEdit, Activity.RESULT_CANCELED, null);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1 && !texts(rows).contains("周新员"));
    }

    /** A tap, then the main looper runs (ButterKnife lets one click through per looper turn). */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a photo for the row, then waits while the screen shows its loading dialog (compressing, uploading). */
    static void photo(Activity activity, int row) throws Exception {
        pickPhoto(activity, activity.findViewById(row), image());
        // Polls the latest dialog, the loading dialog raised by the pick, until it is dismissed,
        // so a commit after this sees the uploaded photo.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The row at this position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // scrollToPosition only requests a layout; idling the main looper runs it, so a holder for
        // the position exists when it is looked up.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Sets the text directly with no key events; a later commit reads it from the field.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void idle(long millis) {
        // Waits real wall-clock time: the end is fixed once and waitUntil is polled until it has
        // passed, e.g. idle(500) returns after half a second.
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Pulls the list down past the refresh distance and lets go. */
    static void pullDown(View layout) {
        // All four events share down time t and are 20 ms apart at x = 100: down at y 100, a 30 px
        // move, a move to y 400 (300 px below the start), and the release there.
        long t = SystemClock.uptimeMillis();
        float[] ys = {100, 130, 400, 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0));
        }
    }
}
