/*
 * Robolectric tests that pay an order, let its pay countdown run out, check which buttons each
 * order state shows, and work orders from the my-orders list and the detail screen. newOrder logs
 * in as 13800000004 and places a buy-now order through api(). The tests then either build
 * PayActivity or OrderDetailActivity straight from an ordersn extra, or reach my orders through
 * the 我的 tab. Screen results are checked through visible texts and toasts, and server state
 * through direct api() calls. The login made by loginAs carries over into the screens opened
 * afterwards.
 */
package com.quavifen.gshangtong.ui.g_mall;

import static com.quavifen.gshangtong.TestSupport.PAY_PASSWORD;
import static com.quavifen.gshangtong.TestSupport.loginAs;
import static com.quavifen.gshangtong.TestSupport.next;
import static com.quavifen.gshangtong.TestSupport.texts;
import static com.quavifen.gshangtong.TestSupport.tapMine;
import static com.quavifen.gshangtong.TestSupport.waitUntil;
import static com.quavifen.gshangtong.ui.g_mall.MallJobsTest.api;
import static com.quavifen.gshangtong.ui.g_mall.MallJobsTest.child;
import static com.quavifen.gshangtong.ui.g_mall.MallJobsTest.click;
import static com.quavifen.gshangtong.ui.g_mall.MallJobsTest.confirmDialog;
import static com.quavifen.gshangtong.ui.g_mall.MallJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.gshangtong.TestSupport;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.ui.g_mall.activity.PayActivity;
import com.quavifen.gshangtong.ui.g_mall.activity.PayResultActivity;
import com.quavifen.gshangtong.ui.mine.activity.order.OrderDetailActivity;
import com.quavifen.gshangtong.ui.mine.activity.order.OrderManagerActivity;
import com.quavifen.gshangtong.widget.popup.PayPwdPopupView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;

/** Paying an order and my orders; the actions per order state and the payment countdown. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    @After
    public void settle() {
        TestSupport.settle();
    }

    /** WeChat stays unpaid; a wrong pay password ("-112") keeps the screen for a retry; the right one pays with GTT. */
    @Test
    public void payOrderWithGttAfterWrongPassword() {
        String ordersn = newOrder("301");
        Activity pay = payScreen(ordersn);
        // The amount only appears once the pay screen has loaded the order, so the payment choice
        // is checked after it.
        waitUntil(() -> texts(pay).contains("27.90"));
        CheckBox gtt = pay.findViewById(R.id.cb_gtt);
        // GTT starts checked, and tapping the WeChat row unchecks it, so the two rows act as one
        // choice.
        assertTrue(gtt.isChecked());
        click(pay.findViewById(R.id.ll_wechat));
        assertFalse(gtt.isChecked());
        click(pay.findViewById(R.id.tv_pay_sumbit));
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // WeChat is tapped again and then GTT, so GTT is the chosen method before the second
        // submit.
        click(pay.findViewById(R.id.ll_wechat));
        click(pay.findViewById(R.id.ll_gtt));
        click(pay.findViewById(R.id.tv_pay_sumbit));
        typePayPassword(pay, "111111");
        waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No activity was started and the pay screen is still open, so the user can enter the
        // password again on the same screen.
        assertNull(shadowOf(pay).peekNextStartedActivity());
        assertFalse(pay.isFinishing());

        click(pay.findViewById(R.id.tv_pay_sumbit));
        typePayPassword(pay, PAY_PASSWORD);
        // A successful payment finishes the pay screen, and the PayResultActivity it opened shows
        // the order number.
        waitUntil(pay::isFinishing);
        Activity result = next(pay, PayResultActivity.class);
        waitUntil(() -> texts(result).contains("支付成功"));
        assertTrue(texts(result).contains(ordersn));
    }

    /** Rule: the pay screen counts the order's time down and closes payment at zero. */
    @Test
    public void payCountdownEndsInTimeout() {
        Activity pay = payScreen(newOrder("302"));
        TextView time = pay.findViewById(R.id.tv_time);
        // A fresh order shows 29:5x, so just under 30 minutes are left when the screen opens.
        waitUntil(() -> time.getText().toString().startsWith("支付剩余时间 29:5"));
        // Advancing the main looper clock drives the countdown: after 10 minutes the 29:5x reading
        // becomes 19:5x, and after 20 more it reaches zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertTrue(time.getText().toString().startsWith("支付剩余时间 19:5"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20));
        assertEquals("支付剩余时间 00:00", time.getText().toString());
        // At zero the submit button reads 支付超时 and is disabled.
        TextView submit = pay.findViewById(R.id.tv_pay_sumbit);
        assertEquals("支付超时", submit.getText().toString());
        assertFalse(submit.isEnabled());
    }

    /** Rule: each order state offers its own buttons (seed orders of 13800000002, read only). */
    @Test
    public void orderActionsFollowState() {
        loginAs("13800000002");
        View list = ordersScreen().getWindow().getDecorView();
        // 共2件商品 appearing on the list means the seed orders have loaded.
        waitUntil(() -> texts(list).contains("共2件商品"));
        // Each row gives the state label of list row i, then the buttons that row must show, then
        // the buttons it must not show, both comma-separated. The rows are in list order.
        String[][] expected = {
                {"待付款", "取消订单,去支付", "申请退款,删除订单,确认收货"},
                {"待发货", "申请退款", "取消订单,删除订单,确认收货,去支付"},
                {"待收货", "申请退款,确认收货", "取消订单,删除订单,去支付"},
                {"已完成", "删除订单", "取消订单,申请退款,确认收货,去支付"}};
        for (int i = 0; i < expected.length; i++) {
            String card = texts(row(list, i));
            assertTrue(card, card.contains(expected[i][0]));
            for (String shown : expected[i][1].split(",")) {
                // Both failure messages name the state and the button, for example 待发货 lacks 申请退款.
                assertTrue(expected[i][0] + " lacks " + shown, card.contains(shown));
            }
            for (String hidden : expected[i][2].split(",")) {
                assertFalse(expected[i][0] + " shows " + hidden, card.contains(hidden));
            }
        }
    }

    /** My orders — pay from the list, cancel in the detail, delete, refund a paid order, confirm receipt. */
    @Test
    public void ordersListDetailAndActions() {
        String ordersn = newOrder("303");
        Activity orders = ordersScreen();
        View list = orders.getWindow().getDecorView();
        waitUntil(() -> texts(list).contains("共1件商品"));
        // The fresh order is expected at row 0, since it is this user's only order. Its pay button
        // must start PayActivity carrying the same ordersn.
        click(child(list, 0, R.id.tv_order_pay));
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(ordersn, pay.getStringExtra("ordersn"));

        click(row(list, 0));
        // peek leaves the intent in place for next() and keeps it, so the detail screen's result
        // can be handed back to the list further down.
        Intent open = shadowOf(orders).peekNextStartedActivity();
        Activity detail = next(orders, OrderDetailActivity.class);
        waitUntil(() -> texts(detail).contains(ordersn));
        // The detail counts down in whole minutes, and a just-placed order reads 剩余29分钟.
        assertTrue(texts(detail).contains("剩余29分钟"));
        click(detail.findViewById(R.id.tv_order_cancel));
        confirmDialog();
        waitUntil(detail::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // Robolectric does not pass an activity result back by itself. The cancelled result is
        // delivered by hand, and the test then waits for row 0 to read 已取消.
        shadowOf(orders).receiveResult(open, Activity.RESULT_CANCELED, null);
        waitUntil(() -> texts(row(list, 0)).contains("已取消"));
        click(child(list, 0, R.id.tv_order_del));
        confirmDialog();
        int before = cards(list);
        // The wait needs both the toast and the adapter's data to shrink by exactly one card.
        waitUntil(() -> "订单已删除".equals(ShadowToast.getTextOfLatestToast()) && cards(list) == before - 1);

        // Order 304 is paid directly through the API with the pay password, so the refund runs on
        // a paid order without going through the pay screen.
        HashMap<String, String> form = new HashMap<>();
        form.put("ordersn", newOrder("304"));
        form.put("paytype", "8");
        form.put("paypwd", PAY_PASSWORD);
        api().getShopPay(form).blockingFirst();
        action(form.get("ordersn"), R.id.tv_order_refund, "退款申请已提交");
        // The server's own detail must show 退款中 after the refund request.
        assertEquals("退款中", api().orderDetail(form).blockingFirst().getData().getStatusstr());
        // Receipt is confirmed on an order number fixed in the test, not on one the test places.
        action("20240101000805", R.id.tv_order_receiving, "已确认收货");
    }

    // ------------------------------------------------------------ helpers

    private static int cards(View list) {
        // Counts the adapter's data list rather than laid-out views, so rows outside the screen
        // are counted too.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.mRecycler)).getAdapter()).getData().size();
    }

    /** Logs 13800000004 in (adding an address once) and places a buy-now order for one of these goods. */
    private static String newOrder(String goodsId) {
        loginAs("13800000004");
        HashMap<String, String> form = new HashMap<>();
        // An address is added only when the list is empty, so repeated calls do not add more. The
        // empty map used for the list call is then filled with the address fields.
        if (api().addressList(form).blockingFirst().getData().isEmpty()) {
            form.put("consignee", "区代理");
            form.put("mobile", "13800000004");
            form.put("province", "44");
            form.put("address", "人民路1号");
            api().edit_address(form).blockingFirst();
        }
        // A fresh map keeps the address fields out of the order request.
        form = new HashMap<>();
        form.put("goods_id", goodsId);
        form.put("goods_num", "1");
        form.put("action", "buynow");
        form.put("act", "submitorder");
        return api().submitOrder(form).blockingFirst().getData().getOrdersn();
    }

    private static Activity payScreen(String ordersn) {
        // setup() takes the pay screen through create, start and resume, so it is on screen
        // without any navigation.
        return Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("ordersn", ordersn)).setup().get();
    }

    /** My orders, opened from the 我的 tab on its first tab. */
    private static Activity ordersScreen() {
        // tapMine taps the my-orders entry on the 我的 tab, and next() picks up the
        // OrderManagerActivity it starts.
        return next(tapMine(R.id.ll_my_order), OrderManagerActivity.class);
    }

    /** Opens an order's detail, presses one action, confirms, and waits for the server's message. */
    private static void action(String ordersn, int button, String message) {
        Activity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("ordersn", ordersn)).setup().get();
        // The ordersn on screen shows that the detail has loaded before the button is pressed.
        waitUntil(() -> texts(detail).contains(ordersn));
        click(detail.findViewById(button));
        confirmDialog();
        waitUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        // Every action tested this way finishes the detail screen once the server has answered.
        assertTrue(detail.isFinishing());
    }

    /** Types the digits on the pay-password popup's keyboard, then presses 确定. */
    private static void typePayPassword(Activity activity, String digits) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The pay-password popup is the decor's newest, last child, and the assert checks that
        // this is it.
        View popup = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(popup instanceof PayPwdPopupView);
        RecyclerView keys = popup.findViewById(R.id.rvKeyboard);
        // The keyboard is measured and laid out at a fixed 1080×1000 size so that it creates its
        // key view holders. Without a layout, findViewHolderForAdapterPosition has nothing to
        // return.
        keys.measure(0, 0);
        keys.layout(0, 0, 1080, 1000);
        for (char c : digits.toCharArray()) {
            // Keys 1 to 9 sit at positions 0 to 8 and 0 sits at position 10. For example, '5' taps
            // position 4 and '0' taps position 10.
            click(keys.findViewHolderForAdapterPosition(c == '0' ? 10 : c - '1').itemView);
        }
        click(popup.findViewById(R.id.tv_commit));
    }
}
