/*
 * Binds StoreList.DataList entries to rows of item_shop_manag, showing each store's name, business
 * time and address.
 */
package com.quavifen.gshangtong.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.bean.StoreList;

import java.util.List;

public class ShopManagAdapter extends BaseQuickAdapter<StoreList.DataList, BaseViewHolder> {
    public ShopManagAdapter(List<StoreList.DataList> data) {
        super(R.layout.item_shop_manag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreList.DataList item) {
        // The edit and download areas are child click targets, so the screen's child-click handler
        // tells the two actions apart by view id.
        helper.addOnClickListener(R.id.ll_edit);
        helper.addOnClickListener(R.id.ll_download);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_time, item.getBusinesstime());
        helper.setText(R.id.tv_address, item.getAddress());
    }
}
