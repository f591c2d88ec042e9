/*
 * Centered popup that shows a phone number; tapping it opens the system dialer with that number
 * filled in and closes the popup.
 */
package com.quavifen.gshangtong.widget.popup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.quavifen.gshangtong.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 描述　：电话view
 */
public class TellPopupView extends CenterPopupView {

    Context mContext;
    TextView tv_tell;
    String tellPhone;

    public TellPopupView(Context context, String phone) {
        super(context);
        mContext = context;
        tellPhone = phone;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_tell = (TextView) findViewById(R.id.tv_tell);
        tv_tell.setText(tellPhone);

        tv_tell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialer is launched before the popup is dismissed.
                callPhone(tellPhone);
                dismiss();
            }
        });
    }

    public void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number entered, and the user still places the
        // call, so no call permission is involved.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The tel: scheme marks the URI as a phone number for the dialer.
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        // Started from the context given to the constructor.
        mContext.startActivity(intent);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_tell;
    }
}
