/*
 * Robolectric tests of the business tab's province-then-city filter and a contract store's signing
 * link. They also cover sending a returned personal join form again and the checks on the company
 * join form. Wheel popups are driven by choose, which turns the wheel to a named entry and presses
 * the shown tv_submit through submit. A bank picked on ChooseBankNameActivity reaches the company
 * form only because the test passes that activity's result back by hand. Tapping, photo picking,
 * typing and row lookup come from StoreJobsTest.
 */
package com.quavifen.gshangtong.ui.home;

import static com.quavifen.gshangtong.TestSupport.main;
import static com.quavifen.gshangtong.TestSupport.tab;
import static com.quavifen.gshangtong.TestSupport.loginAs;
import static com.quavifen.gshangtong.TestSupport.next;
import static com.quavifen.gshangtong.TestSupport.texts;
import static com.quavifen.gshangtong.TestSupport.waitUntil;
import static com.quavifen.gshangtong.ui.home.StoreJobsTest.click;
import static com.quavifen.gshangtong.ui.home.StoreJobsTest.photo;
import static com.quavifen.gshangtong.ui.home.StoreJobsTest.row;
import static com.quavifen.gshangtong.ui.home.StoreJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.gshangtong.TestSupport;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.bean.StoreList;
import com.quavifen.gshangtong.ui.MainActivity;
import com.quavifen.gshangtong.ui.business.BusinessFragment;
import com.quavifen.gshangtong.ui.home.activity.ChooseBankNameActivity;
import com.quavifen.gshangtong.ui.home.activity.StoreJionGrActivity;
import com.quavifen.gshangtong.ui.home.activity.StoreJionQyActivity;
import com.quavifen.gshangtong.ui.home.activity.SuccessActivity;
import com.quavifen.gshangtong.ui.web.WebActivity;
import com.zyyoona7.wheel.WheelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Supplier;

/** Merchant join forms and the business tab. */
@RunWith(RobolectricTestRunner.class)
public class JoinJobsTest {

    /**
     * Runs TestSupport.settle after every test, including failed ones.
     */
    @After
    public void settle() {
        TestSupport.settle();
    }

    /** A provider filters the stores by region (province first) and a contract store opens its signing page. */
    @Test
    public void businessTabFiltersByRegionAndOpensSigning() {
        loginAs("13800000001");
        MainActivity main = main();
        View tab = tab(main, BusinessFragment.class).getView();
        RecyclerView rows = tab.findViewById(R.id.mRecycler);
        waitUntil(() -> texts(rows).contains("示例便利店(总店)"));
        tab.findViewById(R.id.ll_city).performClick();
        // A city cannot be picked before a province, and the tab answers with this toast instead
        // of a popup.
        assertEquals("请先选择省", ShadowToast.getTextOfLatestToast());
        // Runs queued main-thread work so that the toast case has finished before the province
        // popup opens.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tab.findViewById(R.id.ll_province).performClick();
        choose(main, "浙江省");
        // After 浙江省 is picked, the list shrinks to one store.
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        tab.findViewById(R.id.ll_city).performClick();
        choose(main, "杭州市");
        assertEquals("杭州市", ((TextView) tab.findViewById(R.id.tv_city)).getText().toString());
        waitUntil(() -> texts(rows).contains("签约中的企业店") && rows.getAdapter().getItemCount() == 1);
        row(rows, 0).performClick();
        // Tapping the contract store starts WebActivity with the title 签章 and a URL ending in
        // h5/agreement, checked from the intent alone.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("签章", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("h5/agreement"));
    }

    /** Personal join: a returned store's remark leads to its prefilled form; a branch is picked and it is sent again. */
    @Test
    @SuppressWarnings("unchecked")
    public void returnedPersonalJoinIsEditedAndSent() {
        loginAs("13800000001");
        MainActivity main = main();
        View tab = tab(main, BusinessFragment.class).getView();
        RecyclerView rows = tab.findViewById(R.id.mRecycler);
        // Each answer replaces the adapter's list, so it is read anew every time.
        Supplier<List<StoreList.DataList>> shown = () -> ((BaseQuickAdapter<StoreList.DataList, ?>) rows.getAdapter()).getData();
        // At least five stores must be loaded before filtering, so the filter visibly narrows the
        // list.
        waitUntil(() -> shown.get().size() >= 5);
        tab.findViewById(R.id.ll_province).performClick();
        choose(main, "广东省");
        // The list must also be non-empty, because allMatch is true on an empty list and would let
        // a momentary empty list pass.
        waitUntil(() -> !shown.get().isEmpty() && shown.get().stream().allMatch(s -> s.getProvince().equals("44")));
        tab.findViewById(R.id.ll_city).performClick();
        choose(main, "深圳市");
        // 深圳市 must leave exactly two stores, all with city code 4403.
        waitUntil(() -> shown.get().size() == 2 && shown.get().stream().allMatch(s -> s.getCity().equals("4403")));
        // The two rows come in no fixed order, so the index of 退回的水果店 is picked from the data.
        row(rows, shown.get().get(0).getName().equals("退回的水果店") ? 0 : 1).performClick();
        // Tapping the returned store opens a dialog with its remark. Its tv_left button leads on
        // to the prefilled form.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("手持身份证照片不清晰"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        StoreJionGrActivity form = next(main, StoreJionGrActivity.class);
        waitUntil(() -> "退回的水果店".equals(text(form, R.id.et_shop_name)));
        // The bank region comes prefilled from the store's province and city.
        assertEquals("广东省/深圳市", text(form, R.id.tv_gr_bank_address));
        click(form, R.id.ll_gr_select_child_bank);
        choose(form, "中国工商银行深圳中心支行");
        assertEquals("中国工商银行深圳中心支行", text(form, R.id.tv_gr_child_bank_name));
        click(form, R.id.btn_commit);
        // Sending finishes the form and opens SuccessActivity, which names the personal join.
        waitUntil(form::isFinishing);
        String done = texts(next(form, SuccessActivity.class));
        assertTrue(done.contains("个人 - 商家入驻") && done.contains("资料已提交，请等待审核"));
    }

    /** Company join (not 三证合一): required fields first, then the validity date fills its field and the form is sent. */
    @Test
    public void companyJoinWithOrgCodeValidityIsSent() throws Exception {
        loginAs("13800000001");
        StoreJionQyActivity form = Robolectric.buildActivity(StoreJionQyActivity.class).setup().get();
        click(form, R.id.btn_commit);
        // With nothing filled in, the first complaint is the storefront photo.
        assertEquals("请上传店铺门头照片", ShadowToast.getTextOfLatestToast());
        photo(form, R.id.ll_store_logo);
        type(form, R.id.et_shop_name, "测试企业店");
        click(form, R.id.ll_select_address);
        submit(form);
        // Submitting the address wheels untouched gives their first entries.
        assertEquals("北京市/北京市/东城区", text(form, R.id.et_address));
        String[][] fields = {{"et_address_detail", "长安街2号"}, {"et_skf_name", "测试企业"}, {"et_qy_yyzz_name", "测试企业有限公司"},
                {"et_qy_yyzz_no", "91110000000000000X"}, {"et_qy_user_name", "吴法人"}, {"et_qy_mobile", "13900000034"},
                {"et_qy_id_card", "110101199001010034"}, {"et_qy_bank_card_no", "6222020000000000034"}, {"et_qy_contacts", "吴联系"},
                {"et_qy_swdj_no", "110000000000034"}, {"et_qy_zzjgdm_no", "00000003-4"}};
        for (String[] f : fields) {
            // Fields are looked up by resource name with getIdentifier, so the table can list ids
            // as strings.
            type(form, form.getResources().getIdentifier(f[0], "id", form.getPackageName()), f[1]);
        }
        click(form, R.id.ll_qy_select_bank_address);
        // The bank-region popup is also submitted at its first entries.
        submit(form);
        click(form, R.id.ll_qy_select_bank);
        ChooseBankNameActivity banks = next(form, ChooseBankNameActivity.class);
        type(banks, R.id.et_search_bank, "工商");
        row(banks.findViewById(R.id.mRecycler), 0).performClick();
        click(banks, R.id.tv_commit);
        // Robolectric does not return results between activities. The bank screen's result code
        // and intent are handed to the form's pending startActivityForResult request by hand.
        shadowOf(form).receiveResult(shadowOf(form).peekNextStartedActivityForResult().intent, shadowOf(banks).getResultCode(),
                shadowOf(banks).getResultIntent());
        assertTrue(text(form, R.id.tv_qy_bank_name).contains("工商"));
        click(form, R.id.ll_class_one);
        choose(form, "零售百货");
        click(form, R.id.ll_class_two);
        choose(form, "便利店");
        click(form, R.id.cb_qy_fshy);
        click(form, R.id.btn_commit);
        // With cb_qy_fshy toggled and everything else filled, sending now stops at the missing
        // organisation-code validity date.
        assertEquals("请选择组织机构有效期", ShadowToast.getTextOfLatestToast());
        click(form, R.id.ll_qy_select_zzjgyxq);
        // tv_long_time sits in the date popup, so it is found through the decor view.
        form.getWindow().getDecorView().findViewById(R.id.tv_long_time).performClick();
        assertEquals("长期有效", text(form, R.id.tv_qy_zzjgyxq));
        click(form, R.id.btn_commit);
        waitUntil(form::isFinishing);
        assertTrue(texts(next(form, SuccessActivity.class)).contains("企业 - 商家入驻"));
    }

    /** Waits for the one-choice popup, turns its wheel to the entry and confirms. */
    @SuppressWarnings("unchecked")
    private static void choose(android.app.Activity activity, String entry) {
        View decor = activity.getWindow().getDecorView();
        // The popup may appear after the click returns, so the wait needs the wheel to exist and
        // be shown.
        waitUntil(() -> decor.findViewById(R.id.wheelView) != null && decor.findViewById(R.id.wheelView).isShown());
        WheelView<String> wheel = decor.findViewById(R.id.wheelView);
        int i = 0;
        // The current item is checked first, then positions 1, 2, … are tried in turn until the
        // selected data equals the entry.
        while (!entry.equals(wheel.getSelectedItemData())) {
            wheel.setSelectedItemPosition(++i);
        }
        submit(activity);
        // Runs the work queued by the confirm, such as filling the field or reloading the list,
        // before the caller checks it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void submit(android.app.Activity activity) {
        // Searches the touchable views of the window root holding the content view and presses the
        // first shown tv_submit. It throws an AssertionError when none is shown.
        for (View v : activity.getWindow().getDecorView().findViewById(android.R.id.content).getRootView().getTouchables()) {
            if (v.getId() == R.id.tv_submit && v.isShown()) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no submit shown");
    }

    private static String text(android.app.Activity activity, int id) {
        // Reads the text of a view found on the activity by id, so it only sees views inside that
        // activity.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
