/*
 * A two-button confirmation dialog built on a library dialog base class. Builder-style setters
 * store the message and button labels. onCreateView inflates the layout and wires both buttons to
 * an optional callback, and setUiBeforShow copies the stored text into the views. Values set
 * before the dialog is shown therefore appear when it opens. The click handlers shown here never
 * dismiss the dialog themselves, so closing it is left to the callback.
 */
package com.quavifen.gshangtong.ui.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.quavifen.gshangtong.R;
import com.flyco.dialog.widget.base.BaseDialog;

public class CommonDialog2 extends BaseDialog {

    private TextView mContent;


    private TextView tvLeft;
    private TextView tvRight;

    /**
     * These default labels are used when leftContent or rightContent is never called.
     */
    private String leftContent = "取消";
    private String rightContent = "确定";
    private String content;

    OnCallBack callBack;

    /**
     * When true, the message is left-aligned; otherwise the gravity from the layout applies.
     */
    private boolean mIsLeft = false;

    public CommonDialog2(Context context) {
        super(context);
    }

    public CommonDialog2(Context context, boolean isLeft) {
        super(context);
        mIsLeft = isLeft;
    }

    @Override
    public View onCreateView() {
        // The dialog width is set to 75% of the screen width.
        widthScale(0.75f);
        View inflate = View.inflate(mContext, R.layout.dialog_norm2, null);
        tvLeft = inflate.findViewById(R.id.tv_left);
        tvRight = inflate.findViewById(R.id.tv_right);

        mContent = inflate.findViewById(R.id.mContent);

        if (mIsLeft) {
            mContent.setGravity(Gravity.LEFT);
        }


        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until a callback has been set.
                if (callBack != null) {
                    callBack.onLeft();
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onRight();
                }
            }
        });

        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        // A null or empty message hides the text view entirely, leaving only the buttons.
        if (!TextUtils.isEmpty(content)) {
            mContent.setText(content);
            mContent.setVisibility(View.VISIBLE);
        } else {
            mContent.setVisibility(View.GONE);
        }


        tvLeft.setText(leftContent);
        tvRight.setText(rightContent);
    }

    /**
     * Returns this so the setters can be chained before show.
     */
    public CommonDialog2 content(String content) {
        this.content = content;
        return this;
    }


    public CommonDialog2 leftContent(String leftContent) {
        this.leftContent = leftContent;
        return this;
    }

    public CommonDialog2 rightContent(String rightContent) {
        this.rightContent = rightContent;
        return this;
    }

    /**
     * @param cancelFlag 是否可以取消
     */
    public CommonDialog2 setCancelableFlag(boolean cancelFlag) {
        setCancelable(cancelFlag);
        return this;
    }

    /**
     * @param canFlag 是否可以触摸空白取消
     */
    public CommonDialog2 setCanceledOnTouchOutsideFlag(boolean canFlag) {
        setCanceledOnTouchOutside(canFlag);
        return this;
    }

    /**
     * Unlike the other setters this one is not chainable. It can be called before or after show,
     * because the click handlers read the field at click time.
     */
    public void setOnCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * onLeft is wired to the left button and onRight to the right one.
     */
    public interface OnCallBack {
        void onRight();

        void onLeft();
    }

}
