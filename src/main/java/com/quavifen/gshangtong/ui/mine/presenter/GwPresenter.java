/*
 * Loads a paged list from apiServer.gw and keeps the pages received so far in one growing list for
 * the view. A refresh asks for page 1 and, on success, replaces the list; a load-more asks for the
 * stored next page and appends to it. The view gets the raw response through onSuccess2 before the
 * accumulated list arrives through onSuccess1. Refresh and load-more indicators are closed on both
 * success and error.
 */
package com.quavifen.gshangtong.ui.mine.presenter;

import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.bean.Gw;
import com.quavifen.gshangtong.bean.GwBean;
import com.quavifen.gshangtong.ui.mine.contract.GwContract;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GwPresenter extends GwContract.Presenter {
    /**
     * Next page to request on load-more; it grows by one only after a full page of 10 items
     * arrives.
     */
    private int pages = 1;//默认的页数
    private boolean hasMoreData = true; //是否还有更多数据可加载
    private List<GwBean> mList = new ArrayList<>();

    @Override
    public void gw(boolean refresh) {
        HashMap<String, String> map = new HashMap<>();
        if (refresh) {
            hasMoreData = true;
        }
        map.put("p", String.valueOf(refresh ? 1 : pages));
        addDisposable(apiServer.gw(map), new BaseObserver<Gw>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<Gw> baseResponse) {
                getView().onSuccess2(baseResponse.getData());
                if (refresh) {
                    getView().closeRefresh(true);
                    mList.clear();
                    pages = 1;
                } else {
                    getView().closeLoadMore(hasMoreData);
                }
                // New items are added only while more data is expected: a page of 10 moves pages
                // on, e.g. from 2 to 3, while 7 items or an empty or null list ends paging until
                // the next refresh.
                if (!Utils.isNullOrEmpty(baseResponse.getData().getList()) && hasMoreData) {
                    mList.addAll(baseResponse.getData().getList());
                    if (baseResponse.getData().getList().size() < 10) {
                        hasMoreData = false;
                        getView().closeLoadMore(hasMoreData);
                    } else {
                        hasMoreData = true;
                        pages++;
                        getView().closeLoadMore(hasMoreData);
                    }
                } else {
                    hasMoreData = false;
                    getView().closeLoadMore(hasMoreData);
                }
                getView().onSuccess1(mList);
            }

            @Override
            public void onError(String msg) {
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
