/*
 * Renders account change rows in which the types value decides the sign, the color and whether a
 * status label appears.
 */
package com.quavifen.gshangtong.ui.home.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.bean.OrderBean;

import java.util.List;

public class OrderItemAdapter extends BaseQuickAdapter<OrderBean.OrderList, BaseViewHolder> {
    public OrderItemAdapter(List<OrderBean.OrderList> data) {
        super(R.layout.item_order, data);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, OrderBean.OrderList item) {
        TextView tv_status = (TextView) helper.getView(R.id.tv_status);
        helper.setText(R.id.tv_type, item.getContent());


        // Type "1" is shown as income, with a "+" prefix in the E41A1A color, and its status label
        // is hidden.
        if (item.getTypes().equals("1")) {
            helper.setText(R.id.tv_price, "+" + item.getChangemoney());
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color_E41A1A));
            // INVISIBLE hides the label but keeps its space, so the rows stay aligned.
            tv_status.setVisibility(View.INVISIBLE);
        } else if (item.getTypes().equals("2")){
            helper.setText(R.id.tv_price, "-" + item.getChangemoney());
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color_5AB205));
            if (!TextUtils.isEmpty(item.getStatestr())) {
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText(item.getStatestr());
            } else {
                tv_status.setVisibility(View.INVISIBLE);
            }
        }

        helper.setText(R.id.tv_time, item.getChangetime());
    }
}
