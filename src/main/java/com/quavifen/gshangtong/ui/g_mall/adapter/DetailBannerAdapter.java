/*
 * Supplies banner images for the goods detail. The banner library creates each image holder and
 * calls onBindView with the url for that position.
 */
package com.quavifen.gshangtong.ui.g_mall.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.quavifen.gshangtong.R;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Picture banner of the goods detail; each item is an image url.
 */
public class DetailBannerAdapter extends BannerImageAdapter<String> {
    private Context mContext;

    public DetailBannerAdapter(Context context, List<String> urls) {
        super(urls);
        this.mContext = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, String url, int position, int size) {
        // Glide loads the url into the holder's image view and falls back to the default icon on
        // failure.
        Glide.with(mContext).load(url).error(R.drawable.ic_default_icon).into(holder.imageView);
    }
}
