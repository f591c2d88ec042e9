/*
 * Runs the 我的 tab's tools end to end under Robolectric: team paging, performance ranking by
 * location and by a picked region, speaker bind and unbind, cache clearing and the reminder
 * switch. Each test logs in through TestSupport and opens a screen, either from the main
 * activity's mine tab or directly. It then clicks, scrolls or sends touch events and polls with
 * waitUntil until asynchronous answers appear in view text, preferences or push SDK state. The
 * private helpers read the mine tab's view, pick a TeamFragment list by its "type" argument, and
 * tap picker wheels by position. TestSupport.settle runs after every test.
 */
package com.quavifen.gshangtong.ui.mine;

import static com.quavifen.gshangtong.TestSupport.main;
import static com.quavifen.gshangtong.TestSupport.tab;
import static com.quavifen.gshangtong.TestSupport.clickText;
import static com.quavifen.gshangtong.TestSupport.loginAs;
import static com.quavifen.gshangtong.TestSupport.next;
import static com.quavifen.gshangtong.TestSupport.texts;
import static com.quavifen.gshangtong.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.contrarywind.view.WheelView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.igexin.sdk.PushManager;
import com.quavifen.gshangtong.TestSupport;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.http.web_socket.PayResultService;
import com.quavifen.gshangtong.ui.MainActivity;
import com.quavifen.gshangtong.ui.home.activity.ScannerActivity;
import com.quavifen.gshangtong.ui.home.activity.SuccessActivity;
import com.quavifen.gshangtong.ui.mine.activity.Team.TeamFragment;
import com.quavifen.gshangtong.ui.mine.activity.Team.TeamManrActivity;
import com.quavifen.gshangtong.ui.mine.activity.YejiActivity;
import com.quavifen.gshangtong.util.SpUtils;
import com.quavifen.gshangtong.widget.MineItemView;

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

/** Team, performance ranking, speaker bind/unbind, cache and reminder switch. */
@RunWith(RobolectricTestRunner.class)
public class MineToolsJobsTest {

    @After
    public void settle() {
        TestSupport.settle();
    }

    /** 我的团队 pages the ordinary members to the end (12 = 10 + 2), then shows the merchants tab. */
    @Test
    public void teamPagesToTheEndAndSwitchesTabs() {
        loginAs("13800000001");
        View mine = mineTab(main());
        mine.findViewById(R.id.ll_team).performClick();
        TeamManrActivity team = next((Activity) mine.getContext(), TeamManrActivity.class);
        RecyclerView users = teamList(team, 0);
        // The trailing newline makes this match member 1 alone, not the shared prefix of members
        // 10 to 12.
        waitUntil(() -> texts(users).contains("成员102-0-1\n"));
        assertFalse(texts(users).contains("成员102-0-11"));
        // Scrolling far past the end asks for the next page; the count check below expects 10 + 2
        // = 12 rows.
        users.scrollBy(0, 100000);
        waitUntil(() -> users.getAdapter().getItemCount() == 12);
        // A second scroll brings the newly added last row on screen so its text can be read.
        users.scrollBy(0, 100000);
        waitUntil(() -> texts(users).contains("成员102-0-12"));
        // A third scroll at the true end must not fetch again or repeat rows, so the count stays
        // at 12 once the looper has run.
        users.scrollBy(0, 100000);
        waitUntil(() -> true);
        assertEquals(12, users.getAdapter().getItemCount());

        clickText(team, "商家");
        // Type 2 is the merchants tab; only members of that type may show in its list.
        RecyclerView merchants = teamList(team, 2);
        waitUntil(() -> merchants.isShown() && texts(merchants).contains("成员102-2-3"));
        assertFalse(texts(merchants).contains("成员102-0"));
    }

    /** The ranking loads for the located area, then for a region picked on the wheels. */
    @Test
    public void rankingByLocationThenByPickedRegion() {
        loginAs("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        // The ranking screen reads the location, so both permissions are granted before it starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.13);
        here.setLongitude(113.26);
        here.setTime(System.currentTimeMillis());
        // The simulated fix is what YejiActivity picks up as the located area.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        YejiActivity yeji = Robolectric.buildActivity(YejiActivity.class).setup().get();
        TextView rank = yeji.findViewById(R.id.wode_paiming);
        // The list and the user's own row come in separate answers.
        waitUntil(() -> texts(yeji).contains("钱代理") && texts(yeji).contains("陈五") && rank.length() > 0);
        // Once the user's own row has arrived, the rank field shows 3.
        assertEquals("3", rank.getText().toString());

        yeji.findViewById(R.id.ll_region).performClick();
        // tapRows derives its touch point from the wheel's height, so the picker must be laid out
        // first.
        waitUntil(() -> yeji.findViewById(R.id.options1) != null && yeji.findViewById(R.id.options1).getHeight() > 0);
        // Each tap turns the wheel to the tapped row, so 2 rows and then 1 more leave the choice 3
        // rows below where it started.
        tapRows(yeji.findViewById(R.id.options1), 2);
        tapRows(yeji.findViewById(R.id.options1), 1); // 广东省
        // Lets the second wheel refill for the new province before it is tapped.
        waitUntil(() -> true);
        tapRows(yeji.findViewById(R.id.options2), 1); // 深圳市
        yeji.findViewById(R.id.tv_submit).performClick();
        // For the picked region the old list is replaced, and the user's own rank becomes "-".
        waitUntil(() -> texts(yeji).contains("郑三") && !texts(yeji).contains("钱代理") && "-".contentEquals(rank.getText()));
        assertEquals("广东省/深圳市", ((TextView) yeji.findViewById(R.id.tv_region)).getText().toString());
    }

    /** Bind asks for the camera, opens the scanner on the first grant, binds the code; then unbind. */
    @Test
    public void speakerBindsOnFirstCameraGrantThenUnbinds() {
        loginAs("13800000002");
        MainActivity main = main();
        View mine = mineTab(main);
        // This merchant account starts with no speaker bound.
        assertTrue(texts(mine).contains("未绑定"));
        mine.findViewById(R.id.ll_bind_box).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();

        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, asked[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // The test delivers the permission result itself, reusing the request code the activity
        // recorded, as if the user granted it.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Registers a running PayResultService so that binding to that component inside the test
        // gets this service's binder.
        PayResultService pay = Robolectric.setupService(PayResultService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PayResultService.class), pay.onBind(null));
        ScannerActivity scanner = next(main, ScannerActivity.class);
        // The extra is read with default 0, so a missing "type" fails the check instead of
        // passing.
        assertEquals(2, scanner.getIntent().getIntExtra("type", 0));

        // Hands the scanner a decoded QR result directly, as the camera would.
        scanner.handDecode(new Result("https://box.example/bind?SN20240001", null, null, BarcodeFormat.QR_CODE));
        // Confirms the bind dialog; the scanner then finishes and opens the success page.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        waitUntil(scanner::isFinishing);
        assertTrue(texts(next(scanner, SuccessActivity.class)).contains("您的设备绑定成功"));
        waitUntil(() -> texts(mine).contains("已绑定"));

        waitUntil(() -> true); // ButterKnife takes the next click once the main looper ran
        mine.findViewById(R.id.ll_bind_box).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        waitUntil(() -> texts(mine).contains("未绑定"));
        // Unbinding both flips the label back and toasts its result.
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // The service was set up by hand, so the test destroys it by hand.
        pay.onDestroy();
    }

    /** Clearing the cache empties it; the reminder switch stores remindType and starts push when on. */
    @Test
    public void clearCacheAndRemindSwitch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A 20 KiB file makes the cache size non-zero, so the label must read as a whole or
        // decimal K count that does not start with 0.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "junk.bin"))) {
            out.write(new byte[20 * 1024]);
        }
        loginAs("13800000001");
        View mine = mineTab(main());
        MineItemView cache = mine.findViewById(R.id.miv_cache);
        assertTrue(cache.getText().matches("[1-9][0-9.]*K"));
        mine.findViewById(R.id.ll_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        // After the confirm dialog the label reads "0K" and the file is gone.
        assertEquals("0K", cache.getText());
        assertFalse(new File(app.getCacheDir(), "junk.bin").exists());

        View remind = mine.findViewById(R.id.sh_remind);
        // Empties the push SDK's preferences so that getClientid starts at null, as asserted next.
        app.getSharedPreferences("getui_stand_in", Context.MODE_PRIVATE).edit().clear().commit();
        assertNull(PushManager.getInstance().getClientid(app));
        // Switching on stores remindType "1" and starts push, which then reports a client id;
        // switching off stores "2".
        remind.performClick();
        waitUntil(() -> PushManager.getInstance().getClientid(app) != null);
        assertEquals("1", SpUtils.getParam("remindType", ""));
        remind.performClick();
        assertEquals("2", SpUtils.getParam("remindType", ""));
    }

    private static View mineTab(MainActivity main) {
        // Lets pending main-thread work run once before the tab's view is read.
        waitUntil(() -> true);
        return tab(main, MineFragment.class).getView();
    }

    /**
     * Each tab of TeamManrActivity is a TeamFragment whose "type" argument tells them apart, 0 for
     * members and 2 for merchants here. Throws AssertionError when no fragment has that type.
     */
    private static RecyclerView teamList(TeamManrActivity team, int type) {
        for (Fragment f : team.getSupportFragmentManager().getFragments()) {
            if (f instanceof TeamFragment && f.getArguments().getInt("type") == type) {
                return f.getView().findViewById(R.id.mRecycler);
            }
        }
        throw new AssertionError("no team tab " + type);
    }

    /** Taps a wheel the given number of rows below its middle row, which moves the choice there. */
    private static void tapRows(View wheel, int rows) {
        assertNotNull(wheel);
        // Assumes five visible rows: a 500-pixel wheel gives 100-pixel rows, so rows = 1 puts the
        // touch at 250 + 100 = 350.
        float rowHeight = ((WheelView) wheel).getHeight() / 5f;
        float y = wheel.getHeight() / 2f + rows * rowHeight;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart read as a tap, not a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
    }
}
