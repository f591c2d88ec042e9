/*
 * Image picker grid over a list of files that adds one add-picture tile after them until maxSize
 * is reached. getItemCount sets the row count, getItemViewType marks index mData.size() as that
 * tile, and convert either loads the file with Glide or shows the add prompt, with delete and
 * image taps reported as child clicks.
 */
package com.quavifen.gshangtong.ui.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.gshangtong.R;

import java.io.File;
import java.util.List;

public class PhotoAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    /**
     * Add-tile caption; while it is empty, convert leaves tv's layout text alone.
     */
    private String text = "";
    private int maxSize;

    public void setTvText(String s) {
        text = s;
        notifyDataSetChanged();
    }

    public PhotoAdapter(List<File> data, int maxSize) {
        super(R.layout.item_photo_select, data);
        this.mData = data;
        this.maxSize = maxSize;
    }

    @Override
    protected void convert(BaseViewHolder holder, File item) {
        if (!text.isEmpty()) {
            holder.setText(R.id.tv, text);
        }
        //添加删除图片事件
        holder.addOnClickListener(R.id.iv_delete);
        //添加点击事件
        holder.addOnClickListener(R.id.iv);
        switch (getItemViewType(holder.getAdapterPosition())) {
            case TYPE_CAMERA:
                if (mData.size() == maxSize) {
                    Glide.with(mContext).load(item).into((ImageView) holder.getView(R.id.iv));
                    holder.setVisible(R.id.iv_delete, true);
                    holder.setVisible(R.id.iv_logo, false);
                    holder.setVisible(R.id.tv, false);
                } else {
                    //未达到最大数量--显示添加图片
                    holder.setVisible(R.id.iv_delete, false);
                    holder.setVisible(R.id.iv_logo, true);
                    holder.setVisible(R.id.tv, true);
                }

                break;
            case TYPE_PICTURE:
                Glide.with(mContext).load(item).into((ImageView) holder.getView(R.id.iv));
                holder.setVisible(R.id.iv_delete, true);
                holder.setVisible(R.id.iv_logo, false);
                holder.setVisible(R.id.tv, false);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Below the limit one extra row is added: maxSize 3 with 2 files gives 3 rows, index 2
        // being the add tile, while 3 files give 3 rows and no tile.
        return getData().size()>=maxSize?maxSize:getData().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    /**
     * True only for the index just past the last file.
     */
    private boolean isShowAddItem(int position) {
        return position == mData.size();
    }

}
