/*
 * Loads the store list page by page for a region, loads region options, and reports both to the
 * BusinessContract view. Pages accumulate in one shared list that is cleared only when a refresh
 * succeeds. The page counter and the has-more flag change only on success, so a failed load-more
 * asks for the same page again. A page with fewer than 10 rows ends paging.
 */
package com.quavifen.gshangtong.ui.business.presenter;

import android.text.TextUtils;

import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.bean.RegionBean;
import com.quavifen.gshangtong.bean.StoreList;
import com.quavifen.gshangtong.ui.business.contract.BusinessContract;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BusinessPresenter extends BusinessContract.Presenter {
    /**
     * Page number the next load-more requests; it starts at 1 and grows by one after each full
     * page.
     */
    private int pages = 1;
    /**
     * Set false after a short or empty page; while it is false, later load-more responses add
     * nothing to mList.
     */
    private boolean hasMoreData = true;
    /**
     * Every store received since the last successful refresh; the same list object is handed to
     * the view on each success.
     */
    private List<StoreList.DataList> mList = new ArrayList<>();

    @Override
    public void storeList(boolean refresh, String id) {
        HashMap<String, String> params = new HashMap<>();
        // A refresh requests page 1; paging state is reset only once the refresh succeeds.
        int page = refresh ? 1 : pages;
        if (!TextUtils.isEmpty(id)) {
            params.put("region_id", id);
        } else {
            // When no region id is given, "0" is sent.
            params.put("region_id", "0");
        }
        params.put("p", String.valueOf(page));
        addDisposable(apiServer.storeList(params), new BaseObserver<StoreList>(getView(), false) {
            @Override
            public void onSuccess(BaseResponse<StoreList> response) {
                if (refresh) {
                    getView().closeRefresh(true);
                    mList.clear();
                    pages = 1;
                    hasMoreData = true;
                } else {
                    // Ends the load-more indicator using the flag from before this page; the
                    // branch below calls closeLoadMore again with the updated value.
                    getView().closeLoadMore(hasMoreData);
                }
                if (!Utils.isNullOrEmpty(response.getData().getList()) && hasMoreData) {
                    mList.addAll(response.getData().getList());
                    // Example: a 10-row page keeps paging and moves pages from 2 to 3, while a
                    // 7-row page stops paging.
                    if (response.getData().getList().size() < 10) {
                        hasMoreData = false;
                        getView().closeLoadMore(hasMoreData);
                    } else {
                        hasMoreData = true;
                        ++pages;
                        getView().closeLoadMore(hasMoreData);
                    }
                } else {
                    hasMoreData = false;
                    getView().closeLoadMore(hasMoreData);
                }
                // The view gets the whole accumulated list here, not just the page that just
                // arrived.
                getView().onSuccess(response.getData(), mList);
            }

            @Override
            public void onError(String msg) {
                // On failure, pages and mList stay as they were, so the next attempt asks for the
                // same page.
                if (refresh) {
                    getView().closeRefresh(false);
                } else {
                    getView().closeLoadMore(false);
                }
                ToastUtil.showShort(msg);
            }

        });
    }

    @Override
    public void getRegion(String id) {
        HashMap<String, String> params = new HashMap<>();
        // Without an id, the request carries no id parameter at all.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        addDisposable(apiServer.getRegion(params), new BaseObserver<List<RegionBean>>(getView(), false) {
            @Override
            public void onSuccess(BaseResponse<List<RegionBean>> response) {
                getView().onRegion(response.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }

        });
    }
}
