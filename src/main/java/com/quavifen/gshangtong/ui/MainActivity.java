/*
 * Runs the main screen: a bottom tab bar over a pager of fragments, with four or five tabs chosen
 * by the logged-in user's type. bindView sends a user with no cached info to login. Otherwise it
 * creates the speech synthesizer, binds RemindService when remindType is "1", registers the push
 * client id, builds the tabs and fetches user info through MainPresenter. Bus events arriving in
 * eventBus switch tabs, refetch user info or re-register push. Strings from RemindService pass
 * through handler into the msgData queue, which a ring sound or synthesized speech drains one
 * entry at a time.
 */
package com.quavifen.gshangtong.ui;

import android.app.Activity;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.quavifen.gshangtong.App;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.RemindBean;
import com.quavifen.gshangtong.constants.BaseUrl;
import com.quavifen.gshangtong.constants.RefreshEvent;
import com.quavifen.gshangtong.constants.UserComm;
import com.quavifen.gshangtong.http.ApiRetrofit;
import com.quavifen.gshangtong.http.web_socket.RemindService;
import com.quavifen.gshangtong.ui.business.BusinessFragment;
import com.quavifen.gshangtong.ui.cart.CartFragment;
import com.quavifen.gshangtong.ui.g_mall.GMallFragment;
import com.quavifen.gshangtong.ui.home.HomeFragment;
import com.quavifen.gshangtong.ui.mine.MineFragment;
import com.quavifen.gshangtong.ui.user.LoginActivity;
import com.quavifen.gshangtong.util.AppUpdateManager;
import com.quavifen.gshangtong.util.LogUtils;
import com.quavifen.gshangtong.util.SpUtils;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.Utils;
import com.quavifen.gshangtong.util.json.GsonUtil;
import com.quavifen.gshangtong.util.rxbus.RxBus;
import com.quavifen.gshangtong.util.rxbus.Subscribe;
import com.quavifen.gshangtong.util.rxbus.ThreadMode;
import com.quavifen.gshangtong.widget.NoTouchViewPager;
import com.quavifen.gshangtong.widget.SpecialTab;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.igexin.sdk.PushManager;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

/**
 * 项目主页
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Filled in by MainActivity_ViewBinding from R.id.viewPager; fragment1 and fragment2 attach
     * the pager adapter and the tab controller to it.
     */
    @BindView(R.id.viewPager)
    NoTouchViewPager viewPager;
    @BindView(R.id.tab)
    PageNavigationView tab;
    /**
     * Rebuilt by each fragment1 or fragment2 call. eventBus cases 1, 4, 10 and 11 select tabs on
     * it by index, and it stays null when bindView leaves early for login.
     */
    private NavigationController navigationController;
    /**
     * Replaced with fresh fragment instances by each layout build and handed to pagerAdapter,
     * which reads pages from it by index.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Time in milliseconds of the back press that last showed the exit toast; starting at 0 makes
     * the first press always show the toast.
     */
    long startTime = 0;
    /**
     * Created on the first layout build and reused afterwards, so a later build only swaps its
     * data.
     */
    MyViewPagerAdapter pagerAdapter;
    /**
     * Static handle to the live instance, assigned at the start of bindView and cleared in
     * onDestroy.
     */
    public static MainActivity mainActivity;
    JobScheduler jobScheduler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 忽略 RxJava 未处理的异常
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(RefreshEvent refreshEvent) {
        super.eventBus(refreshEvent);
        Bundle bundle = new Bundle();
        switch (refreshEvent.what) {
            case 1:
                // Code 1 returns to the first tab, which is home in both layouts.
                navigationController.setSelect(0);
                break;
            case 3:
                //获取用户信息
                mPresenter.getUserInfo();
                break;
            case 4:
                // Code 4 re-broadcasts codes 5 and 6 to other subscribers before jumping to the
                // home tab.
                RxBus.getDefault().post(new RefreshEvent<>(5, null));
                RxBus.getDefault().post(new RefreshEvent<>(6, null));
                navigationController.setSelect(0);
                break;
            case 7:
                // SpUtils returns "" for a missing key, so the push SDK is started only when
                // remindType was stored as "1".
                if (((String) SpUtils.getParam("remindType", "")).equals("1")) {
                    PushManager.getInstance().initialize(App.getInstance());
                }
                break;
            case 8:
                //更新个推id
                String clientid = PushManager.getInstance().getClientid(MainActivity.this);
                // An empty client id is taken to mean the push SDK is not initialized yet, so it
                // is initialized instead and no binding is sent on this pass.
                if (!TextUtils.isEmpty(clientid)) {
                    mPresenter.bindAlias(clientid);
                } else {
                    PushManager.getInstance().initialize(App.getInstance());
                }
                break;
            case 10:
                // Types 2 and 3 get the four-tab layout from fragment1 (cart at 2); every other
                // type gets the five-tab layout from fragment2 (cart at 3).
                if (UserComm.userInfo.getTypeid() == 2 || UserComm.userInfo.getTypeid() == 3) {
                    navigationController.setSelect(2);
                } else {
                    navigationController.setSelect(3);
                }
                break;
            case 11:
                // Code 11 selects the mall tab, which sits at index 1 in the four-tab layout and
                // index 2 in the five-tab one.
                if (UserComm.userInfo.getTypeid() == 2 || UserComm.userInfo.getTypeid() == 3) {
                    navigationController.setSelect(1);
                } else {
                    navigationController.setSelect(2);
                }
                break;
        }

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }



    /**
     * Does nothing below API 23 or when the app is already exempt. Otherwise it opens the system
     * prompt asking the user to exempt this package, named by a package: URI, from battery
     * optimization.
     */
    public static void addWhite(Activity mContext) {
        PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        boolean hasIgnored = false;
        if (Build.VERSION.SDK_INT >= 23) {
            hasIgnored = pm.isIgnoringBatteryOptimizations(mContext.getPackageName());
            if (!hasIgnored) {
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                // 此种需要申明权限
                mContext.startActivity(intent);
            }

        }
    }

    @Override
    protected void bindView() {
        // Set before the login check, so even an instance that immediately redirects to login is
        // published until its onDestroy.
        mainActivity = this;
        hideTitle();
        mImmersionBar.reset();
        mImmersionBar.statusBarDarkFont(false);//设置黑色字体 false为白色
        mImmersionBar.init();
        // Without cached user info the token is cleared and login opens. Returning here skips the
        // synthesizer, service binding and tabs, which onDestroy copes with through its null
        // checks.
        if (UserComm.userInfo == null) {
            SpUtils.setParam("token", "");
            startActivity(LoginActivity.class);
            finish();
            return;
        }
        //初始化讯飞语音合成
        mTts = SpeechSynthesizer.createSynthesizer(MainActivity.this, mTtsInitListener);


        // On first run remindType defaults to "1", so the remind service is bound unless another
        // value was stored before.
        if (TextUtils.isEmpty((String) SpUtils.getParam("remindType", ""))) {
            SpUtils.setParam("remindType", "1");
        }
        if (((String) SpUtils.getParam("remindType", "")).equals("1")) {
            startServiceRemind();
        }
        // Same client id handling as event 8: bind it on the server when known, otherwise start
        // the push SDK.
        String clientid = PushManager.getInstance().getClientid(MainActivity.this);
        if (!TextUtils.isEmpty(clientid)) {
            mPresenter.bindAlias(clientid);
        } else {
            PushManager.getInstance().initialize(App.getInstance());
        }


        // User types 2 and 3 get the four-tab layout and any other type gets five tabs; the tab
        // indexes used in eventBus depend on this choice.
        if (UserComm.userInfo.getTypeid() == 2 || UserComm.userInfo.getTypeid() == 3) {
            fragment1();
        } else {
            fragment2();
        }
        // The presenter stores the fresh user info and then calls the empty onSuccess here.
        mPresenter.getUserInfo();
        //版本更新
        new AppUpdateManager(MainActivity.this, BaseUrl.version_update, false, 0).checkUpdate();
    }

    /**
     * Builds the four-tab layout (home, mall, cart, mine). An existing adapter is reused, and
     * setData resets its page count.
     */
    public void fragment1() {
        fragments = getFragments1();
        //创建底部navigation
        navigationController = tab.custom()
                .addItem(newItem(R.drawable.home1, R.drawable.home11, "首页", "首页"))
                .addItem(newItem(R.drawable.home4, R.drawable.home44, "商城", "商城"))
                .addItem(newItem(R.drawable.home5, R.drawable.home55, "购物车", "购物车"))
                .addItem(newItem(R.drawable.home3, R.drawable.home33, "我的", "我的")).build();

        //设置ViewPager
        if (pagerAdapter == null) {
            pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragments.size(), fragments);
            viewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.setData(fragments.size(), fragments);
        }

        // A limit of size - 1 keeps every page alive so tabs keep their state; with 4 pages the
        // limit is 3.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        // Links pager and tab bar so a tap changes the page and the selected index reaches the
        // listener below.
        navigationController.setupWithViewPager(viewPager);
        navigationController.addSimpleTabItemSelectedListener(new SimpleTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                Bundle bundle = new Bundle();
                if (UserComm.userInfo.getTypeid() != 2 || UserComm.userInfo.getTypeid() != 3) {
                    // In this layout home is index 0 and mine is index 3. Those tabs get white
                    // status bar text and refetch user info, while mall and cart get dark text.
                    if (index == 0 || index == 3) {
                        mImmersionBar.reset();
                        mImmersionBar.statusBarDarkFont(false);//设置黑色字体 false为白色
                        mImmersionBar.init();
                        mPresenter.getUserInfo();
                    } else {
                        mImmersionBar.reset();
                        mImmersionBar.statusBarDarkFont(true);//设置黑色字体
                        mImmersionBar.init();
                    }
                }
            }

        });
    }


    /**
     * Builds the five-tab layout (home, business, mall, cart, mine), with the same adapter reuse
     * as fragment1.
     */
    public void fragment2() {
        fragments = getFragments2();
        //创建底部navigation
        navigationController = tab.custom()
                .addItem(newItem(R.drawable.home1, R.drawable.home11, "首页", "首页"))
                .addItem(newItem(R.drawable.home2, R.drawable.home22, "商家", "商家"))
                .addItem(newItem(R.drawable.home4, R.drawable.home44, "商城", "商城"))
                .addItem(newItem(R.drawable.home5, R.drawable.home55, "购物车", "购物车"))
                .addItem(newItem(R.drawable.home3, R.drawable.home33, "我的", "我的")).build();

        //设置ViewPager
        if (pagerAdapter == null) {
            pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragments.size(), fragments);
            viewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.setData(fragments.size(), fragments);
        }

        // With 5 pages the limit is 4, so no page is destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        navigationController.setupWithViewPager(viewPager);
        navigationController.addSimpleTabItemSelectedListener(new SimpleTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                Bundle bundle = new Bundle();
                if (UserComm.userInfo.getTypeid() != 2 || UserComm.userInfo.getTypeid() != 3) {
                    // Here home is index 0 and mine is index 4; business, mall and cart at indexes
                    // 1 to 3 get dark status bar text.
                    if (index == 0 || index == 4) {
                        mImmersionBar.reset();
                        mImmersionBar.statusBarDarkFont(false);//设置黑色字体 false为白色
                        mImmersionBar.init();
                        mPresenter.getUserInfo();
                    } else {
                        mImmersionBar.reset();
                        mImmersionBar.statusBarDarkFont(true);//设置黑色字体
                        mImmersionBar.init();
                    }
                }
            }

        });
    }


    /**
     * Serves pages from a list whose count is held separately in size. getCount reports size, so
     * size must not exceed the list length or getItem throws IndexOutOfBoundsException.
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {
        private int size;
        List<Fragment> fragments;

        public MyViewPagerAdapter(FragmentManager fm, int size, List<Fragment> fragments) {
            super(fm);
            this.size = size;
            this.fragments = fragments;
        }

        /**
         * Swaps count and list together and notifies the pager so it queries getCount again;
         * callers pass fragments.size() to keep the two in step.
         */
        public void setData(int size, List<Fragment> fragments) {
            this.size = size;
            this.fragments = fragments;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return size;
        }
    }

    /**
     * Order must match the tab items in fragment1, since tab index i shows page i: home, mall,
     * cart, mine.
     */
    private ArrayList<Fragment> getFragments1() {
        ArrayList<Fragment> fList = new ArrayList();
        fList.add(HomeFragment.newInstance());
        fList.add(GMallFragment.newInstance());
        fList.add(CartFragment.newInstance());
        fList.add(MineFragment.newInstance());
        return fList;
    }

    /**
     * Order must match fragment2's tab items: home, business, mall, cart, mine.
     */
    private ArrayList<Fragment> getFragments2() {
        ArrayList<Fragment> fList = new ArrayList<>();
        fList.add(HomeFragment.newInstance());
        fList.add(BusinessFragment.newInstance());
        fList.add(GMallFragment.newInstance());
        fList.add(CartFragment.newInstance());
        fList.add(MineFragment.newInstance());
        return fList;
    }

    /**
     * 创建Tab
     *
     * @param drawable
     * @param checkedDrawable
     * @param text
     * @param tag
     * @return
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable,
                                String text, String tag) {
        SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(drawable, checkedDrawable, text, tag);
        mainTab.setTextDefaultColor(0xff666666);
        mainTab.setTextCheckedColor(0xff1E53D7);
        return mainTab;
    }

    @Override
    protected void createPresenter() {
        // Connects the presenter to this view so its callbacks such as onSuccess reach the
        // activity.
        mPresenter.setView(this);
    }

    @Override
    public boolean isCanSwipeBack() {
        return false;
    }

    //双击退出程序
    @Override
    public void onBackPressedSupport() {
        // Two presses within 2000 ms exit. A press at 10000 after startTime 0 gives 10000 and
        // shows the toast; a press at 11500 gives 1500 and calls Utils.appExit, while one at 12500
        // would show the toast again.
        long tempTime = System.currentTimeMillis();
        long intervalTime = tempTime - startTime;
        if (intervalTime >= 2000) {
            ToastUtil.showShort("再按一次退出程序");
            startTime = tempTime;
        } else {
            Utils.appExit(MainActivity.this, true);
        }
    }

    /**
     * MainPresenter calls these after its requests; this screen takes no action on any of them.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void toServiceSuccess() {

    }

    @Override
    public void outServiceFail() {

    }

    @Override
    public void toServiceFail(String s) {

    }


    /**
     * Set when the remind service connects; unbindService1 calls its onDestroy before unbinding.
     */
    RemindService myService = null;
    /**
     * Built with the no-argument constructor, so it handles messages on the thread that created
     * the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message's obj is the service's string, kept in the data field. Text containing
            // message is parsed, and other text matters only when it equals pong.
            data = msg.obj.toString();
            if (!TextUtils.isEmpty(data) && data.contains("message")) {

                RemindBean json = GsonUtil.getInstance().jsonToObj(data, RemindBean.class);
                // Each message text is queued in msgData. An ok entry starts the ring. Other text
                // is spoken at once only when the synthesizer is idle; otherwise it waits for
                // onCompleted to reach it.
                if (json != null && !TextUtils.isEmpty(json.getMessage())) {
                    msgData.add(json.getMessage());
                    if (json.getMessage().equals("ok")) {
                        pos = 0;
                        startRing();
                    } else {
                        if (mTts != null) {
                            if (!mTts.isSpeaking()) {
                                pos = 0;
                                startVoice(pos);
                            }
                        }
                    }

                }
            } else {
                // A pong reply drops the current binding and binds the service anew through a new
                // connection.
                if (data.equals("pong")) {
                    unbindService1();
                    startServiceRemind();
                }
            }
        }
    };

    /**
     * Each call creates a new connection and overwrites mServiceConnection. BIND_AUTO_CREATE
     * starts the service if it is not running, and the binding lasts until unbindService1.
     */
    public void startServiceRemind() {
        mServiceConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The binder is cast to RemindService.MyBinder, so the service must return that
                // type from onBind.
                myService = ((RemindService.MyBinder) service).getMyService();
                LogUtils.logd("author name is: " + myService.getAuthorName());
                if (myService != null) {
                    // Each JSON string is wrapped in a Message and sent to handler, so processing
                    // happens on handler's thread whatever thread the service calls from.
                    myService.setCallBack(new RemindService.CallBack() {
                        @Override
                        public void requestMsg(String json) {
                            Message message = new Message();
                            message.obj = json;
                            handler.sendMessage(message);
                        }

                    });
                }

            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }

        };
        Intent intent = new Intent(this, RemindService.class);
        bindService(intent, mServiceConnection, BIND_AUTO_CREATE);
    }

    /**
     * At most one ring player exists: startRing releases any previous one, and it is nulled after
     * release.
     */
    private MediaPlayer mRingPlayer;
    String data;
    /**
     * Shared queue of spoken texts and ok markers. handler appends to it, startRing and its
     * completion listener remove ok entries, and the speech listener removes spoken text.
     */
    List<String> msgData = new ArrayList<>();
    /**
     * Index of the text being spoken; handler sets it to 0 before each new start, so speech reads
     * the queue from its front.
     */
    int pos;

    /**
     * Each play removes one queued "ok" entry, and the ring repeats on completion while such
     * entries remain.
     * Once the queue is empty, the player is released and cleared.
     */
    private void startRing() {
        // List.remove(Object) drops only the first ok. With two queued, the ring plays twice:
        // start takes one, the first completion takes the second and replays, and the next
        // completion releases the player.
        stopRing();
        mRingPlayer = MediaPlayer.create(this, R.raw.ring);
        msgData.remove("ok");
        mRingPlayer.start();

        mRingPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                if (!mRingPlayer.isPlaying()) {

                    if (msgData.contains("ok")) {
                        msgData.remove("ok");
                        mRingPlayer.start();
                    } else {
                        mRingPlayer.stop();
                        mRingPlayer.release();
                        mRingPlayer = null;
                    }

                }
            }
        });
    }

    /**
     * Stops and releases the player, then nulls it so a second call does nothing.
     */
    private void stopRing() {
        if (mRingPlayer != null) {
            mRingPlayer.stop();
            mRingPlayer.release();
            mRingPlayer = null;
        }
    }

    /*****
     * 讯飞语音合成
     ***/
    private SpeechSynthesizer mTts;
    // 语音合成初始化监听
    private InitListener mTtsInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            // A nonzero code is logged as an init failure; nothing else reacts, and startVoice
            // still uses the returned instance.
            Log.d("TAG", "InitListener init() code = " + code);
            if (code != 0) {
                Log.d("TAG", "初始化失败,错误码：" + code);
            }
        }
    };
    // 语音合成回调监听
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        // 缓冲进度回调
        // percent为缓冲进度0~100，beginPos为缓冲音频在文本中开始位置，endPos表示缓冲音频在文本中结束位置，info为附加信息。
        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        }

        // 开始播放
        @Override
        public void onSpeakBegin() {
        }

        // 暂停播放
        @Override
        public void onSpeakPaused() {
        }

        // 恢复播放回调接口
        @Override
        public void onSpeakResumed() {
        }

        // 会话播放进度回调
        // percent为播放进度0~100,beginPos为播放音频在文本中开始位置，endPos表示播放音频在文本中结束位置.
        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        // 会话结束回调接口，没有错误时，error为null
        @Override
        public void onCompleted(SpeechError error) {
            LogUtils.logd("onCompleted()");
            // On success the spoken entry at pos is removed and the next one, now at the same
            // index, is spoken. With ["A","B"] and pos 0, A is removed, leaving ["B"], and B is
            // spoken. An error stops the loop and leaves the entry queued.
            if (error == null) {

                if (!Utils.isNullOrEmpty(msgData)) {
                    msgData.remove(pos);
                }
                if (!Utils.isNullOrEmpty(msgData)) {
                    startVoice(pos);
                }
            }
        }

        // 扩展用接口
        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    public void startVoice(int pos) {
        // Voice, speed, pitch, volume and stream are set again before each utterance, and an empty
        // queue skips speaking; msgData.get(pos) needs pos inside the list.
        if (mTts != null) {
            mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
            mTts.setParameter(SpeechConstant.SPEED, "20");
            mTts.setParameter(SpeechConstant.PITCH, "50");
            mTts.setParameter(SpeechConstant.VOLUME, "100");
            mTts.setParameter(SpeechConstant.STREAM_TYPE, "3");
            if (!Utils.isNullOrEmpty(msgData)) {
                mTts.startSpeaking(msgData.get(pos), mTtsListener);
            }

        }

    }

    /**
     * Null until startServiceRemind first runs; unbindService1 treats null as never bound.
     */
    ServiceConnection mServiceConnection;

    /**
     * Returns early when no service was ever bound; the service itself is shut down only once it
     * has connected.
     */
    public void unbindService1() {
        if (mServiceConnection == null) {
            return;
        }
        if (myService != null) myService.onDestroy();
        unbindService(mServiceConnection);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears ApiRetrofit's apiRetrofit field, then releases the service binding, the speech
        // engine and the ring player.
        ApiRetrofit.getInstance().apiRetrofit = null;
        unbindService1();
        if (mTts != null) {
            mTts.stopSpeaking();
            // 退出时释放连接
            mTts.destroy();
        }
        stopRing();
        // Cleared only when it still points here, so a newer MainActivity that already assigned
        // itself in bindView keeps its reference.
        if (mainActivity == this) {
            mainActivity = null;
        }
    }
}
