/*
 * Drives the staff screens: a paged list of store users, an unpaged store list, and requests that
 * delete, add and edit a staff member. storeUserList keeps pages, hasMoreData and mList between
 * calls and gives the view the accumulated list after each page. Add and edit both end in
 * addSuccess and delete ends in delSuccess. Every failure shows its message as a toast.
 */
package com.quavifen.gshangtong.ui.home.presenter;

import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.bean.StoreList;
import com.quavifen.gshangtong.bean.StoreUser;
import com.quavifen.gshangtong.http.utils.RetrofitUtil;
import com.quavifen.gshangtong.ui.home.contract.StaffContract;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class StaffPresenter extends StaffContract.Presenter {
    /**
     * Next page for load-more. It is reset to 1 on a successful refresh and incremented only after
     * a full page of 10.
     */
    private int pages = 1;
    private boolean hasMoreData = true;
    private List<StoreUser> mList = new ArrayList<>();

    @Override
    public void storeUserList(final boolean refresh) {
        HashMap<String, String> map = new HashMap<>();
        if (refresh) {
            hasMoreData = true;
        }
        // A refresh always requests page 1, while load-more sends the stored page number.
        map.put("p", String.valueOf(refresh ? 1 : pages));
        addDisposable(apiServer.storeUserList(map),
                new BaseObserver<List<StoreUser>>(getView(), true) {
                    @Override
                    public void onSuccess(BaseResponse<List<StoreUser>> response) {
                        if (refresh) {
                            getView().closeRefresh(true);
                            mList.clear();
                            pages = 1;
                        } else {
                            getView().closeLoadMore(hasMoreData);
                        }
                        // When paging has already ended, a load-more response is discarded instead
                        // of appended.
                        if (Utils.isNullOrEmpty(response.getData())||!hasMoreData) {
                            hasMoreData = false;
                            getView().closeLoadMore(hasMoreData);
                        }else{
                            mList.addAll(response.getData());
                            // For example, a page of 10 users moves pages from 1 to 2 and keeps
                            // load-more open, while a page of 4 closes it.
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
                        // Paging state is kept, so a retry repeats the same page request.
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
    public void storeList() {
        // No page parameter is sent, unlike the paged storeList in ShopManagePresenter.
        HashMap<String, String> map = new HashMap<>();
        addDisposable(apiServer.storeList(map),
                new BaseObserver<StoreList>(getView(), false) {
                    @Override
                    public void onSuccess(BaseResponse<StoreList> response) {
                        if (getView() != null) {
                            getView().onStoreListSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShort(msg);
                        // On failure the view still gets onStoreListSuccess, but with null, so it
                        // has to handle a missing store list.
                        getView().onStoreListSuccess(null);

                    }
                });
    }

    @Override
    public void staffdel(String identityId) {
        HashMap<String, String> map = new HashMap<>();
        // Only the identity id is sent. On success, the response message is shown and delSuccess
        // is called.
        map.put("identityid", identityId);
        addDisposable(apiServer.staffdel(map),
                new BaseObserver(getView(), false) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (getView() != null) {
                            ToastUtil.showShort(response.getMessage());
                            getView().delSuccess();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    @Override
    public void storeAdd(String realname, File file, String mobile, String storeId) {
        // realname, mobile and storeid are posted to storeUserAdd as text parts, with the photo
        // file in a part named "photo". A null argument becomes the text "null".
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("realname", RetrofitUtil.convertToRequestBody(String.valueOf(realname)));
        map.put("mobile", RetrofitUtil.convertToRequestBody(String.valueOf(mobile)));
        map.put("storeid", RetrofitUtil.convertToRequestBody(String.valueOf(storeId)));
        addDisposable(apiServer.storeUserAdd(map, RetrofitUtil.filesToMultipartBodyParts(file, "photo")),
                new BaseObserver(getView(), true) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (getView() != null) {
                            ToastUtil.showShort(response.getMessage());
                            getView().addSuccess();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    @Override
    public void storeEdit(String storeId, String identityId) {
        // Sends the store id together with the identity id to storeEditUser. Success is reported
        // through addSuccess, the same callback storeAdd uses.
        HashMap<String, String> map = new HashMap<>();
        map.put("storeid", storeId);
        map.put("identityid", identityId);
        addDisposable(apiServer.storeEditUser(map),
                new BaseObserver(getView(), false) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (getView() != null) {
                            ToastUtil.showShort(response.getMessage());
                            getView().addSuccess();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }
}
