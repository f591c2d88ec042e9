/*
 * Backs a screen with two independent requests: a quota summary from apiServer.getFWSQuta and a
 * paged limit list from apiServer.getFWSLimitList. The quota result goes straight to the view
 * through onQuta. The list is accumulated across pages in mList and delivered whole through
 * onSuccess. List paging uses a page size of 10: a full page advances pages and keeps load-more
 * open, while a shorter or empty page closes it.
 */
package com.quavifen.gshangtong.ui.mine.presenter;

import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.bean.FWSLimitList;
import com.quavifen.gshangtong.bean.FWSQuta;
import com.quavifen.gshangtong.ui.mine.contract.MyLimitContract;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyLimitPresenter extends MyLimitContract.Presenter {
    private int pages = 1;//默认的页数
    private boolean hasMoreData = true; //是否还有更多数据可加载

    private List<FWSLimitList> mList = new ArrayList<>();

    /**
     * Sends an empty parameter map; the quota is forwarded only when a view is still attached, and
     * errors are shown as a toast.
     */
    @Override
    public void getFWSQuta() {
        HashMap<String, String> map = new HashMap<>();
        addDisposable(apiServer.getFWSQuta(map), new BaseObserver<FWSQuta>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<FWSQuta> baseResponse) {
                if (getView() != null) {
                    getView().onQuta(baseResponse.getData());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void getList(boolean refresh) {
        // Refresh resets hasMoreData to true and sends p=1; pages goes back to 1 only once the
        // refresh succeeds.
        HashMap<String, String> map = new HashMap<>();
        if (refresh) {
            hasMoreData = true;
        }
        map.put("p", String.valueOf(refresh ? 1 : pages));
        addDisposable(apiServer.getFWSLimitList(map), new BaseObserver<List<FWSLimitList>>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<List<FWSLimitList>> response) {
                if (refresh) {
                    getView().closeRefresh(true);
                    mList.clear();
                    pages = 1;
                } else {
                    getView().closeLoadMore(hasMoreData);
                }
                // Items are appended only while hasMoreData is true; for example, after pages 1
                // and 2 return 10 items each, pages is 3, and a third page of 4 items makes 24 in
                // mList and stops further load-more.
                if (!Utils.isNullOrEmpty(response.getData()) && hasMoreData) {
                    mList.addAll(response.getData());
                    if (response.getData().size() < 10) {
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
                getView().onSuccess(mList);
            }

            @Override
            public void onError(String msg) {
                // A failed request leaves pages and mList untouched, so it can be retried with the
                // same page number.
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
