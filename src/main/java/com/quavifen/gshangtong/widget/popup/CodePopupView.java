/*
 * A centred popup built from layout_popup_code that loads an image from a URL into iv_logo with
 * Glide when the popup creates its content.
 */
package com.quavifen.gshangtong.widget.popup;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.quavifen.gshangtong.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.makeramen.roundedimageview.RoundedImageView;

public class CodePopupView extends CenterPopupView {

    RoundedImageView iv_logo;
    Context mContext;
    int img ;
    String url;

    public CodePopupView(Context context, int img,String url) {
        super(context);
        this.mContext =context;
        this.img =img;
        this.url = url;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        iv_logo = findViewById(R.id.iv_logo);
        // An empty or null url skips loading, leaving iv_logo with whatever the layout gives it.
        if(!TextUtils.isEmpty(url)){
            Glide.with(mContext).load(url).into(iv_logo);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_code;
    }
}
