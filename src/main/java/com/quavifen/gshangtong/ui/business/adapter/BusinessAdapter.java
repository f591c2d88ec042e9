/*
 * Binds each store record to one item_business row. It loads the store image with Glide, falling
 * back to a store icon if loading fails, and writes the name plus the today, month and total
 * amounts, each prefixed with ¥. It also chooses a status label from the registration code, but
 * only when the global UserComm.userInfo has typeid 1.
 */
package com.quavifen.gshangtong.ui.business.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.bean.StoreList;
import com.quavifen.gshangtong.constants.UserComm;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class BusinessAdapter extends BaseQuickAdapter<StoreList.DataList, BaseViewHolder> {
    public BusinessAdapter(List<StoreList.DataList> data) {super(R.layout.item_business, data);}

    @Override
    protected void convert(BaseViewHolder holder, StoreList.DataList bean) {
        RoundedImageView imageView = holder.getView(R.id.iv_img);
        Glide.with(mContext).load(bean.getImg()).error(R.drawable.ic_store_icon).into(imageView);
        holder.setText(R.id.tv_name, bean.getName());
        // The amounts are joined to ¥ by string concatenation, so the text shown is whatever form
        // the getters return.
        holder.setText(R.id.tv_taday_money, "¥" + bean.getToday_money());
        holder.setText(R.id.tv_month_money, "¥" + bean.getMonth_money());
        holder.setText(R.id.tv_all_money, "¥" + bean.getTotal_money());
        TextView textView = holder.getView(R.id.tv_status);

        // Status label depends on the store's registration status
        if (UserComm.userInfo.getTypeid() == 1) {
            // Codes 0, 1, 2, 4 and 5 get a status label, which is replaced by 去签章 when the store
            // type is "3" and a sign URL is present. Codes 3 and 6 clear the label. Example:
            // regstatus "1", store_typeid "3" and a non-empty signurl show 去签章 instead of 待审核.
            switch (bean.getRegstatus()) {
                case "0":
                    textView.setText("补全资料");
                    // getStore_typeid() is called on its value here, so this needs a non-null
                    // store type. TextUtils.isEmpty counts both null and "" as having no sign URL.
                    if(bean.getStore_typeid().equals("3") && !TextUtils.isEmpty(bean.getSignurl())){
                        textView.setText("去签章");
                    }
                    break;
                case "1":
                    textView.setText("待审核");
                    if(bean.getStore_typeid().equals("3") && !TextUtils.isEmpty(bean.getSignurl())){
                        textView.setText("去签章");
                    }
                    break;
                case "2":
                    textView.setText("审核中");
                    if(bean.getStore_typeid().equals("3") && !TextUtils.isEmpty(bean.getSignurl())){
                        textView.setText("去签章");
                    }
                    break;
                case "3":
                    textView.setText("");
                    break;
                case "4":
                // Codes 4 and 5 share the same failed-review label and signing check.
                case "5":
                    textView.setText("审核失败");
                    if(bean.getStore_typeid().equals("3") && !TextUtils.isEmpty(bean.getSignurl())){
                        textView.setText("去签章");
                    }
                    break;
                case "6":
                    textView.setText("");
                    break;
            }
        } else {
            // Accounts whose typeid is not 1 get an empty status cell.
            textView.setText("");
        }
    }
}
