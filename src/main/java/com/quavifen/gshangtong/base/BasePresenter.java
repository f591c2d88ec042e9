package com.quavifen.gshangtong.base;

import com.quavifen.gshangtong.http.ApiRetrofit;
import com.quavifen.gshangtong.http.ApiServer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the view and every running call; the calls run on Schedulers.io() and answer on the main
 * thread. detachView (called by BaseActivity/BaseFragment on destroy) drops the view and disposes
 * the calls, so getView() is null after the screen is gone.
 */
public abstract class BasePresenter<V extends BaseView> {

    private V view;
    protected ApiServer apiServer = ApiRetrofit.getInstance().getApiServer();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void setView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public void detachView() {
        view = null;
        compositeDisposable.clear();
    }

    /**
     * The observable and observer types are left loose: callers pair raw observers with typed
     * observables.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        compositeDisposable.add((Disposable) observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }
}
