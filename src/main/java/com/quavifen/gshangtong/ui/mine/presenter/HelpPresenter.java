/*
 * Pages through the help list from apiServer.helpList, collecting each page into mList and handing
 * the whole list to the view after every response. A refresh requests p=1 and clears the list on
 * success; a load-more requests the stored pages value and appends. Paging stops once a page
 * returns fewer than 10 items or nothing. After that, later load-more responses are not appended
 * until a refresh sets hasMoreData back to true.
 */
package com.quavifen.gshangtong.ui.mine.presenter;

import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.bean.HelpList;
import com.quavifen.gshangtong.ui.mine.contract.HelpContract;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HelpPresenter extends HelpContract.Presenter {
    private int pages = 1;//默认的页数
    private boolean hasMoreData = true; //是否还有更多数据可加载
    /**
     * Holds every page fetched since the last successful refresh; the view is handed this same
     * list instance each time.
     */
    private List<HelpList> mList = new ArrayList<>();

    @Override
    public void helpList(boolean refresh) {
        HashMap<String, String> map = new HashMap<>();
        if (refresh) {
            hasMoreData = true;
        }
        map.put("p", String.valueOf(refresh ? 1 : pages));
        addDisposable(apiServer.helpList(map), new BaseObserver<List<HelpList>>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<List<HelpList>> response) {
                if (refresh) {
                    getView().closeRefresh(true);
                    mList.clear();
                    pages = 1;
                } else {
                    getView().closeLoadMore(hasMoreData);
                }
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
                // On failure only the indicator for this kind of request is closed, and pages and
                // mList stay as they were, so the next load-more asks for the same page again.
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
