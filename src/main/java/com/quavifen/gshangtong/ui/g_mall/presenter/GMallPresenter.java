/*
 * Loads the mall's banners and its goods list, page by page, for the home view. Goods pages
 * accumulate in one list owned by the presenter, while pages and hasMoreData track the next page
 * number and whether more may follow. A refresh requests page 1 and replaces the list on success;
 * load-more requests the stored page and appends. Each response closes the view's refresh or
 * load-more state before handing it the whole accumulated list.
 */
package com.quavifen.gshangtong.ui.g_mall.presenter;

import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.bean.BannerBean;
import com.quavifen.gshangtong.bean.GoodsBean;
import com.quavifen.gshangtong.ui.g_mall.contract.GMallContract;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GMallPresenter extends GMallContract.Presenter {

    /**
     * Next page for load-more; set to 1 by a successful refresh and incremented after each full
     * page.
     */
    private int pages = 1;
    /**
     * Cleared by an empty page or one with fewer than 10 items; while false, later load-more
     * results are not appended.
     */
    private boolean hasMoreData = true;
    /**
     * The same list instance goes to the view on every success and holds all pages loaded since
     * the last refresh.
     */
    private List<GoodsBean> mList = new ArrayList<>();

    @Override
    public void bannerList() {
        HashMap<String, String> data = new HashMap<>();
        addDisposable(apiServer.bannerlist(data), new BaseObserver<List<BannerBean>>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<List<BannerBean>> response) {
                if (getView() != null) {
                    getView().onBanner(response.getData());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void goodsList(boolean isRefresh) {
        HashMap<String, String> data = new HashMap<>();
        if (isRefresh) {
            // Reset before the request so the page-1 result is not dropped by the hasMoreData
            // check on success.
            hasMoreData = true;
        }
        // E.g. after a refresh and one load-more that each return 10 items, pages is 3, so
        // load-more sends p=3 while refresh still sends p=1.
        data.put("p", String.valueOf(isRefresh ? 1 : pages));
        addDisposable(apiServer.goodslist(data), new BaseObserver<List<GoodsBean>>(getView(), false) {
            @Override
            public void onSuccess(BaseResponse<List<GoodsBean>> response) {
                if (isRefresh) {
                    getView().closeRefresh(true);
                    mList.clear();
                    pages = 1;
                } else {
                    // Load-more first closes with the flag from before this page; the branches
                    // below close it again with the updated value.
                    getView().closeLoadMore(hasMoreData);
                }
                if (!Utils.isNullOrEmpty(response.getData()) && hasMoreData) {
                    mList.addAll(response.getData());
                    // Fewer than 10 items marks the last page: 7 items are appended, hasMoreData
                    // turns false and pages stays put, while exactly 10 advances pages.
                    if (response.getData().size() < 10) {
                        hasMoreData = false;
                        getView().closeLoadMore(hasMoreData);
                    } else {
                        hasMoreData = true;
                        pages++;
                        getView().closeLoadMore(hasMoreData);
                    }
                } else {
                    // A page that Utils.isNullOrEmpty rejects, or any page arriving while
                    // hasMoreData is already false, ends paging without changing the list.
                    hasMoreData = false;
                    getView().closeLoadMore(hasMoreData);
                }
                getView().onSuccess(mList);
            }

            @Override
            public void onError(String msg) {
                // Failures leave the list and pages unchanged and only close the matching state as
                // unsuccessful.
                if (isRefresh) {
                    getView().closeRefresh(false);
                } else {
                    getView().closeLoadMore(false);
                }
                ToastUtil.showShort(msg);
            }
        });
    }


}
