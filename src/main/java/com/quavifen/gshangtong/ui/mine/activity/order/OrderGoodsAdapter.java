/*
 * Binds one goods row per item: thumbnail through Glide, name, price and a "X "-prefixed quantity.
 * It also toggles the after-sale area for all rows by a shared flag, and reports its button
 * through the child-click listener.
 */
package com.quavifen.gshangtong.ui.mine.activity.order;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.bean.GoodsBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class OrderGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    public OrderGoodsAdapter(List<GoodsBean> result) {
        super(R.layout.item_order_goods, result);
    }

    /**
     * Shared by every row; setShowAfter redraws all rows so the change shows at once.
     */
    private boolean showAfter = false;

    public void setShowAfter(boolean isShow){
        this.showAfter = isShow;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsBean goodsBean) {
        RoundedImageView rivLogo = baseViewHolder.getView(R.id.riv_logo);
        Glide.with(mContext).load(goodsBean.getThumb()).into(rivLogo);

        baseViewHolder.setText(R.id.tv_goods_name, goodsBean.getGoods_name());
        baseViewHolder.setText(R.id.tv_goods_price, goodsBean.getPrice());
        // Quantity 3 displays as "X 3".
        baseViewHolder.setText(R.id.tv_goods_num, "X "+goodsBean.getGoods_num());


        // setGone shows ll_after when showAfter is true and hides it with GONE when false.
        baseViewHolder.setGone(R.id.ll_after, showAfter);
        // Taps on tv_order_after reach whatever OnItemChildClickListener the owner sets on this
        // adapter.
        baseViewHolder.addOnClickListener(R.id.tv_order_after);
    }

}
