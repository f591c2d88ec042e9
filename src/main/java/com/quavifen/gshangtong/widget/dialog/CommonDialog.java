package com.quavifen.gshangtong.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quavifen.gshangtong.R;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * Confirm dialog ("取消" / "确定") with optional content, reporting taps through OnCallBack; it
 * does not dismiss itself on either tap.
 */
public class CommonDialog extends BaseDialog {

    private TextView mContent;
    private String content;

    private TextView tvConfirm;
    private TextView tvCancel;
    OnCallBack callBack;

    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // Dialog width is 75% of the screen width.
        widthScale(0.75f);
        View inflate = View.inflate(mContext, R.layout.dialog_common, null);
        tvCancel = inflate.findViewById(R.id.tv_common_cancel);
        tvConfirm = inflate.findViewById(R.id.tv_common_confirm);
        mContent = inflate.findViewById(R.id.tv_common_content);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.onCancel();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.onConfirm();
                }
            }
        });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Empty or null content hides the content view entirely instead of showing a blank line.
        if (!TextUtils.isEmpty(content)) {
            mContent.setText(content);
            mContent.setVisibility(View.VISIBLE);
        } else {
            mContent.setVisibility(View.GONE);
        }
    }

    public CommonDialog content(String content) {
        this.content = content;
        return this;
    }

    public void setOnCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnCallBack {
        void onCancel();

        void onConfirm();
    }
}
