/*
 * Shows each HelpList entry as an item_help row, with its title in tv_title and its answer in
 * tv_content; the rows register no click targets.
 */
package com.quavifen.gshangtong.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.bean.HelpList;

import java.util.List;

public class HelpAdapter extends BaseQuickAdapter<HelpList, BaseViewHolder> {

    public HelpAdapter(List<HelpList> data) {
        super(R.layout.item_help, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpList item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getAnswer());
    }
}
