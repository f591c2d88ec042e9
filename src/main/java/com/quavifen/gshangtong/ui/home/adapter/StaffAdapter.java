/*
 * Binds StoreUser records to item_staff rows. It loads each staff photo into a rounded image with
 * Glide, shows the name, owning store and mobile number, and exposes an edit button as a child
 * click.
 */
package com.quavifen.gshangtong.ui.home.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.bean.StoreUser;
import com.quavifen.gshangtong.constants.BaseUrl;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class StaffAdapter extends BaseQuickAdapter<StoreUser, BaseViewHolder> {
    public StaffAdapter(List<StoreUser> data) {
        super(R.layout.item_staff, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreUser item) {
        helper.addOnClickListener(R.id.ll_edit);
        RoundedImageView iv_img = helper.getView(R.id.iv_img);
        String url;
        // A photo value containing "http" is used as given. Any other value is treated as a
        // relative path and prefixed with BaseUrl.baseUrl, so "img/a.png" becomes baseUrl +
        // "img/a.png".
        if (item.getPhoto().contains("http")) {
            url = item.getPhoto();
        } else {
            url = BaseUrl.baseUrl + item.getPhoto();
        }
        // If the image fails to load, Glide shows the default icon drawable instead.
        Glide.with(mContext)
                .load(url)
                .error(R.drawable.ic_default_icon)
                .into(iv_img);
        helper.setText(R.id.tv_name, item.getRealname());
        helper.setText(R.id.tv_shop_name, "所属店铺：" + item.getStorename());
        helper.setText(R.id.tv_mobile, item.getMobile());
    }
}
