/*
 * Bottom sheet that collects a six-digit payment password from a number keyboard and passes it to
 * a callback only when submit is pressed. onCreate binds six digit cells and takes the keyboard's
 * key list and adapter. One tap listener appends or removes a digit in strPass, masks the matching
 * cell, and enables submit only at exactly six digits. The forgot-password link opens
 * SetPayPwdActivity through the hosting activity and closes the sheet.
 */
package com.quavifen.gshangtong.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.ui.mine.activity.SetPayPwdActivity;
import com.quavifen.gshangtong.util.LogUtils;
import com.quavifen.gshangtong.widget.numKeyboard.view.NumberKeyboardAdapter;
import com.quavifen.gshangtong.widget.numKeyboard.view.NumberKeyboardView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述　：底部弹窗 输入支付密码
 */
public class PayPwdPopupView extends BottomPopupView {


    /**
     * Digits typed so far. Its length equals the number of masked cells, so it is also the index
     * of the next cell to fill.
     */
    private String strPass = "";
    private NumberKeyboardAdapter adapter;
    private List<Map<String,String>> valueList = new ArrayList<>();
    private TextView[] mTvPass;

    private LinearLayout ll_close;
    private NumberKeyboardView numberKeyboard;
    private Context mContext;
    private TextView tv_forget_pay_pwd;
    private TextView tv_commit;

    CallBack callBack;//回调

    public PayPwdPopupView(Context context, CallBack callBack) {
        super(context);
        mContext = context;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ll_close = findViewById(R.id.ll_close);//取消
        numberKeyboard = findViewById(R.id.numberKeyboard);//键盘
        tv_forget_pay_pwd = findViewById(R.id.tv_forget_pay_pwd);//忘记支付密码
        tv_commit = findViewById(R.id.tv_commit);//提交按钮
        mTvPass = new TextView[6];//初始化密码数组
        mTvPass[0] = findViewById(R.id.tv_pass1);
        mTvPass[1] = findViewById(R.id.tv_pass2);
        mTvPass[2] = findViewById(R.id.tv_pass3);
        mTvPass[3] = findViewById(R.id.tv_pass4);
        mTvPass[4] = findViewById(R.id.tv_pass5);
        mTvPass[5] = findViewById(R.id.tv_pass6);
        // Submit starts disabled because no digit has been typed yet.
        tv_commit.setEnabled(false);
        valueList = numberKeyboard.getKeyValueList();
        adapter = numberKeyboard.getAdapter();
        adapter.setType(1);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Backspace clears the cell at length-1 before trimming, because that index comes
                // from the untrimmed string. For example, with "123" cell 2 is blanked and strPass
                // becomes "12".
                if (position == 11) { // 点击退格键
                    if (strPass.length() > 0) {
                        mTvPass[strPass.length()-1].setText("");
                        strPass = strPass.substring(0,strPass.length()-1);
                    }
                } else {
                    // A seventh digit returns early, which also skips the enable check below,
                    // since nothing changed.
                    if (strPass.length() >= 6) {
                        return;
                    }
                    // Appends the key's "name" value, then masks the cell at the new length-1, so
                    // the first digit fills cell 0.
                    strPass += valueList.get(position).get("name");
                    mTvPass[strPass.length()-1].setText("*");
                }
                LogUtils.logd("密码位数："+strPass.length());
                // Checked after every tap, so deleting from six digits disables submit again.
                if (strPass.length() == 6) {
                    tv_commit.setEnabled(true);
                }else{
                    tv_commit.setEnabled(false);
                }
            }
        });

        ll_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_commit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Length is checked again before the callback runs; the sheet closes only after
                // the callback returns.
                if (strPass.length() == 6) {
                    callBack.onCallBack(strPass);
                    dismiss();
                }
            }
        });
        // The context must be a BaseActivity; request code 123 lets it match the result coming
        // back from SetPayPwdActivity.
        tv_forget_pay_pwd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) mContext).startActivityForResult(SetPayPwdActivity.class,123);
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 80% of the window height, so a 2000-pixel window gives 1600.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .8f);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popupview_pay_pwd;
    }


    public interface CallBack{
        void onCallBack(String str);//回调
    }
}
