/*
 * Sends server requests for the view behind GttContract and passes each result or error back to
 * it, with every request registered through addDisposable and a BaseObserver callback. gttList
 * pages through a history log and builds one accumulated list. gttChange, gttWithdraw and gttInfo
 * each send a single request and forward its data or message. Only gttList uses the fields pages,
 * hasMoreData and mList. They persist between calls, so each load-more request asks for the page
 * after the last full one.
 */
package com.quavifen.gshangtong.ui.home.presenter;

import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.bean.GDSBean;
import com.quavifen.gshangtong.bean.GDSlistBean;
import com.quavifen.gshangtong.bean.GttChange;
import com.quavifen.gshangtong.bean.GttInfo;
import com.quavifen.gshangtong.ui.home.contract.GttContract;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GttPresenter extends GttContract.Presenter {
    /**
     * Next page to request on load-more. It advances only after a full page of 10 arrives and is
     * reset to 1 when a refresh response is handled.
     */
    private int pages = 1;//页码
    /**
     * Turned off when an empty page or one shorter than 10 arrives; while it is false, load-more
     * responses are discarded. It is set back to true as soon as a refresh request is sent.
     */
    private boolean hasMoreData = true;
    /**
     * Entries from every accepted page, in order; the view always receives this whole list, not
     * just the newest page.
     */
    private List<GDSlistBean> mList = new ArrayList<>();

    @Override
    public void gttList(boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        if (isRefresh) {
            hasMoreData = true;
        }
        // Example: a refresh returning 10 entries leaves pages at 2, so the next load-more sends
        // p=2; if that returns 4 entries, mList holds 14 and hasMoreData turns false.
        map.put("p", String.valueOf(isRefresh ? 1 : pages));
        map.put("typeid", "1");
        addDisposable(apiServer.mygdslog(map), new BaseObserver<GDSBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<GDSBean> response) {
                if (response.getData() != null) {
                    // The whole response object goes to the view here, separately from the list
                    // entries merged below.
                    getView().onGttInfo(response.getData());
                }

                if (isRefresh) {
                    getView().closeRefresh(true);
                    mList.clear();
                    pages = 1;
                } else {
                    // Reports the flag as it stood before this page is examined; the branch below
                    // reports it again with the updated value.
                    getView().closeLoadMore(hasMoreData);
                }
                // A load-more arriving after the last page was seen falls in here, so its entries
                // are dropped even when the server returned some.
                if (response.getData() == null || Utils.isNullOrEmpty(response.getData().getList()) || hasMoreData == false) {
                    hasMoreData = false;
                    getView().closeLoadMore(hasMoreData);
                } else {
                    mList.addAll(response.getData().getList());

                    // a page holds 10 entries; fewer means the last page
                    if (response.getData().getList().size() < 10) {
                        hasMoreData = false;
                        getView().closeLoadMore(hasMoreData);
                    } else {
                        hasMoreData = true;
                        pages++;
                        getView().closeLoadMore(hasMoreData);
                    }
                }

                // Called on every success, including when nothing was added, so the view redraws
                // from the accumulated list.
                getView().onSuccess(mList);
            }

            @Override
            public void onError(String message) {
                if (isRefresh) {
                    getView().closeRefresh(false);
                } else {
                    getView().closeLoadMore(false);
                }
                ToastUtil.showShort(message);
            }
        });
    }

    @Override
    public void gttChange(String money) {
        HashMap<String, String> map = new HashMap<>();
        map.put("gtt_money", money);
        addDisposable(apiServer.gttChange(map), new BaseObserver<GttChange>(getView(), false) {
            @Override
            public void onSuccess(BaseResponse<GttChange> response) {
                if (getView() != null)
                    getView().onGttChange(response.getData());
            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(message);
            }
        });
    }

    @Override
    public void gttWithdraw(String money, String account) {
        HashMap<String, String> map = new HashMap<>();
        map.put("gtt_money", money);
        map.put("gtt_account", account);
        addDisposable(apiServer.gttWithdraw(map), new BaseObserver(getView(), false) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (getView() != null) {
                    getView().onWithSuccess();
                    // The toast shows the server's message and appears only when a view is
                    // attached.
                    ToastUtil.showShort(response.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                getView().onWithError();
                ToastUtil.showShort(message);
            }
        });
    }

    @Override
    public void gttInfo() {
        addDisposable(apiServer.gttInfo(new HashMap<>()), new BaseObserver<GttInfo>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<GttInfo> response) {
                if (getView() != null) {
                    getView().onGttBalance(response.getData());
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(message);
            }
        });
    }
}
