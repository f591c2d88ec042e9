/*
 * A centred two-button popup where commit and cancel each report to CallBack and then close the
 * popup.
 */
package com.quavifen.gshangtong.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavifen.gshangtong.R;
import com.lxj.xpopup.core.CenterPopupView;

public class NoPayPwdPopupView extends CenterPopupView {

    TextView mCommit;
    TextView mCancel;
    TextView mTitle;
    public NoPayPwdPopupView(Context context, CallBack callBack) {
        super(context);
        this.callBack =callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mCommit = findViewById(R.id.tv_commit);
        mCancel = findViewById(R.id.tv_cancel);

        mCommit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is called without a null check, so one must be supplied through the
                // constructor or setCallBack before either button is tapped.
                callBack.onCommit();
                dismiss();
            }
        });

        mCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel notifies before dismissing, the same order as commit, so the caller acts
                // while the popup is still showing.
                callBack.onCancel();
                dismiss();
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popupview_no_pay_pwd;
    }

    CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack{
        void onCancel();
        void onCommit();
    }

}
