/*
 * Ranking list of list1 records in item_yeji rows: rank number, photo through
 * GlideUtils.loadCover, real name and amount, with the rank number tinted by row position.
 */
package com.quavifen.gshangtong.ui.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.bean.list1;
import com.quavifen.gshangtong.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class YejiAdapter extends BaseQuickAdapter<list1, BaseViewHolder> {

    /**
     * Context supplied by the caller, used for image loading and colors instead of the adapter's
     * own mContext.
     */
    private Context context;
    public YejiAdapter(List<list1> data,Context context) {
        super(R.layout.item_yeji, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder key, list1 item) {
        // Null items are skipped, leaving whatever the recycled row last showed.
        if (item != null) {
            int adapterPosition = key.getAdapterPosition();

            TextView paiming = key.getView(R.id.paiming);
            paiming.setText(item.getRanking()+"");

            RoundedImageView iv = key.getView(R.id.touxiang);
            GlideUtils.loadCover(iv, item.getPhoto(),context);
            String name = item.getRealname();
            key.setText(R.id.name, name).toString();
            key.setText(R.id.yeji, item.getMoney()).toString();

            // Color follows the row position, not the ranking value: rows 0, 1 and 2 get
            // color_FF0000, color_5E9CF5 and color_F5AA2C, and row 3 onward gets color_999999, so
            // recycled rows are always reset.
            if (adapterPosition == 0) {
                paiming.setTextColor(context.getResources().getColor(R.color.color_FF0000));
            }else if (adapterPosition == 1){
                paiming.setTextColor(context.getResources().getColor(R.color.color_5E9CF5));
            }else if (adapterPosition == 2){
                paiming.setTextColor(context.getResources().getColor(R.color.color_F5AA2C));
            }else {
                paiming.setTextColor(context.getResources().getColor(R.color.color_999999));
            }

        }
    }
}
