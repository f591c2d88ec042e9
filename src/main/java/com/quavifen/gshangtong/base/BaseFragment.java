/*
 * Gives pager and tab fragments the same setup as BaseActivity, tied to the view's lifetime. The
 * presenter is built with BaseActivity.newPresenter in onViewCreated and detached in
 * onDestroyView, so each new view gets a fresh presenter. The bus registration and the ButterKnife
 * binding follow the same view lifetime. The start helpers build intents from the host activity.
 */
package com.quavifen.gshangtong.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quavifen.gshangtong.constants.RefreshEvent;
import com.quavifen.gshangtong.util.rxbus.RxBus;
import com.quavifen.gshangtong.util.rxbus.Subscribe;
import com.quavifen.gshangtong.util.rxbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab and pager fragments. The view is inflated from getLayoutId() and bound with
 * ButterKnife, then mPresenter is built from the type argument, createPresenter(),
 * getBundleExtras(arguments) only when there are arguments, and initView(). The fragment is on
 * RxBus for eventBus(RefreshEvent) while its view exists.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    protected P mPresenter;
    protected Activity _mActivity;
    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    protected abstract void createPresenter();

    protected abstract void getBundleExtras(Bundle extras);

    protected abstract void initView();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        _mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built here rather than in onCreate so that it pairs with the detach in onDestroyView; a
        // presenter from an earlier view is not reused.
        mPresenter = BaseActivity.newPresenter(getClass());
        createPresenter();
        if (getArguments() != null) {
            getBundleExtras(getArguments());
        }
        RxBus.getDefault().register(this);
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(RefreshEvent refreshEvent) {
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        // getActivity is null while the fragment is detached, so these helpers should only be
        // called while it is attached.
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onDestroyView() {
        // Reverses onViewCreated: events stop first, then the running calls, then the bound views
        // are released before the view itself goes.
        RxBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }
}
