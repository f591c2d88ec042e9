/*
 * A two-button prompt dialog built on BaseDialog. Chained setters store the content and button
 * texts, onCreateView inflates the layout at 0.75 width scale and wires both buttons to the
 * callback, and setUiBeforShow copies the stored texts into the views before the dialog is shown.
 * The setters must be called before showing, because later changes are not pushed to the views.
 */
package com.quavifen.gshangtong.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quavifen.gshangtong.R;
import com.flyco.dialog.widget.base.BaseDialog;

public class Common3Dialog extends BaseDialog {

    private TextView mContent;
    private String title = "温馨提示";
    private String content;
    private String leftContent = "取消";
    private String rightContent = "确认提现";

    private TextView tvConfirm;
    private TextView tvCancel;
    OnCallBack callBack;

    public Common3Dialog(Context context) {
        super(context);
    }


    @Override
    public View onCreateView() {
        widthScale(0.75f);
        View inflate = View.inflate(mContext, R.layout.dialog_norm3, null);
        // tvCancel is the view with id tv_right and fires onCancel; tvConfirm is tv_left and fires
        // onConfirm.
        tvCancel = inflate.findViewById(R.id.tv_right);
        tvConfirm = inflate.findViewById(R.id.tv_left);
        mContent = inflate.findViewById(R.id.mContent);
        // Neither button dismisses the dialog; the callback has to do it.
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
        // Null or empty content removes the message view instead of showing a blank line.
        if (!TextUtils.isEmpty(content)) {
            mContent.setText(content);
            mContent.setVisibility(View.VISIBLE);
        } else {
            mContent.setVisibility(View.GONE);
        }
        // leftContent labels tvCancel and rightContent labels tvConfirm.
        tvCancel.setText(leftContent);
        tvConfirm.setText(rightContent);
    }


    public Common3Dialog title(String title) {
        this.title = title;
        return this;
    }

    public Common3Dialog content(String content) {
        this.content = content;
        return this;
    }


    public Common3Dialog leftContent(String leftContent) {
        this.leftContent = leftContent;
        return this;
    }

    public Common3Dialog rightContent(String rightContent) {
        this.rightContent = rightContent;
        return this;
    }

    /**
     * Returns this so it can be chained with the text setters before show.
     */
    public Common3Dialog setCancelableFlag(boolean cancelableFlag) {
        setCancelable(cancelableFlag);
        return this;
    }

    public Common3Dialog setCanceledOnTouchOutsideFlag(boolean canceledOnTouchOutsideFlag) {
        setCanceledOnTouchOutside(canceledOnTouchOutsideFlag);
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
