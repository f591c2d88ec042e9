package com.quavifen.gshangtong.ui.g_mall.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.bean.BannerBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner of the mall home; the fragment reads the tapped BannerBean back with getData.
 */
public class ImgBannerAdapter extends BannerImageAdapter<BannerBean> {
    private Context mContext;

    public ImgBannerAdapter(Context context, List<BannerBean> data) {
        super(data);
        this.mContext = context;
    }

    /**
     * Replaces the banners with a new list (null gives an empty banner) and redraws.
     */
    public void updateData(List<BannerBean> data) {
        setDatas(data);
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
        Glide.with(mContext).load(data.getImg()).error(R.drawable.ic_default_icon).into(holder.imageView);
    }
}
