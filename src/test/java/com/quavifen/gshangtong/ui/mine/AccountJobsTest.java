/*
 * Robolectric tests drive the account actions on the mine tab: logging out for two account types,
 * switching a merchant to another identity, and editing the store profile. Each test logs in
 * through TestSupport, taps views found from the tab's view or the window decor, and polls with
 * waitUntil for server answers. Tests that change server data write it back in a finally block
 * through the ApiServer. The private click helper idles the main looper after each tap, and wheel
 * walks the view tree to reach the picker's wheels.
 */
package com.quavifen.gshangtong.ui.mine;

import static com.quavifen.gshangtong.TestSupport.main;
import static com.quavifen.gshangtong.TestSupport.tab;
import static com.quavifen.gshangtong.TestSupport.loginAs;
import static com.quavifen.gshangtong.TestSupport.next;
import static com.quavifen.gshangtong.TestSupport.tapMine;
import static com.quavifen.gshangtong.TestSupport.texts;
import static com.quavifen.gshangtong.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.quavifen.gshangtong.TestSupport;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.bean.UserInfoEdit;
import com.quavifen.gshangtong.constants.UserComm;
import com.quavifen.gshangtong.http.ApiRetrofit;
import com.quavifen.gshangtong.http.utils.RetrofitUtil;
import com.quavifen.gshangtong.ui.MainActivity;
import com.quavifen.gshangtong.ui.mine.activity.CutUserActivity;
import com.quavifen.gshangtong.ui.mine.activity.UserInfoActivity;
import com.quavifen.gshangtong.ui.user.LoginActivity;
import com.quavifen.gshangtong.ui.user.LoginJobsTest;
import com.quavifen.gshangtong.util.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

/** From the "mine" tab: log out, switch identity, edit the profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Hands cleanup to TestSupport after every test, pass or fail.
     */
    @After
    public void settle() {
        TestSupport.settle();
    }

    @Test
    public void logoutFromTheMineTabClearsTheSavedUserAndOpensLogin() {
        // A provider has five tabs, a merchant four: each layout has its own tab listener.
        for (String mobile : new String[]{"13800000001", "13800000002"}) {
            loginAs(mobile);
            // tapMine opens the mine tab and taps the logout entry; the confirm dialog's left
            // button logs out.
            MainActivity main = tapMine(R.id.back_login);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
            // Idling runs the logout, so the login screen has been started and MainActivity is
            // finishing.
            shadowOf(Looper.getMainLooper()).idle();
            next(main, LoginActivity.class);
            assertTrue(main.isFinishing());
            // Logout must clear both the user held in memory and the saved token.
            assertNull(UserComm.userInfo);
            assertEquals("", SpUtils.getParam("token", ""));
            // The next start finds no user either.
            RuntimeEnvironment.getApplication().onCreate();
            // Re-running Application.onCreate, as on the next start, must not bring the user back.
            assertNull(UserComm.userInfo);
        }
    }

    @Test
    public void switchIdentityRebuildsTheTabs() {
        loginAs("13800000002");
        MainActivity main = main();
        click(tab(main, MineFragment.class).getView(), R.id.tv_change_user);
        CutUserActivity cut = next(main, CutUserActivity.class);
        RecyclerView list = cut.findViewById(R.id.mRecycler);
        // The identity list comes from the server: two rows, the merchant identity first and the
        // ordinary user second.
        waitUntil(() -> list.getChildCount() == 2);
        try {
            assertTrue(texts(list.getChildAt(0)).startsWith("商家"));
            assertTrue(texts(list.getChildAt(1)).startsWith("普通用户"));
            list.getChildAt(1).performClick();
            // Committing the second identity switches the user; the stored typeid becomes 0 and a
            // new MainActivity starts from the switch screen.
            click(cut.getWindow().getDecorView(), R.id.tv_commit);
            waitUntil(() -> UserComm.userInfo.getTypeid() == 0);
            MainActivity rebuilt = next(cut, MainActivity.class);
            // The rebuilt tab bar must have five tabs, read in order with a newline after each
            // label.
            assertEquals("首页\n商家\n商城\n购物车\n我的\n", texts(rebuilt.findViewById(R.id.tab)));
            // The home tab redraws on event 5, which the bus delivers after the new user is stored.
            shadowOf(Looper.getMainLooper()).idle();
            waitUntil(() -> "普通用户".contentEquals(((TextView) rebuilt.findViewById(R.id.tv_fws_sign)).getText()));
        } finally {
            HashMap<String, String> form = new HashMap<>();
            // Switches the account back with a fixed identity id even when an assertion failed.
            form.put("identityid", "1103");
            ApiRetrofit.getInstance().getApiServer().switchidentity(form).blockingFirst();
        }
    }

    @Test
    public void profileSavesPhotoAndRegionButWantsAStoreName() throws Exception {
        loginAs("13800000002");
        MainActivity main = main();
        click(tab(main, MineFragment.class).getView(), R.id.ll_user);
        UserInfoActivity info = next(main, UserInfoActivity.class);
        // The profile loads from the server, so the region label is polled until it reads
        // 广东省/广州市/天河区 before the store name is checked.
        EditText storeName = info.findViewById(R.id.et_store_name);
        TextView region = info.findViewById(R.id.tv_address);
        waitUntil(() -> "广东省/广州市/天河区".contentEquals(region.getText()));
        assertEquals("示例便利店", storeName.getText().toString());
        try {
            // An empty store name blocks saving with 请输入店铺名称.
            storeName.setText("");
            click(info.getWindow().getDecorView(), R.id.btn_confim);
            assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());

            storeName.setText("新便利店");
            click(info.getWindow().getDecorView(), R.id.ll_select_address);
            ViewGroup decor = (ViewGroup) info.getWindow().getDecorView();
            // The region wheels run province, city, district; moving the third wheel (index 2) to
            // item 1 changes only the district, giving 越秀区.
            wheel(decor, 2).setCurrentItem(1);
            click(decor, R.id.tv_submit);
            assertEquals("广东省/广州市/越秀区", region.getText().toString());
            // A new head photo is picked, so the save sends a file along with the fields.
            LoginJobsTest.pickPhoto(info, info.findViewById(R.id.ll_head_icon), LoginJobsTest.image());
            click(decor, R.id.btn_confim);
            waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

            // The saved profile is read back through the API: the new name, district code 440104
            // and a non-empty photo.
            UserInfoEdit saved = ApiRetrofit.getInstance().getApiServer().getUser(new HashMap<>()).blockingFirst().getData();
            assertEquals("新便利店", saved.getStorename());
            assertEquals("440104", saved.getDistrict());
            assertFalse(saved.getPhoto().isEmpty());
        } finally {
            // Writes back the store name and district code 440106 as a multipart form with no
            // photo file, whether or not the test passed.
            HashMap<String, RequestBody> form = new HashMap<>();
            form.put("storename", RetrofitUtil.convertToRequestBody("示例便利店"));
            form.put("district", RetrofitUtil.convertToRequestBody("440106"));
            ApiRetrofit.getInstance().getApiServer().userInfoEditSubmit(form, RetrofitUtil.filesToMultipartBodyParts((java.io.File) null, "photo")).blockingFirst();
        }
    }

    /** The launcher with reminders off: with them on MainActivity binds RemindService, for which Robolectric has no binder. */
    /** Butterknife drops a second click until the main looper has run, so each click is followed by an idle. */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WheelView wheel(View root, int index) {
        // Gathers every WheelView under root depth-first in child order and returns the one at
        // index; it throws if fewer are found.
        List<WheelView> found = new ArrayList<>();
        collect(root, found);
        return found.get(index);
    }

    private static void collect(View v, List<WheelView> out) {
        // A WheelView is treated as a leaf, so its own children are not searched.
        if (v instanceof WheelView) {
            out.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
