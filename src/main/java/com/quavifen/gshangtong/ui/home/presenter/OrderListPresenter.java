/*
 * Loads orders between a start and an end time one page at a time and keeps the pages received so
 * far in mList, which the view receives after each success. A refresh starts again from page 1 and
 * clears the list. A page with fewer than 10 orders stops further loading until the next refresh.
 */
package com.quavifen.gshangtong.ui.home.presenter;

import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.bean.OrderBean;
import com.quavifen.gshangtong.ui.home.contract.OrderListContract;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderListPresenter extends OrderListContract.Presenter {
    /**
     * The next page to request when not refreshing. It starts at 1 and goes up after each full
     * page.
     */
    private int pages = 1;
    /**
     * Becomes false after a short or empty page. While false, a load-more response is not added to
     * the list.
     */
    private boolean isloadMore = true;
    private List<OrderBean.OrderList> mList = new ArrayList<>();

    @Override
    public void getOrderList(final boolean refresh, String starttime, String endtime) {
        HashMap<String, String> map = new HashMap<>();
        if (refresh) {
            isloadMore = true;
        }
        // A refresh always requests page 1, whatever pages holds.
        map.put("p", String.valueOf(refresh ? 1 : pages));
        // String.valueOf turns a null time into the text "null".
        map.put("starttime", String.valueOf(starttime));
        map.put("endtime", String.valueOf(endtime));
        addDisposable(apiServer.getOrderList(map), new BaseObserver<OrderBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<OrderBean> baseResponse) {
                if (refresh) {
                    getView().closeRefresh(true);
                    mList.clear();
                    // pages is reset to 1 and then raised below for a full page. For example, a
                    // refresh returning 10 orders leaves pages at 2.
                    pages = 1;
                } else {
                    getView().closeLoadMore(isloadMore);
                }
                // A page of 10 or more orders keeps paging on. A page of 7 sets isloadMore to
                // false, and so does an empty page.
                if (!Utils.isNullOrEmpty(baseResponse.getData().getOrder_list()) && isloadMore) {
                    mList.addAll(baseResponse.getData().getOrder_list());
                    if (baseResponse.getData().getOrder_list().size() < 10) {
                        //没有更多数据
                        isloadMore = false;
                        getView().closeLoadMore(isloadMore);
                    } else {
                        isloadMore = true;
                        pages++;
                        getView().closeLoadMore(isloadMore);
                    }
                } else {
                    //没有更多数据
                    isloadMore = false;
                    getView().closeLoadMore(isloadMore);
                }

                ((OrderListContract.View) getView()).onSuccess(baseResponse.getData(), mList);
            }

            @Override
            public void onError(String msg) {
                // Only the loader that started the request is closed; the list and the page count
                // stay as they were.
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
