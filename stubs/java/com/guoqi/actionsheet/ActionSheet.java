// Stand-in for ActionSheet (com.guoqi.actionsheet, not served here): a sheet at the bottom of the
// screen with two choices and a cancel row, built in code. A choice dismisses the sheet and calls
// OnActionSheetSelected.onClick with its code: 200 "拍照" (take a photo), 100 "从相册选择" (pick from
// the album). Cancel, back or a tap outside cancel it and call the OnCancelListener, if one is given.
package com.guoqi.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionSheet {

    private static final int CHOOSE_PICTURE = 100;
    private static final int TAKE_PICTURE = 200;

    private ActionSheet() {
    }

    public interface OnActionSheetSelected {
        void onClick(int whichButton);
    }

    public static Dialog showSheet(Context context, final OnActionSheetSelected actionSheetSelected,
                                   DialogInterface.OnCancelListener cancelListener) {
        final Dialog dialog = new Dialog(context);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(0xFFF2F2F2);
        sheet.addView(row(context, "拍照", density, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (actionSheetSelected != null) {
                    actionSheetSelected.onClick(TAKE_PICTURE);
                }
            }
        }));
        sheet.addView(row(context, "从相册选择", density, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (actionSheetSelected != null) {
                    actionSheetSelected.onClick(CHOOSE_PICTURE);
                }
            }
        }));
        View cancel = row(context, "取消", density, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        ((LinearLayout.LayoutParams) cancel.getLayoutParams()).topMargin = (int) (8 * density);
        sheet.addView(cancel);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(sheet);
        dialog.setCanceledOnTouchOutside(true);
        if (cancelListener != null) {
            dialog.setOnCancelListener(cancelListener);
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        return dialog;
    }

    private static TextView row(Context context, String text, float density, View.OnClickListener listener) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextSize(16);
        row.setTextColor(0xFF333333);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(Color.WHITE);
        row.setOnClickListener(listener);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (50 * density));
        lp.topMargin = (int) density;
        row.setLayoutParams(lp);
        return row;
    }
}
