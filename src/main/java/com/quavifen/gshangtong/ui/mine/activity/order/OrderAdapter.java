/*
 * Renders each order in the list as one card: it fills the shop name, time, status text, amount
 * and item count, then decides which of five action buttons to show. The comma-separated codes in
 * getOrderstatus() choose the buttons, and each button's click goes to the adapter's item-child
 * click listener. Each card holds a nested list of its goods. Touches on that nested list are
 * passed to the card itself, so tapping the goods still counts as tapping the order.
 */
package com.quavifen.gshangtong.ui.mine.activity.order;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.bean.GoodsOrderBean;

import java.util.Arrays;
import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<GoodsOrderBean, BaseViewHolder> {

    public OrderAdapter(List<GoodsOrderBean> data) {
        // The card layout is fixed, and the caller supplies the initial order list.
        super(R.layout.item_fragment_order, data);
    }

    /**
     * Replaced on every bind, so it only refers to the adapter of the card bound most recently.
     */
    private OrderGoodsAdapter mAdapter;


    @Override
    protected void convert(final BaseViewHolder helper, GoodsOrderBean item) {
        // All five buttons are hidden first because view holders are recycled, and a card must not
        // keep buttons from the order it showed before.
        helper.setText(R.id.tv_title, item.getShopname())
                .setText(R.id.tv_time, item.getAdd_time())
                .setText(R.id.tv_order_state, item.getStatusstr())
                .setText(R.id.tv_price, item.getOrder_amount())
                .setText(R.id.tv_total_num, "共" + item.getGoods_num() + "件商品")
                .addOnClickListener(R.id.tv_order_cancel)
                .addOnClickListener(R.id.tv_order_pay)
                .addOnClickListener(R.id.tv_order_refund)
                .addOnClickListener(R.id.tv_order_receiving)
                .addOnClickListener(R.id.tv_order_del)
                .setGone(R.id.tv_order_cancel, false)
                .setGone(R.id.tv_order_pay, false)
                .setGone(R.id.tv_order_refund, false)
                .setGone(R.id.tv_order_receiving, false)
                .setGone(R.id.tv_order_del, false)
        ;
        // A null or empty status string leaves every button hidden.
        if (!TextUtils.isEmpty(item.getOrderstatus())) {

            // Each code turns on one button, and unknown codes are ignored. For example "2,9"
            // shows the pay and delete buttons.
            for (String status : Arrays.asList(item.getOrderstatus().split(","))) {
                switch (status) {
                    case "2":
                        helper.setGone(R.id.tv_order_pay, true);
                        break;
                    case "3":
                        helper.setGone(R.id.tv_order_cancel, true);
                        break;
                    case "4":
                        helper.setGone(R.id.tv_order_refund, true);
                        break;
                    case "6":
                        helper.setGone(R.id.tv_order_receiving, true);
                        break;
                    case "9":
                        helper.setGone(R.id.tv_order_del, true);
                        break;

                    default:
                        break;
                }
            }
        }
        RecyclerView mRecycler = helper.getView(R.id.mRecycler);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setHasFixedSize(true);
        // A fresh goods adapter is built for each bind from that order's goods list.
        mAdapter = new OrderGoodsAdapter(item.getGoodslist());
        mRecycler.setAdapter(mAdapter);
        // Returns whatever the card's own onTouchEvent returns, so the card's click and press
        // handling runs for touches on the inner list.
        mRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //让RecyclerView的触摸事件传递给整个Item

                return helper.itemView.onTouchEvent(motionEvent);
            }
        });


    }
}
