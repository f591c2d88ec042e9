/*
 * Renders GwBean records into item_gtt rows: type, change time, amount and a labelled balance
 * line, with the amount colored by status.
 */
package com.quavifen.gshangtong.ui.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.bean.GwBean;

import java.util.List;

public class GwAdapter extends BaseQuickAdapter<GwBean, BaseViewHolder> {

    public GwAdapter(List<GwBean> data) {
        super(R.layout.item_gtt, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GwBean item) {
        // Appending "" turns each value into a String, so a numeric getter is shown as text
        // instead of reaching setText's int resource-id overload.
        helper.setText(R.id.tv_type, item.getTypes() + "");
        helper.setText(R.id.tv_all_money, "余额 " + item.getLast_points());
        helper.setText(R.id.tv_time, item.getChange_time() + "");
        helper.setText(R.id.tv_price, item.getPay_points()+"");
        TextView tv_price=helper.getView(R.id.tv_price);
        // Status 2 gets color_E41A1A and every other status gets color_5AB205; both branches set a
        // color so a recycled row never keeps the previous record's color.
        if (item.getStatus()==2){
            tv_price.setTextColor(mContext.getResources().getColor(R.color.color_E41A1A));
        }else {
            tv_price.setTextColor(mContext.getResources().getColor(R.color.color_5AB205));
        }
    }

}
