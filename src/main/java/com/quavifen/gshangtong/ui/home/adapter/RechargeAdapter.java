/*
 * Shows preset recharge amounts plus one custom entry, marked by the text "其他", and highlights the
 * selected row. Selecting a row or entering a custom amount reports two values through callBack:
 * the amount converted at gtt_rmb, formatted to two decimals with "枚" appended, and the raw
 * amount. The custom entry takes its input from an InMoneyPopupView keypad, which writes into the
 * row's EditText. setCallBack must be called before any tap, because callBack is used without a
 * null check.
 */
package com.quavifen.gshangtong.ui.home.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.widget.popup.InMoneyPopupView;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class RechargeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 means nothing is selected; otherwise it holds the layout position of the selected row.
     */
    int pos = -1;
    Activity mActivity;
    /**
     * The conversion divisor; it is parsed with Float.valueOf at every use, so it must hold a
     * numeric string.
     */
    String gtt_rmb;
    CallBack callBack;

    public RechargeAdapter(List<String> data, Activity mActivity, String gtt_rmb) {
        super(R.layout.item_recharge_money, data);
        this.mActivity = mActivity;
        this.gtt_rmb = gtt_rmb;
    }

    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_money = (TextView) helper.getView(R.id.tv_money);
        LinearLayout ll_et_money = (LinearLayout) helper.getView(R.id.ll_et_money);
        EditText et_money = (EditText) helper.getView(R.id.et_money);
        LinearLayout ll_bg = (LinearLayout) helper.getView(R.id.ll_bg);
        helper.setText(R.id.tv_money, item);
        TextView tv_dw = (TextView) helper.getView(R.id.tv_dw);

        // The unit label is hidden on the unselected custom row and shown on every preset row.
        if (item.contains("其他")) {
            tv_dw.setVisibility(View.GONE);
        } else {
            tv_dw.setVisibility(View.VISIBLE);
        }

        InMoneyPopupView popupView = new InMoneyPopupView(mContext, mActivity, et_money, new InMoneyPopupView.CallBack() {
            @Override
            public void onCallBack(String money) {
                // For example, an entered amount "100" with gtt_rmb "2" reports "50.00枚" and
                // "100"; an empty or zero entry reports "0枚" and "".
                if (!TextUtils.isEmpty(money) && Float.valueOf(money) > 0) {
                    callBack.onCallBack(divideStr(Float.valueOf(money), Float.valueOf(gtt_rmb)) + "枚", money);
                } else {
                    callBack.onCallBack("0枚", "");
                }
            }
        });

        ll_et_money.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_money.setFocusable(true);
                et_money.setFocusableInTouchMode(true);
                if (!popupView.isShow()) {
                    popupView.show();
                }
                // Returning true consumes the touch, so the view's own touch handling does not run
                // and input comes only through the popup.
                return true;
            }
        });

        et_money.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_money.setFocusable(true);
                et_money.setFocusableInTouchMode(true);
                if (!popupView.isShow()) {
                    popupView.show();
                }
                return true;
            }
        });

        // Only the selected row is highlighted. The selected custom row also swaps its label for
        // the input area and shows the popup, and it does this again on every rebind of that row.
        if (pos != -1) {
            if (pos == helper.getLayoutPosition()) {
                if (item.contains("其他")) {
                    tv_money.setVisibility(View.GONE);
                    ll_et_money.setVisibility(View.VISIBLE);
                    tv_dw.setVisibility(View.VISIBLE);
                    tv_dw.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    new XPopup.Builder(mContext)
                            .moveUpToKeyboard(true)
                            .hasShadowBg(false)
                            .asCustom(popupView)
                            .show();
                } else {
                    tv_money.setVisibility(View.VISIBLE);
                    ll_et_money.setVisibility(View.GONE);
                }
                ll_bg.setBackgroundResource(R.drawable.shape_check_yellow_radiu_5);
                helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.color_EC873A));
                helper.setTextColor(R.id.tv_dw, mContext.getResources().getColor(R.color.color_EC873A));
            } else {
                tv_money.setVisibility(View.VISIBLE);
                ll_et_money.setVisibility(View.GONE);
                ll_bg.setBackgroundResource(R.drawable.shape_check_gray_radiu_5);
                helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.color_333333));
                helper.setTextColor(R.id.tv_dw, mContext.getResources().getColor(R.color.color_333333));
            }
        } else {
            tv_money.setVisibility(View.VISIBLE);
            ll_et_money.setVisibility(View.GONE);
            ll_bg.setBackgroundResource(R.drawable.shape_check_gray_radiu_5);
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.color_333333));
            helper.setTextColor(R.id.tv_dw, mContext.getResources().getColor(R.color.color_333333));
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setPos redraws the whole list, and that redraw applies the highlight and, for
                // the custom row, opens the popup.
                setPos(helper.getLayoutPosition());
                if (!item.contains("其他")) {
                    // A preset amount is converted directly, for example "50" with gtt_rmb "0.5"
                    // gives 50 / 0.5 = 100, reported as "100.00枚". The custom row reports zero
                    // until an amount is entered.
                    callBack.onCallBack(divideStr(Float.valueOf(item), Float.valueOf(gtt_rmb)) + "枚", item);
                } else {
                    callBack.onCallBack("0枚", "");
                }
            }
        });
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onCallBack(String corners, String money);
    }


    //除法
    public String divideStr(float obj1, float obj2) {
        return String.format("%.2f", obj1 / obj2);
    }
}
