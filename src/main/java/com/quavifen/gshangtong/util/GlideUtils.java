package com.quavifen.gshangtong.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    /**
     * Loads url into imageView; for a video url the frame at 1 s is shown as its cover.
     */
    public static void loadCover(ImageView imageView, String url, Context context) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.frameOf(1000000))
                .into(imageView);
    }
}
