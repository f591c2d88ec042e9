/*
 * Bottom sheet for entering a six-digit payment password with no submit button. The keyboard
 * listener appends or removes digits in strPass and masks them in six cells. As soon as the sixth
 * digit is entered it calls the callback and dismisses. The close row dismisses without calling
 * back.
 */
package com.quavifen.gshangtong.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.util.LogUtils;
import com.quavifen.gshangtong.widget.numKeyboard.view.NumberKeyboardAdapter;
import com.quavifen.gshangtong.widget.numKeyboard.view.NumberKeyboardView2;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述　：底部弹窗 输入支付密码2
 */
public class PayPwdPopupView2 extends BottomPopupView {


    /**
     * Length matches the number of masked cells and indexes the next cell to fill.
     */
    private String strPass = "";
    private NumberKeyboardAdapter adapter;
    private List<Map<String,String>> valueList = new ArrayList<>();
    private TextView[] mTvPass;

    private LinearLayout ll_close;
    private NumberKeyboardView2 numberKeyboard;
    private Context mContext;

    CallBack callBack;//回调

    public PayPwdPopupView2(Context context, CallBack callBack) {
        super(context);
        mContext = context;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ll_close = findViewById(R.id.ll_close);//取消
        numberKeyboard = findViewById(R.id.numberKeyboard);//键盘
        mTvPass = new TextView[6];//初始化密码数组
        mTvPass[0] = findViewById(R.id.tv_pass1);
        mTvPass[1] = findViewById(R.id.tv_pass2);
        mTvPass[2] = findViewById(R.id.tv_pass3);
        mTvPass[3] = findViewById(R.id.tv_pass4);
        mTvPass[4] = findViewById(R.id.tv_pass5);
        mTvPass[5] = findViewById(R.id.tv_pass6);
        valueList = numberKeyboard.getKeyValueList();
        adapter = numberKeyboard.getAdapter();
        adapter.setType(2);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Backspace blanks cell length-1 before trimming; when strPass is empty it does
                // nothing.
                if (position == 11) { // 点击退格键
                    if (strPass.length() > 0) {
                        mTvPass[strPass.length()-1].setText("");
                        strPass = strPass.substring(0,strPass.length()-1);
                    }
                } else {
                    // Once six digits exist, further digit taps return early and never reach the
                    // auto-submit below.
                    if (strPass.length() >= 6) {
                        return;
                    }
                    strPass += valueList.get(position).get("name");
                    mTvPass[strPass.length()-1].setText("*");
                }
                LogUtils.logd("密码位数："+strPass.length());
                // 输满6位自动提交
                if (strPass.length() == 6) {
                    // Only the tap that raises the length to six gets here, because a seventh
                    // digit is rejected above and backspace lowers the length. The callback runs
                    // before dismiss.
                    callBack.onCallBack(strPass);
                    dismiss();
                }
            }
        });

        ll_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 80% of the window height.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .8f);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popupview_pay_pwd2;
    }


    public interface CallBack{
        void onCallBack(String str);//回调
    }
}
