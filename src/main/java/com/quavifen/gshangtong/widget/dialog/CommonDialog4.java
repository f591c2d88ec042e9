/*
 * A single-button notice dialog built on BaseDialog. Chained setters store the message and button
 * text; onCreateView inflates the layout at 0.75 width scale and wires the confirm button, and
 * setUiBeforShow copies the stored values into the views before the dialog is shown. The setters
 * must be called before showing.
 */
package com.quavifen.gshangtong.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quavifen.gshangtong.R;
import com.flyco.dialog.widget.base.BaseDialog;

public class CommonDialog4 extends BaseDialog {

    private TextView mContent;
    private String title = "温馨提示";
    private String content;
    private String leftContent = "取消";
    private String rightContent = "确定";

    private TextView tvConfirm, mTitle;
    OnCallBack callBack;

    public CommonDialog4(Context context) {
        super(context);
    }


    @Override
    public View onCreateView() {
        widthScale(0.75f);
        View inflate = View.inflate(mContext, R.layout.dialog_norm4, null);
        tvConfirm = inflate.findViewById(R.id.tvConfirm);
        mContent = inflate.findViewById(R.id.mContent);
        mTitle = inflate.findViewById(R.id.mTitle);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before notifying, so the dialog is already closing when onConfirm
                // runs, and it closes even with no callback set.
                dismiss();
                if (callBack != null) {
                    callBack.onConfirm();
                }
            }
        });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Null or empty content removes the message view entirely.
        if (!TextUtils.isEmpty(content)) {
            mContent.setText(content);
            mContent.setVisibility(View.VISIBLE);
        } else {
            mContent.setVisibility(View.GONE);
        }
        // rightContent labels the only button, which defaults to "确定".
        tvConfirm.setText(rightContent);
    }


    public CommonDialog4 title(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog4 content(String content) {
        this.content = content;
        return this;
    }


    public CommonDialog4 leftContent(String leftContent) {
        this.leftContent = leftContent;
        return this;
    }

    public CommonDialog4 rightContent(String rightContent) {
        this.rightContent = rightContent;
        return this;
    }

    public CommonDialog4 setCancelableFlag(boolean cancelableFlag) {
        setCancelable(cancelableFlag);
        return this;
    }

    public CommonDialog4 setCanceledOnTouchOutsideFlag(boolean canceledOnTouchOutsideFlag) {
        setCanceledOnTouchOutside(canceledOnTouchOutsideFlag);
        return this;
    }

    public void setOnCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Only confirm is reported, since the layout wires a single button.
     */
    public interface OnCallBack {
        void onConfirm();
    }
}
