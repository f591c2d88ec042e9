package com.quavifen.gshangtong.widget.dialog;

import android.content.Context;

/**
 * Confirm dialog: Common3Dialog with the labels "取消" / "确定", reporting taps through OnCallBack; it
 * does not dismiss itself on either tap.
 */
public class CommonDialog extends Common3Dialog {

    public CommonDialog(Context context) {
        super(context);
        rightContent("确定");
    }
}
