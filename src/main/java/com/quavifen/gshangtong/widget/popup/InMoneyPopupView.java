/*
 * A bottom popup that drives an amount field owned by the caller with an on-screen number keyboard
 * from its own layout. onCreate stops the system keyboard for that field and binds the field to
 * numberKeyboard. Each text change is stored in moneyStr and pushed to CallBack at once. Submit
 * checks moneyStr, and if it holds text it dismisses and sends it once more, so the callback sees
 * every change plus the final value.
 */
package com.quavifen.gshangtong.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.util.LogUtils;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.widget.numKeyboard.listener.OnKeyboardChangeListener;
import com.quavifen.gshangtong.widget.numKeyboard.view.KeyboardHelper;
import com.quavifen.gshangtong.widget.numKeyboard.view.NumberKeyboardView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class InMoneyPopupView extends BottomPopupView {

    EditText etMoney;
    TextView tv_submit;
    NumberKeyboardView numberKeyboard;
    Context mContext;
    Activity mActivity;

    KeyboardHelper helper;

    /**
     * etMoney is not in this popup's layout but belongs to the caller, and activity is used here
     * to suppress the system keyboard on it.
     */
    public InMoneyPopupView(Context context, Activity activity, EditText etMoney, CallBack callBack) {
        super(context);
        this.mActivity =activity;
        this.mContext =context;
        this.callBack =callBack;
        this.etMoney = etMoney;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        numberKeyboard = findViewById(R.id.numberKeyboard);
        tv_submit = findViewById(R.id.tv_submit);

        helper = new KeyboardHelper();
        //禁止系统键盘弹出
        helper.banSystemKeyboard(mActivity,etMoney);

        // 绑定键盘视图
        helper.bind(etMoney, numberKeyboard, new OnKeyboardChangeListener() {
            @Override
            public void onTextChange(String text) {
                // moneyStr mirrors the field after every keyboard change and is what submit
                // checks.
                moneyStr = text;
                LogUtils.logd("输入的内容："+moneyStr);
                if(callBack!=null){
                    callBack.onCallBack(moneyStr);
                }
            }
        });

        tv_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // moneyStr is null until the keyboard first reports a change, so submitting before
                // any key also shows the prompt.
                if(TextUtils.isEmpty(moneyStr)){
                    ToastUtil.showShort("请输入金额");
                }else {
                    dismiss();
                    if(callBack!=null){
                        callBack.onCallBack(moneyStr);
                    }
                }

            }
        });
    }
    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .8f);
    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.popupview_in_money;
    }


    CallBack callBack;
    String moneyStr;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack{
        void onCallBack(String money);

    }

}
