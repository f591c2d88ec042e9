/*
 * Binds RechargeList records to rows of the item_recharge_list layout through BaseQuickAdapter.
 * For each row it fills the type, amount and recharge time and registers tv_refund as a child
 * click target. It then uses the record's is_refund and refunded flags to pick the price colour
 * and to choose whether the refund button or the refund time is shown.
 */
package com.quavifen.gshangtong.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.bean.RechargeList;

import java.util.List;

public class RechargeListAdapter extends BaseQuickAdapter<RechargeList, BaseViewHolder> {
    public RechargeListAdapter(List<RechargeList> data) {
        super(R.layout.item_recharge_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeList item) {
        // The recharge time is shown with a fixed label prefix. The refund time below uses its own
        // prefix.
        helper.setText(R.id.tv_type, item.getContent());
        helper.setText(R.id.tv_price, item.getGtt_money());
        helper.setText(R.id.tv_time, "充值时间：" + item.getCtime());
        // Taps on tv_refund go to the adapter's child-click listener, not the row click, so the
        // screen can react to a refund request for this position.
        helper.addOnClickListener(R.id.tv_refund);
        // Red is applied first as a default. Every branch below then sets the price colour again,
        // so rows reused from other items never keep a stale colour.
        helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color_E41A1A));
        TextView tv_refund = helper.getView(R.id.tv_refund);
        TextView tv_refund_time = helper.getView(R.id.tv_refund_time);
        // Rows are recycled, so each branch explicitly sets the visibility of tv_refund_time.
        // Where a row could reuse an earlier state, it also sets tv_refund.
        if (item.isIs_refund()) {
            // A record that is already refunded hides the refund button, shows its refund time and
            // greys the price, even though refunds are allowed.
            if (item.isRefunded()) {
                tv_refund_time.setVisibility(View.VISIBLE);
                tv_refund.setVisibility(View.GONE);
                tv_refund_time.setText("退款时间：" + item.getRefund_time());
                helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color_666666));
            } else {
                // typeid "3" gets a green price. Any other type gets red.
                if (item.getTypeid().equals("3")) {
                    helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color_5AB205));
                } else {
                    helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color_E41A1A));
                }
                tv_refund_time.setVisibility(View.GONE);
                tv_refund.setVisibility(View.VISIBLE);
            }
        } else {
            // When is_refund is false the refund button is always hidden. Only the refunded flag
            // then decides between a grey price with a refund time and a coloured price without
            // one.
            tv_refund.setVisibility(View.GONE);
            if (item.isRefunded()) {
                helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color_666666));
                tv_refund_time.setText("退款时间：" + item.getRefund_time());
                tv_refund_time.setVisibility(View.VISIBLE);
            } else {
                if (item.getTypeid().equals("3")) {
                    helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color_5AB205));
                } else {
                    helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color_E41A1A));
                }
                tv_refund_time.setVisibility(View.GONE);
            }
        }
    }
}
