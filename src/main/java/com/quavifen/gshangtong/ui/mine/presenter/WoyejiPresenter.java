/*
 * Loads a paged list from the wodeyeji endpoint and drives the view's refresh and load-more
 * indicators. The page counter and hasMoreData live in fields shared across calls. A refresh
 * always asks for page 1, while load-more asks for the stored page. A page with fewer than 10
 * items ends paging.
 */
package com.quavifen.gshangtong.ui.mine.presenter;

import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.bean.wodeyeji;
import com.quavifen.gshangtong.ui.mine.contract.WoyejiContract;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WoyejiPresenter extends WoyejiContract.Presenter {
    private int pages = 1;
    private boolean hasMoreData = true;
    private List<wodeyeji> mList = new ArrayList<>();

    @Override
    public void wodeyeji(final boolean refresh) {
        HashMap<String, String> params = new HashMap<>();
        if (refresh) {
            hasMoreData = true;
        }
        // Trace: a refresh returning 10 items sets pages to 1, then increments it to 2, so the
        // next load-more sends p=2. If that page returns 4 items, hasMoreData becomes false.
        params.put("p", String.valueOf(refresh ? 1 : pages));
        addDisposable(apiServer.wodeyeji(params), new BaseObserver<List<wodeyeji>>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<List<wodeyeji>> response) {
                // The view receives only this page's items. mList accumulates pages separately.
                getView().onSuccess1(response.getData());
                if (refresh) {
                    getView().closeRefresh(true);
                    mList.clear();
                    pages = 1;
                } else {
                    // The earlier flag is reported here, and closeLoadMore is called again below
                    // with the updated one.
                    getView().closeLoadMore(hasMoreData);
                }
                // Once hasMoreData is false, a later non-refresh page is not appended.
                if (Utils.isNullOrEmpty(response.getData()) || !hasMoreData) {
                    hasMoreData = false;
                    getView().closeLoadMore(hasMoreData);
                } else {
                    mList.addAll(response.getData());
                    if (response.getData().size() < 10) {
                        hasMoreData = false;
                        getView().closeLoadMore(hasMoreData);
                    } else {
                        hasMoreData = true;
                        pages++;
                        getView().closeLoadMore(hasMoreData);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                // pages is left unchanged on failure, so a retry requests the same page again.
                if (refresh) {
                    getView().closeRefresh(false);
                } else {
                    getView().closeLoadMore(false);
                }
                ToastUtil.showShort(msg);
            }
        });
    }
}
