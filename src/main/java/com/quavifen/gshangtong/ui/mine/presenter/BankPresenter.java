/*
 * Lists, adds or edits, and deletes bank cards through apiServer. Each call is registered with
 * addDisposable. Success reaches the view only while getView() is non-null, and errors are only
 * toasted. Editing and deleting both go to editBank, distinguished by the "act" key.
 */
package com.quavifen.gshangtong.ui.mine.presenter;

import android.text.TextUtils;

import com.quavifen.gshangtong.base.BaseObserver;
import com.quavifen.gshangtong.base.BaseResponse;
import com.quavifen.gshangtong.bean.BankList;
import com.quavifen.gshangtong.ui.mine.contract.BankContract;
import com.quavifen.gshangtong.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class BankPresenter extends BankContract.Presenter {

    @Override
    public void bankList() {
        HashMap<String, String> map = new HashMap<>();
        // The list is forwarded as received. On error the view gets no callback.
        addDisposable(apiServer.bankList(map), new BaseObserver<List<BankList>>(getView(),true) {
            @Override
            public void onSuccess(BaseResponse<List<BankList>> baseResponse) {
                if (getView() != null)
                    getView().onSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void edit_bank(String bid,String card_no, String realname) {
        HashMap<String, String> map = new HashMap<>();
        // bid is omitted when empty or null, and card_no and realname are always sent.
        if (!TextUtils.isEmpty(bid)) {
            map.put("bid", bid);
        }
        map.put("card_no", card_no);
        map.put("realname", realname);
        addDisposable(apiServer.editBank(map), new BaseObserver<Object>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                if (getView() != null) {
                    // Both edit and delete finish with the server message toast and onEditSuccess.
                    ToastUtil.showShort(baseResponse.getMessage());
                    getView().onEditSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void del_bank(String bid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("bid", bid);
        // act=del turns the editBank request into a delete, carrying only bid.
        map.put("act", "del");
        addDisposable(apiServer.editBank(map), new BaseObserver<Object>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                if (getView() != null) {
                    ToastUtil.showShort(baseResponse.getMessage());
                    getView().onEditSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
