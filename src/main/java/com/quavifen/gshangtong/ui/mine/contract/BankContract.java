/*
 * MVP contract for bank cards: the View receives the card list and an edit confirmation, and the
 * Presenter lists, edits and deletes cards.
 */
package com.quavifen.gshangtong.ui.mine.contract;

import com.quavifen.gshangtong.base.BasePresenter;
import com.quavifen.gshangtong.base.BaseView;
import com.quavifen.gshangtong.bean.BankList;

import java.util.List;

/**
 * 银行卡
 */
public interface BankContract {

    interface View extends BaseView {
        void onSuccess(List<BankList> result);

        void onEditSuccess();

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void bankList();

        /**
         * edit_bank takes no card id, while del_bank names its target by card_id.
         */
        public abstract void edit_bank(String cardNo, String cardHolder, String bankType);

        public abstract void del_bank(String card_id);

    }

}
