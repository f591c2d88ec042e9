/*
 * Renders balance change records, coloring the amount by status and showing the balance before the
 * change.
 */
package com.quavifen.gshangtong.ui.home.adapter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.bean.GDSlistBean;

import java.util.List;

public class GTTAdapter extends BaseQuickAdapter<GDSlistBean, BaseViewHolder> {
    public GTTAdapter(List<GDSlistBean> data) {
        super(R.layout.item_gtt, data);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, GDSlistBean item) {
        TextView tv_status = (TextView) helper.getView(R.id.tv_status);
        helper.setText(R.id.tv_type, item.getTypes());


        // Status "2" shows the amount in the E41A1A color, and every other status uses 5AB205; the
        // balance line reads gds_money_before in both branches.
        if (item.getStatus().equals("2")) {
            helper.setText(R.id.tv_price, item.getGds_money());
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color_E41A1A));
            helper.setText(R.id.tv_all_money, "余额：" + item.getGds_money_before());
        } else {
            helper.setText(R.id.tv_all_money, "余额：" + item.getGds_money_before());
            helper.setText(R.id.tv_price, item.getGds_money());
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color_5AB205));
        }

        helper.setText(R.id.tv_time, item.getChange_time());
    }
}
