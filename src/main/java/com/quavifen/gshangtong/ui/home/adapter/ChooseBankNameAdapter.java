/*
 * Lists bank names and shows a check mark on at most one row, the one whose adapter position
 * equals pos.
 */
package com.quavifen.gshangtong.ui.home.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.bean.BankJsonBean;

import java.util.List;

public class ChooseBankNameAdapter extends BaseQuickAdapter<BankJsonBean.Data, BaseViewHolder> {
    /**
     * -1 means no row is selected; any other value is an adapter position.
     */
    int pos = -1;


    public ChooseBankNameAdapter(List<BankJsonBean.Data> data) {
        super(R.layout.item_choose_bank_name, data);
    }

    /**
     * Redraws every row so the old selection loses its check mark and the new one gains it.
     */
    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }


    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, BankJsonBean.Data item) {
        helper.setText(R.id.tv_name, item.getBankname());

        // The check mark is hidden on every row unless pos is set and matches this row's position,
        // for example pos 2 marks only the third row.
        if (pos != -1) {
            if (pos == helper.getAdapterPosition()) {
                helper.setVisible(R.id.iv_select, true);
            } else {
                helper.setVisible(R.id.iv_select, false);
            }
        } else {
            helper.setVisible(R.id.iv_select, false);
        }
    }
}
