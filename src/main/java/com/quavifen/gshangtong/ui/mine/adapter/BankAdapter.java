/*
 * Binds each BankList entry to an item_bank row showing the card number and the holder's real
 * name.
 */
package com.quavifen.gshangtong.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.bean.BankList;

import java.util.List;

public class BankAdapter extends BaseQuickAdapter<BankList, BaseViewHolder> {

    public BankAdapter(List<BankList> data) {
        super(R.layout.item_bank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankList item) {
        helper.setText(R.id.tv_bank_no, item.getCard_no());
        helper.setText(R.id.tv_bank_user_name, item.getRealname());
        // Edit and delete taps are only registered here; the screen's item-child click listener
        // receives them with the row position.
        helper.addOnClickListener(R.id.ll_edit);
        helper.addOnClickListener(R.id.ll_del);
    }
}
