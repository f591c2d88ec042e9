/*
 * Loads the message list page by page for the view behind MsgContract and keeps every accepted
 * page in one list. The fields pages, hasMoreData and mList carry state between msgList calls. A
 * refresh starts again at page 1, and each load-more asks for the page after the last full one.
 */
package com.quavifen.gshangtong.ui.home.presenter;

import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.bean.MsgBean;
import com.quavifen.gshangtong.ui.home.contract.MsgContract;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MsgPresenter extends MsgContract.Presenter {
    /**
     * Advanced only when a full page of 10 arrives, so after a short page it keeps pointing at
     * that same page.
     */
    private int pages = 1;//页码
    private boolean hasMoreData = true;
    private List<MsgBean> mList = new ArrayList<>();

    @Override
    public void msgList(boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();

        // A refresh requests page 1 and re-enables loading more; the page counter and old entries
        // are reset only when the response arrives.
        if (isRefresh) {
            hasMoreData = true;
        }
        map.put("p", String.valueOf(isRefresh ? 1 : pages));
        addDisposable(apiServer.msgList(map), new BaseObserver<List<MsgBean>>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<List<MsgBean>> response) {
                if (isRefresh) {
                    getView().closeRefresh(true);
                    mList.clear();
                    pages = 1;
                } else {
                    getView().closeLoadMore(hasMoreData);
                }

                // A load-more arriving after the last page was seen lands here, and its entries
                // are dropped even if the server returned some.
                if (Utils.isNullOrEmpty(response.getData()) || hasMoreData == false) {
                    hasMoreData = false;
                    getView().closeLoadMore(hasMoreData);
                } else {
                    mList.addAll(response.getData());

                    // a page holds 10 entries; fewer means the last page
                    if (response.getData().size() < 10) {
                        hasMoreData = false;
                        getView().closeLoadMore(hasMoreData);
                    } else {
                        hasMoreData = true;
                        // Example: a refresh returning 10 messages moves pages to 2; a load-more
                        // that then returns 3 stops paging with 13 messages held.
                        pages++;
                        getView().closeLoadMore(hasMoreData);
                    }
                }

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
}
