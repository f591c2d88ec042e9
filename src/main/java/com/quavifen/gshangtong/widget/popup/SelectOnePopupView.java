/*
 * Bottom sheet that shows the given strings in a wheel and reports the chosen one. The list from
 * the constructor both feeds the wheel and is indexed by the wheel's selected position on submit.
 * The close row dismisses without reporting anything.
 */
package com.quavifen.gshangtong.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavifen.gshangtong.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述　：底部弹窗 选择数据
 */
public class SelectOnePopupView extends BottomPopupView {

    TextView tv_submit;
    /**
     * Replaced by the constructor argument; the same list instance backs the wheel and the lookup
     * on submit.
     */
    List<String> list = new ArrayList<>();
    WheelView wheelView;
    CallBack callBack;
    LinearLayout ll_close;



    public SelectOnePopupView(Context context, List<String> list, CallBack callBack) {
        super(context);
        this.list = list;
        this.callBack = callBack;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        ll_close = (LinearLayout) findViewById(R.id.ll_close);
        wheelView = (WheelView) findViewById(R.id.wheelView);
        wheelView.setData(list);
        ll_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The sheet is asked to close first, then the selection is read and passed on;
                // with no callback set, submit only closes.
                dismiss();
                if (callBack != null) {
                    // The wheel position indexes list, so position 2 of [A, B, C] yields C.
                    int position = wheelView.getSelectedItemPosition();
                    String value = list.get(position);
                    callBack.onCallBack(value);
                }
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
        return R.layout.popupview_select_shop;
    }


    public interface CallBack{
        void onCallBack(String value);
    }

}
