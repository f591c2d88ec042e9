/*
 * Binds each TeamBean to an item_team row: the photo is loaded with Glide into a rounded image,
 * and the real name and add time are shown as text.
 */
package com.quavifen.gshangtong.ui.mine.adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.bean.TeamBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class TeamAdapter extends BaseQuickAdapter<TeamBean, BaseViewHolder> {

    public TeamAdapter(List<TeamBean> data) {
        super(R.layout.item_team, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamBean item) {

        RoundedImageView  iv = helper.getView(R.id.riv_item_team);
        TextView name = helper.getView(R.id.tv_item_team_name);
        TextView time = helper.getView(R.id.tv_item_team_time);

        String url = item.getPhoto();
        String name_ = item.getRealname();
        String time_ = item.getAdd_time();
        // Default options are set on the request manager before load. frame(1000 * 4) asks for the
        // frame at 4000 microseconds when the source is a video, and the same default icon stands
        // in while loading and when the URL is null or fails.
        Glide.with(mContext).setDefaultRequestOptions(
                new RequestOptions()
                        .frame(1000 * 4)
                        .error(R.drawable.ic_default_icon)
                        .placeholder(R.drawable.ic_default_icon))
                .load(url)
                .into(iv);
        name.setText(name_);
        time.setText(time_);

    }
}
