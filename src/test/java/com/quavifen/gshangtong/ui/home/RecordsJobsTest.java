/*
 * Robolectric tests of the takings records with their date range, the messages list, the GDS/GTT
 * records with their rules page, and a GTT withdrawal. Each screen is reached by tapping the home
 * tab. Its rows, totals and amounts are compared with what the test reads from the server through
 * api(). The static helpers count adapter rows and drive paging on a screen's mRecycler and
 * mRefreshLayout. loadMore pulls up from the bottom, loadAll repeats that, and refresh pulls down
 * from the top.
 */
package com.quavifen.gshangtong.ui.home;

import static com.quavifen.gshangtong.TestSupport.loginAs;
import static com.quavifen.gshangtong.TestSupport.next;
import static com.quavifen.gshangtong.TestSupport.texts;
import static com.quavifen.gshangtong.TestSupport.waitUntil;
import static com.quavifen.gshangtong.ui.home.TakingsJobsTest.api;
import static com.quavifen.gshangtong.ui.home.TakingsJobsTest.tapHome;
import static com.quavifen.gshangtong.ui.home.TakingsJobsTest.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.gshangtong.TestSupport;
import com.quavifen.gshangtong.App;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.bean.GDSBean;
import com.quavifen.gshangtong.bean.OrderBean;
import com.quavifen.gshangtong.bean.UserInfo;
import com.quavifen.gshangtong.constants.BaseUrl;
import com.quavifen.gshangtong.ui.home.activity.GTTActivity;
import com.quavifen.gshangtong.ui.home.activity.GTTWithdrawalActivity;
import com.quavifen.gshangtong.ui.home.activity.MsgActivity;
import com.quavifen.gshangtong.ui.home.activity.OrderListActivity;
import com.quavifen.gshangtong.ui.web.WebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.HashMap;

/** Takings records by date range, messages, GDS/GTT records and GTT withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class RecordsJobsTest {

    /**
     * Runs TestSupport.settle after every test, including failed ones.
     */
    @After
    public void settle() {
        TestSupport.settle();
    }

    static int rows(Activity screen) {
        // Counts the adapter's items, not the views that are laid out.
        return ((RecyclerView) screen.findViewById(R.id.mRecycler)).getAdapter().getItemCount();
    }

    /** Pulls the list up past its last row, which asks for the next page. */
    static void loadMore(Activity screen) {
        ((RecyclerView) screen.findViewById(R.id.mRecycler)).scrollBy(0, 100000);
        // The list is first scrolled far past its end so it sits at the bottom. A negative pull
        // drags it up.
        pull(screen.findViewById(R.id.mRefreshLayout), -400);
    }

    /** Pulls the list up page by page until it holds all rows. */
    static void loadAll(Activity screen, int all) {
        // Each round waits for the count to grow. The loop ends once the rows reach all, so all
        // must match the server's row count exactly.
        while (rows(screen) < all) {
            int before = rows(screen);
            loadMore(screen);
            waitUntil(() -> rows(screen) > before);
        }
    }

    /** Pulls the list down from its top, which reloads page 1. */
    static void refresh(Activity screen) {
        ((RecyclerView) screen.findViewById(R.id.mRecycler)).scrollBy(0, -100000);
        // The list is scrolled back to the top first, and a positive pull drags it down.
        pull(screen.findViewById(R.id.mRefreshLayout), 400);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Rows and takings total the server holds for the range, page by page as the app asks. */
    static String[] serverRecords(String from, String to) {
        // Follows the app's paging of 10 rows and stops at the first page holding fewer than 10.
        // For example, 23 rows are read as pages of 10, 10 and 3, giving {"23", total}. At exactly
        // 20 rows a third, empty page is also read.
        int count = 0;
        String total = null;
        for (int p = 1; ; p++) {
            HashMap<String, String> form = new HashMap<>();
            form.put("p", "" + p);
            form.put("starttime", from);
            form.put("endtime", to);
            OrderBean page = api().getOrderList(form).blockingFirst().getData();
            // The total comes from each page's order_count and is the value checked against
            // tv_receipt_price.
            total = page.getOrder_count();
            count += page.getOrder_list().size();
            if (page.getOrder_list().size() < 10) {
                return new String[]{"" + count, total};
            }
        }
    }

    @Test
    public void takingsRecordsByDateRangePageToTheEnd() {
        loginAs("13800000002");
        OrderListActivity orders = next(tapHome(R.id.rl_sj_order), OrderListActivity.class);
        // The default range runs from the first of this month to today.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        String today = day.format(c.getTime());
        c.set(Calendar.DAY_OF_MONTH, 1);
        String[] month = serverRecords(day.format(c.getTime()), today);
        // Only the first page shows at first, so the expected row count is capped at 10.
        waitUntil(() -> text(orders, R.id.tv_receipt_price).equals(month[1]) && rows(orders) == Math.min(10, Integer.parseInt(month[0])));
        assertEquals("收款记录", text(orders, R.id.tv_order_title));

        // A range from this day last year: the first page, then the rest when the list is pulled up,
        // and so again after a refresh.
        orders.findViewById(R.id.tv_time_screen).performClick();
        // The picker has a height only once it is laid out, and the tap below needs that height.
        waitUntil(() -> orders.findViewById(R.id.dp_time_selector_start).getHeight() > 0);
        View year = orders.findViewById(R.id.dp_time_selector_start).findViewById(R.id.wv_custom_year);
        // Tapping one fifth of the wheel's height above its centre moves the year wheel one row.
        // The lines below expect that row to be last year.
        TakingsJobsTest.tap(year, year.getHeight() / 2f - year.getHeight() / 5f);
        orders.findViewById(R.id.tv_time_selector_submit).performClick();
        c = Calendar.getInstance();
        c.add(Calendar.YEAR, -1);
        String[] range = serverRecords(day.format(c.getTime()), today);
        assertEquals(day.format(c.getTime()) + " 至 " + today, text(orders, R.id.tv_time));
        // The year-long range must fill a whole first page of 10 rows.
        waitUntil(() -> text(orders, R.id.tv_receipt_price).equals(range[1]) && rows(orders) == 10);
        loadAll(orders, Integer.parseInt(range[0]));
        refresh(orders);
        // A refresh drops back to page 1 before the rest is paged in again.
        waitUntil(() -> rows(orders) == 10);
        loadAll(orders, Integer.parseInt(range[0]));
    }

    @Test
    public void messagesPageToTheEndAgainAfterARefresh() {
        loginAs("13800000002");
        HashMap<String, String> form = new HashMap<>();
        form.put("p", "2");
        // The total assumes page 1 is full at 10 rows and adds the size of page 2.
        int all = 10 + api().msgList(form).blockingFirst().getData().size();
        form.put("p", "1");
        // The first message of page 1 must be on screen, not just the right number of rows.
        String first = api().msgList(form).blockingFirst().getData().get(0).getContent();
        MsgActivity msgs = next(tapHome(R.id.ll_sj_msg1), MsgActivity.class);
        waitUntil(() -> rows(msgs) == 10);
        assertTrue(texts(msgs).contains(first));
        loadMore(msgs);
        waitUntil(() -> rows(msgs) == all);
        refresh(msgs);
        waitUntil(() -> rows(msgs) == 10);
        loadMore(msgs);
        waitUntil(() -> rows(msgs) == all);
    }

    @Test
    public void gdsRecordsAndRulesPage() throws Exception {
        loginAs("13800000002");
        GDSBean gds = api().mygdslog(new HashMap<>()).blockingFirst().getData();
        GTTActivity gtt = next(tapHome(R.id.rl_sj_gtt), GTTActivity.class);
        // The screen's totals and row count must match the mygdslog data read from the API.
        waitUntil(() -> text(gtt, R.id.tv_total_money).equals(gds.getGds_money_all()));
        assertEquals(gds.getShangjia_gds(), text(gtt, R.id.tv_gtt_money));
        assertEquals(gds.getFuwushang_gds(), text(gtt, R.id.tv_gtt_balance));
        assertEquals(gds.getList().size(), rows(gtt));

        gtt.findViewById(R.id.tv_shuoming).performClick();
        Intent rules = shadowOf(gtt).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), rules.getComponent().getClassName());
        String url = rules.getStringExtra("url");
        // The rules URL is gtt_info_url followed by the login token and .html. It is then fetched
        // over the network and must mention GTT.
        assertEquals(BaseUrl.gtt_info_url + App.getInstance().getToken() + ".html", url);
        assertTrue(new String(new URL(url).openStream().readAllBytes(), "UTF-8").contains("GTT"));
    }

    @Test
    public void gttWithdrawalCapsTheAmountAtTheBalanceAndSends() {
        // The UserInfo returned by loginAs gives the GTT balance before the withdrawal.
        UserInfo user = loginAs("13800000004");
        GTTActivity gtt = next(tapHome(R.id.rl_qydl_gtt), GTTActivity.class);
        gtt.findViewById(R.id.tv_withdraw).performClick();
        // The withdrawal screen opens only after the tap has been handled, so the test waits for
        // the started intent.
        waitUntil(() -> shadowOf(gtt).peekNextStartedActivity() != null);
        GTTWithdrawalActivity screen = next(gtt, GTTWithdrawalActivity.class);
        assertEquals("最多可提现GTT：" + user.getGtt_rmb(), text(screen, R.id.tv_total));
        TextView amount = screen.findViewById(R.id.et_num);
        amount.setText("99999999");
        // An amount above the balance is cut back to the balance in the field itself.
        assertEquals(user.getGtt_rmb(), amount.getText().toString());
        screen.findViewById(R.id.btn_confim).performClick();
        assertEquals("请输入账户", ShadowToast.getTextOfLatestToast());

        amount.setText("5");
        // The main looper clock is moved on by a second before the test waits for 5 to show as
        // 5.00元.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> text(screen, R.id.tv_tongji).equals("5.00元"));
        ((TextView) screen.findViewById(R.id.et_id)).setText("gtt-wallet-0004");
        screen.findViewById(R.id.btn_confim).performClick();
        waitUntil(screen::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        String after = api().getUserInfo(new HashMap<>()).blockingFirst().getData().getGtt_rmb();
        // The server balance must drop by exactly the 5 withdrawn, within 0.001 for double
        // rounding.
        assertEquals(Double.parseDouble(user.getGtt_rmb()) - 5, Double.parseDouble(after), 0.001);
    }
}
