/*
 * Binds each message's time, type name and content into the item_msg row layout.
 */
package com.quavifen.gshangtong.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.bean.MsgBean;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<MsgBean, BaseViewHolder> {

    public MsgAdapter(List<MsgBean> data) {
        super(R.layout.item_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean item) {
        helper.setText(R.id.tv_add_time, item.getAddtime());
        helper.setText(R.id.tv_type_name, item.getTypename());
        helper.setText(R.id.tv_content, item.getContent());
    }
}
