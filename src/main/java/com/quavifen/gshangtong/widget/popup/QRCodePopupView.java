/*
 * Centered popup that loads the img string from the constructor into iv_logo with Glide and closes
 * when tv_commit is tapped.
 */
package com.quavifen.gshangtong.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavifen.gshangtong.R;
import com.lxj.xpopup.core.CenterPopupView;

public class QRCodePopupView extends CenterPopupView {

    Context mContext;
    TextView tv_commit;
    String img;
    ImageView iv_logo;

    public QRCodePopupView(Context context, String img) {
        super(context);
        mContext = context;
        this.img=img;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        iv_logo = (ImageView) findViewById(R.id.iv_logo);
        // The load starts when the popup is created and uses the Context passed to the
        // constructor, so img must already hold the value given at construction.
        Glide.with(mContext).load(img).into(iv_logo);

        // Tapping tv_commit only dismisses the popup; nothing else in this class handles that
        // click.
        tv_commit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private CallBack mCallBack;

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_qr_code;
    }


    public interface CallBack{
        void saveQrCode(String img);//回调
    }


}
