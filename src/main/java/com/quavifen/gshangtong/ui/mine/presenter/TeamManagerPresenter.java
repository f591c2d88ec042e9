/*
 * Loads a team list from apiServer.getTeam filtered by typeid, page by page, collecting results in
 * mList for the view. A refresh leaves hasMoreData as it is until the response arrives; pages and
 * hasMoreData are both reset only when the refresh succeeds. A page of 10 items advances pages and
 * keeps load-more open. Fewer, none or null ends paging.
 */
package com.quavifen.gshangtong.ui.mine.presenter;

import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.bean.TeamBean;
import com.quavifen.gshangtong.ui.mine.contract.TeamManagerContract;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeamManagerPresenter extends TeamManagerContract.Presenter {

    private int pages = 1;//默认的页数
    private boolean hasMoreData = true; //是否还有更多数据可加载

    private List<TeamBean> mList = new ArrayList<>();

    @Override
    public void getTeam(boolean refresh, String typeid) {
        HashMap<String, String> map = new HashMap<>();
        // A refresh always asks for page 1; a load-more asks for pages, which is 2 after one full
        // first page.
        int page = refresh ? 1 : pages;
        map.put("typeid", typeid);
        map.put("p", String.valueOf(page));
        addDisposable(apiServer.getTeam(map), new BaseObserver<List<TeamBean>>(getView(), false) {
            @Override
            public void onSuccess(BaseResponse<List<TeamBean>> response) {
                // Resetting hasMoreData here, before the append check below, lets a successful
                // refresh load data even after paging had ended.
                if (refresh) {
                    pages = 1;
                    hasMoreData = true;
                    getView().closeRefresh(true);
                    mList.clear();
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
                // On error neither pages nor mList changes, and after a failed refresh hasMoreData
                // keeps its earlier value.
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
