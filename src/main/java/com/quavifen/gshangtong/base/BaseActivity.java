/*
 * Gives every screen a shared frame: the base layout's title bar above a content area that holds
 * the subclass layout, a dark-font status bar, one reusable loading dialog, and start helpers that
 * add extras only when a bundle is given. The presenter comes from newPresenter, which reads the
 * subclass's generic type by reflection; BaseFragment uses the same helper. Back presses from the
 * key and from the title bar both end in onBackPressedSupport. onDestroy undoes the bus
 * registration, the loading dialog and the presenter, in that order.
 */
package com.quavifen.gshangtong.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.constants.RefreshEvent;
import com.quavifen.gshangtong.util.rxbus.RxBus;
import com.quavifen.gshangtong.util.rxbus.Subscribe;
import com.quavifen.gshangtong.util.rxbus.ThreadMode;
import com.quavifen.gshangtong.widget.TitleBar;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;

/**
 * Base of every screen. onCreate runs: the screen's layout under the base title bar, ButterKnife
 * bind, mPresenter built from the type argument (null for raw subclasses), createPresenter(),
 * getBundleExtras(extras) only when there are extras, bindView(). The screen is registered on
 * RxBus for eventBus(RefreshEvent) until it is destroyed.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    /**
     * Null when the subclass is raw or when its type argument is not a plain class, so subclasses
     * must check it before use.
     */
    protected P mPresenter;
    protected Context mContext;
    protected ImmersionBar mImmersionBar;
    private TitleBar mTitleBar;
    /**
     * Created on the first showMiddleLoading and reused afterwards, so a screen has at most one
     * loading dialog.
     */
    private ProgressDialog mLoading;

    protected abstract int getLayoutId();

    protected abstract void createPresenter();

    protected abstract void getBundleExtras(Bundle extras);

    protected abstract void bindView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Installs the frame through the superclass. Subclasses don't pass their layout here; they
        // return it from getLayoutId.
        super.setContentView(R.layout.base_activity);
        mTitleBar = findViewById(R.id.base_title_bar);
        mTitleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed, so a screen's onBackPressedSupport override also
                // decides what the title bar's back button does.
                onBackPressed();
            }
        });
        FrameLayout content = findViewById(R.id.base_content);
        // attachToRoot true puts the screen's root inside base_content. This must run before
        // ButterKnife.bind so that the bound views exist.
        LayoutInflater.from(this).inflate(getLayoutId(), content, true);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true).init();
        ButterKnife.bind(this);
        mPresenter = newPresenter(getClass());
        createPresenter();
        // Intent.getExtras is null when nothing was put in, which is what the start helpers do for
        // a null bundle, so getBundleExtras then does not run.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        // Registered before bindView, so events posted while the screen binds already reach
        // eventBus.
        RxBus.getDefault().register(this);
        bindView();
    }

    /**
     * Instantiates the class given as the type argument P of the nearest generic superclass; null
     * when the subclass extends BaseActivity raw.
     */
    @SuppressWarnings("unchecked")
    static <T> T newPresenter(Class<?> cls) {
        // Climbs from the concrete class to the first parameterized superclass. For example,
        // SomeActivity extends BaseActivity<SomePresenter> stops at the first step and reads
        // SomePresenter.
        while (cls != null && cls != Object.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                // Only the first type argument is read. A type variable or a parameterized type
                // there is not a Class, so the method returns null instead of climbing further.
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    try {
                        // Needs a no-argument constructor. A missing or inaccessible one, or one
                        // that throws, ends in a RuntimeException thrown out of onCreate.
                        return (T) ((Class<?>) arg).getDeclaredConstructor().newInstance();
                    } catch (Exception e) {
                        throw new RuntimeException("cannot create presenter " + arg, e);
                    }
                }
                return null;
            }
            cls = cls.getSuperclass();
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(RefreshEvent refreshEvent) {
    }

    public void setTitle(String title) {
        mTitleBar.setTitle(title);
    }

    public void hideTitle() {
        mTitleBar.setVisibility(View.GONE);
    }

    public void setBtnRight(String text, View.OnClickListener listener) {
        mTitleBar.setCustomizedRightString(text);
        mTitleBar.setRightOnClickListener(listener);
    }

    public void setRightTextColor(int colorRes) {
        mTitleBar.setCustomizedRightStringColor(ContextCompat.getColor(this, colorRes));
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showMiddleLoading(String msg) {
        // No dialog is created or shown on a finishing activity. Repeated calls while the dialog
        // is showing only replace its message.
        if (isFinishing()) {
            return;
        }
        if (mLoading == null) {
            mLoading = new ProgressDialog(this);
            mLoading.setCanceledOnTouchOutside(false);
        }
        mLoading.setMessage(msg);
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    public void dismissMiddleLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    /**
     * Swipe-back hook that screens override (MainActivity answers false); nothing here swipes.
     */
    public boolean isCanSwipeBack() {
        return true;
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * Back key and title-bar back; screens override it (e.g. double press to exit).
     */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    /**
     * Fragments ask through their activity (ActivityCompat.requestPermissions(getActivity(), ...)),
     * so the result is passed on to every fragment of this screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // getFragments lists only the fragments of this activity's manager, not fragments nested
        // inside them.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first means no bus event arrives during teardown. The dialog is dismissed
        // before the window goes, and detachView disposes the running calls.
        RxBus.getDefault().unregister(this);
        dismissMiddleLoading();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
