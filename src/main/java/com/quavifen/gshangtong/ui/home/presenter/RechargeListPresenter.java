/*
 * Loads recharge records page by page and keeps all loaded pages in one list, which the view
 * receives after each successful response. rechargeList(true) reloads from page 1 and
 * rechargeList(false) asks for the next page. pages, hasMoreData and mList are shared between
 * calls and change only in the success callback. Each response first closes the view's refresh or
 * load-more indicator and reports whether more pages remain.
 */
package com.quavifen.gshangtong.ui.home.presenter;

import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.bean.RechargeList;
import com.quavifen.gshangtong.ui.home.contract.RechargeListContract;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RechargeListPresenter extends RechargeListContract.Presenter{
    /**
     * Next page to request on load-more. A successful refresh resets it to 1, and only a full page
     * advances it.
     */
    private int pages = 1;
    private boolean hasMoreData = true;
    private List<RechargeList> mList = new ArrayList<>() ;
    @Override
    public void rechargeList(final boolean refresh) {
        HashMap<String, String> map = new HashMap<>();
        if(refresh){
            hasMoreData = true;
        }
        // A refresh always asks for page 1, whatever pages holds, so a failed refresh leaves the
        // load-more position as it was.
        map.put("p",String.valueOf(refresh ? 1 : pages));
        addDisposable(apiServer.getRechargeList(map),
                new BaseObserver<List<RechargeList>>(getView(),true) {
                    @Override
                    public void onSuccess(BaseResponse<List<RechargeList>> response) {
                        if(refresh){
                            getView().closeRefresh(true);
                            mList.clear();
                            pages = 1;
                        }else{
                            getView().closeLoadMore(hasMoreData);
                        }
                        // Once hasMoreData is false, a load-more response is dropped instead of
                        // appended, and the list stops growing until a refresh sets the flag
                        // again.
                        if(Utils.isNullOrEmpty(response.getData())||!hasMoreData){
                            hasMoreData = false;
                            getView().closeLoadMore(hasMoreData);
                        }else{
                            mList.addAll(response.getData());
                            // A page of fewer than 10 items ends paging. For example, a refresh
                            // returning 10 items sets pages to 2 for the next load-more, while one
                            // returning 7 closes load-more.
                            if(response.getData().size()<10){
                                hasMoreData = false;
                                getView().closeLoadMore(hasMoreData);
                            }else{
                                hasMoreData = true;
                                pages++;
                                getView().closeLoadMore(hasMoreData);
                            }
                        }

                        getView().onSuccess(mList);
                    }

                    @Override
                    public void onError(String msg) {
                        // Paging state is left untouched, so a retried load-more asks for the same
                        // page again.
                        if(refresh){
                            getView().closeRefresh(false);
                        }else{
                            getView().closeLoadMore(false);
                        }
                        ToastUtil.showShort(msg);
                    }
                });
    }
}
