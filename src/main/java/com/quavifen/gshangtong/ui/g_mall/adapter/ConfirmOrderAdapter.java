/*
 * Fills each goods row from a GoodsBean. BaseQuickAdapter inflates the item layout and calls
 * convert once per bound row, and convert starts the thumbnail load and writes the three text
 * fields.
 */
package com.quavifen.gshangtong.ui.g_mall.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.bean.GoodsBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * Goods rows of the order being confirmed: picture, name, price and quantity.
 */
public class ConfirmOrderAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public ConfirmOrderAdapter(List<GoodsBean> data) {
        super(R.layout.item_confirm_order_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        RoundedImageView rivLogo = helper.getView(R.id.riv_logo);
        // Glide loads the thumbnail asynchronously into the rounded image and shows the default
        // icon when the load fails.
        Glide.with(mContext).load(item.getThumb()).error(R.drawable.ic_default_icon).into(rivLogo);
        helper.setText(R.id.tv_goods_name, item.getGoods_name());
        helper.setText(R.id.tv_goods_price, "¥" + item.getPrice());
        // Quantity is shown with an "X " prefix, so a count of 2 reads "X 2".
        helper.setText(R.id.tv_goods_num, "X " + item.getGoods_num());
    }
}
