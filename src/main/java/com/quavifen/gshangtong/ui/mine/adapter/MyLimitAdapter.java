/*
 * Shows FWSLimitList records as signed amounts in item_my_limit rows, with the content text and
 * change time beside them.
 */
package com.quavifen.gshangtong.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.bean.FWSLimitList;

import java.util.List;

public class MyLimitAdapter extends BaseQuickAdapter<FWSLimitList, BaseViewHolder> {

    public MyLimitAdapter(List<FWSLimitList> data) {
        super(R.layout.item_my_limit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FWSLimitList item) {
        // types must be non-null, and only the exact string "1" counts as an increase: types "1"
        // with amount 50 shows "+50" in color_E41A1A, while any other value, such as "2", shows
        // "-50" in color_5AB205.
        if (item.getTypes().equals("1")) {
            //增加
            helper.setText(R.id.tv_price, "+" + item.getGtt_money());
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color_E41A1A));
        } else {
            helper.setText(R.id.tv_price, "-" + item.getGtt_money());
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color_5AB205));
        }
        helper.setText(R.id.tv_type, item.getContent());
        helper.setText(R.id.tv_time, item.getChangetime());
    }


}
