/*
 * Drives an order screen: a paged order list filtered by typeid, a single order's detail by order
 * number, and confirmed actions on an order. The list is accumulated in mList across pages of 10
 * regardless of typeid, so switching typeid needs a refresh to clear what came before. Actions
 * first show a non-cancelable confirmation dialog and send the request only when the user
 * confirms; success notifies the view and posts a RefreshEvent on RxBus.
 */
package com.quavifen.gshangtong.ui.mine.presenter;

import android.content.Context;

import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.bean.GoodsOrderBean;
import com.quavifen.gshangtong.bean.GoodsOrderDetailBean;
import com.quavifen.gshangtong.constants.RefreshEvent;
import com.quavifen.gshangtong.ui.mine.contract.OrderManagerContract;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.util.Utils;
import com.quavifen.gshangtong.util.rxbus.RxBus;
import com.quavifen.gshangtong.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderManagerPresenter extends OrderManagerContract.Presenter {
    private int pages = 1;//默认的页数
    private boolean hasMoreData = true; //是否还有更多数据可加载

    /**
     * Shared by all typeid values; only a successful refresh clears it.
     */
    private List<GoodsOrderBean> mList = new ArrayList<>();

    /**
     * Sends typeid along with the page; a refresh sends p=1 and resets hasMoreData before the
     * request, while pages returns to 1 only after it succeeds.
     */
    @Override
    public void orderList(boolean refresh, String typeid) {
        HashMap<String, String> map = new HashMap<>();
        if (refresh) {
            hasMoreData = true;
        }
        map.put("typeid", typeid);
        map.put("p", String.valueOf(refresh ? 1 : pages));
        addDisposable(apiServer.orderList(map), new BaseObserver<List<GoodsOrderBean>>(getView(), false) {
            @Override
            public void onSuccess(BaseResponse<List<GoodsOrderBean>> response) {
                if (refresh) {
                    getView().closeRefresh(true);
                    mList.clear();
                    pages = 1;
                } else {
                    getView().closeLoadMore(hasMoreData);
                }
                // With hasMoreData true, a 10-item page appends and moves pages from, say, 1 to 2.
                // Fewer items, or an empty or null list, set hasMoreData to false, so later
                // load-more responses are ignored until the next refresh.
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
                if (refresh) {
                    getView().closeRefresh(false);
                } else {
                    getView().closeLoadMore(false);
                }
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Looks up one order by ordersn and passes the detail to the view if it is still attached.
     */
    @Override
    public void orderDetail(String orderSn) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ordersn", orderSn);
        addDisposable(apiServer.orderDetail(map), new BaseObserver<GoodsOrderDetailBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<GoodsOrderDetailBean> baseResponse) {
                if (getView() != null) {
                    getView().onOrderDetail(baseResponse.getData());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * typeid picks the prompt and is sent unchanged with orderid: 1 cancel, 2 confirm receipt, 3
     * refund request, 4 delete; any other value leaves the prompt blank.
     */
    @Override
    public void orderJuHeHandle(Context context, String orderid, String typeid) {
        String tipTxt = "";
        switch (typeid) {
            case "1"://取消
                tipTxt = "是否取消该订单？";
                break;
            case "2"://确认收货
                tipTxt = "是否确认收货？";
                break;
            case "3"://申请退款
                tipTxt = "是否确认申请退款？";
                break;
            case "4"://删除
                tipTxt = "是否确认删除该订单？";
                break;
        }
        CommonDialog dialog = new CommonDialog(context);
        dialog.content(tipTxt);
        dialog.setOnCallBack(new CommonDialog.OnCallBack() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            // The request is built inside onConfirm, so cancelling sends nothing; the dialog is
            // dismissed before the call.
            @Override
            public void onConfirm() {
                dialog.dismiss();
                HashMap<String, String> map = new HashMap<>();
                map.put("orderid", orderid);
                map.put("typeid", typeid);
                addDisposable(apiServer.orderJuHeHandle(map), new BaseObserver<Object>(getView(), true) {
                    @Override
                    public void onSuccess(BaseResponse<Object> baseResponse) {
                        if (getView() != null) {
                            ToastUtil.showShort(baseResponse.getMessage());
                            getView().onJuHeHandleSuccess();
                            // Posts a RefreshEvent with code 3 and no payload on the default
                            // RxBus, after the view has handled the success.
                            RxBus.getDefault().post(new RefreshEvent<>(3, null));
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
            }
        });
        // Back presses and outside touches do not close the dialog; the two callbacks dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

}
