/*
 * A bottom popup with a day picker that hands the chosen date to CallBack as text. onCreate binds
 * the views, seeds timeStr with the current date and overwrites it on each picker selection. The
 * submit button closes the popup and sends the last value, while ll_close only closes it and sends
 * nothing.
 */
package com.quavifen.gshangtong.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.util.LogUtils;
import com.quavifen.gshangtong.widget.DayDatePickerView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.zyyoona7.picker.base.BaseDatePickerView;
import com.zyyoona7.picker.listener.OnDateSelectedListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DatePopupView extends BottomPopupView {

    TextView tv_submit;
    LinearLayout ll_close;
    DayDatePickerView day_Time;

    String timeStr;

    public DatePopupView(Context context, CallBack callBack) {
        super(context);
        this.callBack =callBack;
    }
    @Override
    protected void onCreate() {
        super.onCreate();

        tv_submit = findViewById(R.id.tv_submit);
        ll_close = findViewById(R.id.ll_close);
        day_Time = findViewById(R.id.day_Time);

        // Without a selection, submit sends the current date in yyyy-MM-dd form.
        timeStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));

        day_Time.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(BaseDatePickerView baseDatePickerView, int i, int i1, int i2, Date date) {
                LogUtils.logd("选择了："+i+"-"+i1+"-"+i2);
                // Selected values are joined with hyphens and no zero padding, so a single-digit
                // value comes out as one digit, unlike the two-digit form of the default.
                timeStr = i +"-"+ i1 +"-"+ i2;
            }
        });

        ll_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before the callback runs, and a null callback just closes
                // it.
                dismiss();
                if (callBack != null){
                    callBack.onCallBack(timeStr);
                }

            }
        });
    }
    @Override
    protected int getMaxHeight() {
        // Caps the popup at 80% of the window height.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .8f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popupview_select_date;
    }


    CallBack callBack;

    /**
     * Replaces the callback passed to the constructor; it is read at click time.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack{
        void onCallBack(String time);

    }

}
