/*
 * Adapts an RxJava observer to the server envelope. The presenter subscribes it through
 * BasePresenter.addDisposable, onStart may show the loading dialog, each BaseResponse goes
 * straight to onSuccess, and onError or onComplete hides the dialog again. Each error type is
 * turned into one message string before the subclass sees it.
 */
package com.quavifen.gshangtong.base;

import com.google.gson.JsonParseException;
import com.quavifen.gshangtong.http.ApiException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * Delivers one server answer: onSuccess for errcode "0" and for the business errors the converter
 * passes through (see BaseResponse), onError with a readable text for everything else. With
 * showLoading the screen behind view shows its middle loading dialog while the call runs.
 */
public abstract class BaseObserver<T> extends DisposableObserver<BaseResponse<T>> {

    private final BaseView view;
    private final boolean showLoading;

    public BaseObserver(BaseView view, boolean showLoading) {
        this.view = view;
        this.showLoading = showLoading;
    }

    public abstract void onSuccess(BaseResponse<T> response);

    public abstract void onError(String msg);

    @Override
    protected void onStart() {
        if (showLoading) {
            // Runs when the observer is subscribed. getActivity finds the dialog owner whether
            // view is a screen or a fragment hosted by a BaseActivity.
            BaseActivity activity = getActivity();
            if (activity != null) {
                activity.showMiddleLoading("加载中...");
            }
        }
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        // The dialog is not hidden here; it stays up until onComplete or onError.
        onSuccess(response);
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        String msg;
        // Order matters: ConnectException, UnknownHostException and SocketTimeoutException are all
        // IOExceptions, so they are tested before the general IOException branch. A 500 answer
        // gives the server-error text ending in (500).
        if (e instanceof ApiException) {
            msg = e.getMessage();
        } else if (e instanceof HttpException) {
            msg = "服务器错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            msg = "网络连接失败，请检查网络";
        } else if (e instanceof SocketTimeoutException) {
            msg = "网络连接超时";
        } else if (e instanceof JsonParseException) {
            msg = "数据解析错误";
        } else if (e instanceof IOException) {
            msg = "网络错误";
        } else {
            msg = "未知错误";
        }
        onError(msg);
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    private void hideLoading() {
        if (showLoading) {
            BaseActivity activity = getActivity();
            if (activity != null) {
                activity.dismissMiddleLoading();
            }
        }
    }

    private BaseActivity getActivity() {
        if (view instanceof BaseActivity) {
            return (BaseActivity) view;
        }
        // A fragment hosted by a plain activity, or already detached, gives null, and then no
        // dialog is shown or hidden.
        if (view instanceof BaseFragment && ((BaseFragment) view).getActivity() instanceof BaseActivity) {
            return (BaseActivity) ((BaseFragment) view).getActivity();
        }
        return null;
    }
}
