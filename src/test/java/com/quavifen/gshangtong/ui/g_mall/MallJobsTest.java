/*
 * Exercises the shopping screens end to end against the stub server under Robolectric. Tests log
 * in a seed user, build the main screen or an activity directly, tap views through helpers that
 * idle the main looper after each tap, and wait with waitUntil until server answers show up as
 * text. Cart tests first reset one user's server-side cart to known rows, so each expected total
 * follows from known prices. Moves between screens are followed by reading the next started intent
 * and building that activity, results are handed back with receiveResult, and placed orders are
 * checked by querying the server directly.
 */
package com.quavifen.gshangtong.ui.g_mall;

import static com.quavifen.gshangtong.TestSupport.main;
import static com.quavifen.gshangtong.TestSupport.loginAs;
import static com.quavifen.gshangtong.TestSupport.next;
import static com.quavifen.gshangtong.TestSupport.texts;
import static com.quavifen.gshangtong.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quavifen.gshangtong.TestSupport;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.bean.CartList;
import com.quavifen.gshangtong.constants.RefreshEvent;
import com.quavifen.gshangtong.http.ApiRetrofit;
import com.quavifen.gshangtong.http.ApiServer;
import com.quavifen.gshangtong.ui.MainActivity;
import com.quavifen.gshangtong.ui.cart.CartFragment;
import com.quavifen.gshangtong.ui.g_mall.activity.ConfirmOrderActivity;
import com.quavifen.gshangtong.ui.g_mall.activity.GoodsDetailActivity;
import com.quavifen.gshangtong.ui.g_mall.activity.PayActivity;
import com.quavifen.gshangtong.ui.mine.activity.EditAddressActivity;
import com.quavifen.gshangtong.ui.mine.activity.MyAddressActivity;
import com.quavifen.gshangtong.util.rxbus.RxBus;
import com.quavifen.gshangtong.widget.popup.SkuPopupView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

/** The mall and cart tabs, goods detail, the cart, confirm order with an address; the cart rules. */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    @After
    public void settle() {
        TestSupport.settle();
    }

    /** The tab bars: mall and cart sit where event 10 (cart icon) and 11 look for them. */
    @Test
    public void mallTabListsGoodsAndOpensDetail() {
        loginAs("13800000004");
        ViewPager pager = main().findViewById(R.id.viewPager);
        // The page count differs by user (5 here, 4 for 13800000002), and the events are checked
        // against the type of the current page, not a fixed index, so they must work with either
        // layout.
        assertEquals(5, pager.getAdapter().getCount());
        post(10);
        assertTrue(page(pager, pager.getCurrentItem()) instanceof CartFragment);
        post(11);
        assertTrue(page(pager, pager.getCurrentItem()) instanceof GMallFragment);

        // loginAs resets the shared state again, so the second main screen starts with a fresh
        // event bus and user.
        loginAs("13800000002");
        MainActivity main = main();
        pager = main.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        post(10);
        assertTrue(page(pager, pager.getCurrentItem()) instanceof CartFragment);
        post(11);
        View mall = page(pager, pager.getCurrentItem()).getView();
        waitUntil(() -> texts(mall).contains("有机大米5kg"));
        assertTrue(texts(mall).contains("¥29.90"));
        // Position 1 must open goods 302, which depends on the order in which the stub server
        // lists its goods.
        click(row(mall, 1));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("302", detail.getStringExtra("goods_id"));
    }

    /** Goods detail, add two to the cart (badge grows), then buy one now. */
    @Test
    public void goodsDetailAddsToCartAndBuysNow() {
        loginAs("13800000003");
        Activity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("goods_id", "305")).setup().get();
        waitUntil(() -> texts(detail).contains("抽纸12包"));
        assertTrue(texts(detail).contains("59.90"));
        TextView badge = detail.findViewById(R.id.tv_msg_num);
        // A hidden badge counts as 0 goods, and the count expected after adding is worked out from
        // this starting value.
        int before = badge.getVisibility() == View.VISIBLE ? Integer.parseInt(badge.getText().toString()) : 0;

        click(detail.findViewById(R.id.sb_add_Cart));
        View sku = popup(detail);
        click(sku.findViewById(R.id.tv_add));
        // One plus tap takes the popup's quantity from 1 to 2, which is also how much the badge
        // must grow by once the add succeeds.
        assertEquals("2", ((TextView) sku.findViewById(R.id.et_num)).getText().toString());
        click(sku.findViewById(R.id.tv_commit));
        waitUntil(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(String.valueOf(before + 2), badge.getText().toString());

        click(detail.findViewById(R.id.sb_submit));
        sku = popup(detail);
        click(sku.findViewById(R.id.tv_sub));
        click(sku.findViewById(R.id.tv_commit));
        Intent buy = shadowOf(detail).peekNextStartedActivity();
        assertEquals("buynow", buy.getStringExtra("action"));
        assertEquals("1", buy.getStringExtra("goods_num"));
        Activity confirm = next(detail, ConfirmOrderActivity.class);
        waitUntil(() -> texts(confirm).contains("X 1"));
        assertTrue(texts(confirm).contains("抽纸12包"));
    }

    /** A changed quantity ticks its row; delete the ticked row, check out the rest. */
    @Test
    public void cartChangesDeletesAndChecksOut() {
        View cart = cartTab("301", "1", "304", "2");
        waitUntil(() -> total(cart).equals("119.70"));
        // Worked from the totals: 301 ×1 and 304 ×2 give 119.70, and unticking row 0 drops this to
        // 99.80, so row 0 costs 19.90 and row 1 is 2 × 49.90. Plus on row 0 then ticks it again at
        // quantity 2, giving 99.80 + 39.80 = 139.60, and unticking row 1 leaves 39.80.
        click(child(cart, 0, R.id.cb_goods));
        waitUntil(() -> total(cart).equals("99.80"));
        click(child(cart, 0, R.id.tv_add));
        waitUntil(() -> total(cart).equals("139.60"));
        assertEquals("2", ((TextView) child(cart, 0, R.id.tv_num)).getText().toString());
        click(child(cart, 1, R.id.cb_goods));
        waitUntil(() -> total(cart).equals("39.80"));
        click(cart.findViewById(R.id.tv_edit));
        // tv_edit switches the cart to edit mode, where tv_del removes the ticked rows, here only
        // row 0, once the dialog is confirmed.
        click(cart.findViewById(R.id.tv_del));
        confirmDialog();
        waitUntil(() -> !texts(cart).contains("有机大米5kg") && texts(cart).contains("坚果礼盒"));
        click(cart.findViewById(R.id.tv_edit));
        // After leaving edit mode, the remaining row is still unticked, so it is ticked again to
        // bring the total to 99.80 for checkout.
        click(child(cart, 0, R.id.cb_goods));
        waitUntil(() -> total(cart).equals("99.80"));
        click(cart.findViewById(R.id.tv_submit));
        Activity main = (Activity) cart.getContext();
        // A checkout from the cart starts the confirm screen with an empty action, unlike the
        // "buynow" sent from goods detail.
        assertEquals("", shadowOf(main).peekNextStartedActivity().getStringExtra("action"));
        Activity confirm = next(main, ConfirmOrderActivity.class);
        waitUntil(() -> texts(confirm).contains("坚果礼盒"));
        assertTrue(texts(confirm).contains("X 2"));
        assertTrue(texts(confirm).contains("107.80"));
    }

    /** Rule: the total is the server's sum of the ticked rows; 全选 ticks all, then none. */
    @Test
    public void cartTotalFollowsTicksAndSelectAll() {
        View cart = cartTab("301", "1", "303", "1");
        CheckBox all = cart.findViewById(R.id.cb_all);
        // Goods 301 (19.90) and 303 (39.90) give 59.80; every row starts ticked, so 全选 is checked
        // at first and clears as soon as one row is unticked.
        waitUntil(() -> total(cart).equals("59.80") && all.isChecked());
        click(child(cart, 0, R.id.cb_goods));
        waitUntil(() -> total(cart).equals("39.90") && !all.isChecked());
        click(all);
        waitUntil(() -> total(cart).equals("59.80") && all.isChecked());
        click(all);
        waitUntil(() -> total(cart).equals("0.00") && !all.isChecked());
        assertFalse(((CheckBox) child(cart, 1, R.id.cb_goods)).isChecked());
    }

    /** Rule: minus at 1 keeps 1, in the cart (nothing sent) and in the goods popup. */
    @Test
    public void quantityNeverBelowOne() {
        View cart = cartTab("302", "1");
        waitUntil(() -> total(cart).equals("29.90"));
        click(child(cart, 0, R.id.tv_sub));
        assertEquals("1", ((TextView) child(cart, 0, R.id.tv_num)).getText().toString());
        // The cart is read back from the server to show that its quantity is still 1 after the
        // tap.
        assertEquals(1, api().cartList(new HashMap<>()).blockingFirst().getData().get(0).getGoods_num());

        Activity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("goods_id", "302")).setup().get();
        waitUntil(() -> texts(detail).contains("食用油5L"));
        click(detail.findViewById(R.id.sb_submit));
        View sku = popup(detail);
        click(sku.findViewById(R.id.tv_sub));
        assertEquals("1", ((TextView) sku.findViewById(R.id.et_num)).getText().toString());
        ((EditText) sku.findViewById(R.id.et_num)).setText("0");
        assertEquals("1", ((TextView) sku.findViewById(R.id.et_num)).getText().toString());

        // Sold out (stock 0): a typed quantity settles at 1.
        Activity soldOut = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("goods_id", "312")).setup().get();
        waitUntil(() -> texts(soldOut).contains("茶叶礼盒"));
        click(soldOut.findViewById(R.id.sb_submit));
        EditText num = popup(soldOut).findViewById(R.id.et_num);
        num.setText("3");
        assertEquals("1", num.getText().toString());
    }

    /** Pick the address (add one, make it default, choose it), write a remark, submit, pay. */
    @Test
    public void confirmOrderWithNewAddress() {
        loginAs("13800000001");
        Activity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, new Intent()
                .putExtra("goods_id", "306").putExtra("goods_num", "1").putExtra("action", "buynow")).setup().get();
        // The confirm screen first shows the user's current address, and its consignee name is
        // awaited as the sign that the order preview has loaded.
        waitUntil(() -> texts(confirm).contains("李服务"));
        assertTrue(texts(confirm).contains("69.90"));
        click(confirm.findViewById(R.id.ll_choose_address));
        // Kept so that the list's result can later be delivered back to the confirm screen for
        // this same request.
        Intent pick = shadowOf(confirm).peekNextStartedActivity();
        Activity list = next(confirm, MyAddressActivity.class);
        waitUntil(() -> texts(list).contains("文三路5号"));

        click(list.findViewById(R.id.tv_add));
        Intent add = shadowOf(list).peekNextStartedActivity();
        Activity edit = next(list, EditAddressActivity.class);
        ((EditText) edit.findViewById(R.id.et_name)).setText("赵收货");
        ((EditText) edit.findViewById(R.id.et_moblie)).setText("13700000001");
        ((EditText) edit.findViewById(R.id.et_address)).setText("人民路8号");
        // ll_region opens a region picker, and pressing its tv_submit, found through the decor
        // view, keeps the region it shows, which the edit screen later displays as 北京市/北京市/东城区.
        click(edit.findViewById(R.id.ll_region));
        click(edit.getWindow().getDecorView().findViewById(R.id.tv_submit));
        click(edit.findViewById(R.id.tv_commit));
        waitUntil(edit::isFinishing);
        // Robolectric does not return results by itself, so the list is told that its add request
        // ended with RESULT_CANCELED and no data; after that it must show the new address.
        shadowOf(list).receiveResult(add, Activity.RESULT_CANCELED, null);
        waitUntil(() -> texts(list).contains("赵收货"));

        RecyclerView rows = list.findViewById(R.id.mRecycler);
        // The new address is taken to be the list's last row.
        int mine = rows.getAdapter().getItemCount() - 1;
        click(child(list.getWindow().getDecorView(), mine, R.id.cb_default));
        confirmDialog();
        waitUntil(() -> ((CheckBox) child(list.getWindow().getDecorView(), mine, R.id.cb_default)).isChecked());
        click(child(list.getWindow().getDecorView(), mine, R.id.tv_edit));
        Activity shown = next(list, EditAddressActivity.class);
        waitUntil(() -> texts(shown).contains("赵收货"));
        assertTrue(texts(shown).contains("北京市/北京市/东城区"));
        // Tapping a row sets result code 125 on the list, and that code is passed on unchanged,
        // with the list's result intent, to the confirm screen.
        click(row(list.getWindow().getDecorView(), mine));
        assertEquals(125, shadowOf(list).getResultCode());
        shadowOf(confirm).receiveResult(pick, 125, shadowOf(list).getResultIntent());
        assertTrue(texts(confirm).contains("赵收货"));

        ((EditText) confirm.findViewById(R.id.et_remark)).setText("请放门口");
        click(confirm.findViewById(R.id.tv_submit));
        // Submitting places the order and finishes the screen, starting PayActivity with the order
        // number.
        waitUntil(confirm::isFinishing);
        String ordersn = shadowOf(confirm).peekNextStartedActivity().getStringExtra("ordersn");
        next(confirm, PayActivity.class);
        HashMap<String, String> form = new HashMap<>();
        form.put("ordersn", ordersn);
        // The order is read back from the server to check that the remark and the chosen consignee
        // were sent with it.
        assertEquals("请放门口", api().orderDetail(form).blockingFirst().getData().getUser_note());
        assertEquals("赵收货", api().orderDetail(form).blockingFirst().getData().getConsignee());
    }

    // ------------------------------------------------------------ helpers

    /** Taps a view, then lets the main looper run (ButterKnife ignores a second tap in the same frame). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void post(int event) {
        RxBus.getDefault().post(new RefreshEvent<>(event, null));
        // Idling after the post lets any main-looper work the event causes run before the current
        // page is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ApiServer api() {
        return ApiRetrofit.getInstance().getApiServer();
    }

    /** Logs 13800000004 in with exactly these goods (id, count pairs) in the cart, and opens its cart tab. */
    private static View cartTab(String... goods) {
        loginAs("13800000004");
        List<CartList> rows = api().cartList(new HashMap<>()).blockingFirst().getData();
        // Starting with "0" keeps the id list from being empty: cart rows 11 and 12 give
        // "0,11,12", and an empty cart sends just "0".
        StringBuilder ids = new StringBuilder("0");
        for (CartList row : rows) {
            ids.append(',').append(row.getId());
        }
        HashMap<String, String> form = new HashMap<>();
        form.put("ids", ids.toString());
        api().cartDelete(form).blockingFirst();
        // goods holds ids and counts in pairs, so it must have an even length, and the loop steps
        // through it two at a time.
        for (int i = 0; i < goods.length; i += 2) {
            form = new HashMap<>();
            form.put("goods_id", goods[i]);
            form.put("goods_num", goods[i + 1]);
            api().addCart(form).blockingFirst();
        }
        ViewPager pager = main().findViewById(R.id.viewPager);
        // Page 3 is the cart for this user, who gets five pages.
        pager.setCurrentItem(3);
        View cart = page(pager, 3).getView();
        // One bound row per id and count pair must appear before the tab is used.
        waitUntil(() -> ((RecyclerView) cart.findViewById(R.id.mRecycler)).getChildCount() == goods.length / 2);
        // The tab loads the cart twice (set up, then shown): let both answers land before a tap.
        TestSupport.settle();
        return cart;
    }

    /** The main screen, without the voice-reminder service (its socket is not part of these jobs). */

    static Fragment page(ViewPager pager, int index) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    static View row(View root, int position) {
        RecyclerView list = root.findViewById(R.id.mRecycler);
        // Rows are only bound during layout, so the list is measured and laid out here at a fixed
        // 1080 × 5000 size; a row that falls outside that height would not be bound, and the
        // lookup below would fail.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View child(View root, int position, int id) {
        return row(root, position).findViewById(id);
    }

    private static String total(View cart) {
        return ((TextView) cart.findViewById(R.id.tv_total_price)).getText().toString();
    }

    /** The SkuPopupView the screen shows. */
    private static View popup(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Walks the decor's children from last to first, so the most recently added popup is the
        // one returned when there are several.
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (decor.getChildAt(i) instanceof SkuPopupView) {
                return decor.getChildAt(i);
            }
        }
        throw new AssertionError("no goods popup");
    }

    /** Presses 确定 on the confirm dialog shown last. */
    static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_left));
    }
}
