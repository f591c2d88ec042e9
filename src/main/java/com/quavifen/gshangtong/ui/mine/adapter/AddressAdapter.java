/*
 * Binds each AddressBean to an item_address row: consignee, mobile and address text, plus a
 * cb_default checkbox set from the bean's default flag.
 */
package com.quavifen.gshangtong.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.bean.AddressBean;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public AddressAdapter(List<AddressBean> data) {
        super(R.layout.item_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.tv_name, item.getConsignee());
        helper.setText(R.id.tv_mobile, item.getMobile());
        helper.setText(R.id.tv_address, item.getAddress());
        helper.setChecked(R.id.cb_default, item.isIs_default());
        // Registering these ids sends taps on the checkbox, edit and delete views to the adapter's
        // item-child click listener, so the screen decides what each one does.
        helper.addOnClickListener(R.id.cb_default);
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_del);
    }
}
