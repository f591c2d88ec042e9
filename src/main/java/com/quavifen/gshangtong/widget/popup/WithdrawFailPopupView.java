/*
 * Centre popup showing one message with a close button; the message is given at construction and
 * put into the view in onCreate.
 */
package com.quavifen.gshangtong.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavifen.gshangtong.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 描述　：提现失败提示（WithdrawActivity：承兑额度不足）
 * Shows the server's message; the button only closes the popup.
 */
public class WithdrawFailPopupView extends CenterPopupView {

    TextView tv_content, tv_commit;
    String msg;

    public WithdrawFailPopupView(Context context, String msg) {
        super(context);
        this.msg = msg;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tv_content = findViewById(R.id.tv_withdraw_fail_content);
        tv_commit = findViewById(R.id.tv_withdraw_fail_commit);

        // The text is set here because the TextView is only found after XPopup has inflated
        // getImplLayoutId's layout, not in the constructor.
        tv_content.setText(msg);

        tv_commit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_withdraw_fail;
    }
}
