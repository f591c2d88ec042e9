/*
 * A centred popup that shows an image loaded by Glide from img and, when tv_save is tapped, passes
 * the same img string to CallBack.saveQrCode.
 */
package com.quavifen.gshangtong.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavifen.gshangtong.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.makeramen.roundedimageview.RoundedImageView;

public class DownImgPopupView extends CenterPopupView {

    RoundedImageView rv_logo;
    Context mContext;
    String img;
    TextView tv_save;
    public DownImgPopupView(Context context, String img, CallBack mCallBack) {
        super(context);
        this.mContext =context;
        this.img =img;
        this.mCallBack =mCallBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tv_save = findViewById(R.id.tv_save);
        rv_logo = findViewById(R.id.rv_logo);
        Glide.with(mContext).load(img).into(rv_logo);

        tv_save.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback from the constructor is called without a null check, so it must be
                // non-null; the popup stays open after the tap.
                mCallBack.saveQrCode(img);
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_down_qr_code;
    }

    private CallBack mCallBack;

    public interface CallBack{
        void saveQrCode(String img);
    }

}
