/*
 * A centred popup that inflates layout_popup_fws_code and looks up iv_code; what it shows comes
 * from that layout, and the img id passed in is kept in a field.
 */
package com.quavifen.gshangtong.widget.popup;

import android.content.Context;
import android.widget.ImageView;

import com.quavifen.gshangtong.R;
import com.lxj.xpopup.core.CenterPopupView;

public class FwsCodePopupView extends CenterPopupView {

    ImageView iv_code;
    Context mContext;
    int img ;

    public FwsCodePopupView(Context context, int img) {
        super(context);
        this.mContext =context;
        this.img =img;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        iv_code = findViewById(R.id.iv_code);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_fws_code;
    }
}
