/*
 * Renders each OrderDetailPricearrBean as one row of item_order_detail_info, with the bean's name
 * in tv_label and its value in tv_value.
 */
package com.quavifen.gshangtong.ui.mine.activity.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.bean.OrderDetailPricearrBean;

import java.util.List;

/**
 * Label and value rows of the order detail (order number, pay type, times, note).
 */
public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailPricearrBean, BaseViewHolder> {

    public OrderDetailAdapter(List<OrderDetailPricearrBean> data) {
        super(R.layout.item_order_detail_info, data);
    }

    /**
     * BaseQuickAdapter calls convert once for each bound row, and both texts are set as they come,
     * with no formatting or fallback.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderDetailPricearrBean item) {
        helper.setText(R.id.tv_label, item.getName());
        helper.setText(R.id.tv_value, item.getValue());
    }
}
