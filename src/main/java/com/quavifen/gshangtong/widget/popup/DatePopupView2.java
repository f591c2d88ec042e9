/*
 * A bottom popup with a day picker that returns either a chosen date or a long-term choice through
 * CallBack. timeStr starts as the current date in yyyy-MM-dd form and each picker selection
 * overwrites it. Submit sends timeStr with false, tv_long_time sends an empty string with true,
 * and both dismiss first; ll_close only dismisses.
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

public class DatePopupView2 extends BottomPopupView {

    TextView tv_submit;
    TextView tv_long_time;
    LinearLayout ll_close;
    DayDatePickerView day_Time;

    String timeStr;

    public DatePopupView2(Context context, CallBack callBack) {
        super(context);
        this.callBack =callBack;
    }
    @Override
    protected void onCreate() {
        super.onCreate();

        tv_long_time = findViewById(R.id.tv_long_time);
        tv_submit = findViewById(R.id.tv_submit);
        ll_close = findViewById(R.id.ll_close);
        day_Time = findViewById(R.id.day_Time);

        timeStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));

        day_Time.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(BaseDatePickerView baseDatePickerView, int i, int i1, int i2, Date date) {
                LogUtils.logd("选择了："+i+"-"+i1+"-"+i2);
                // Values join with hyphens and no zero padding, so their form can differ from the
                // two-digit initial value.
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
                dismiss();
                if (callBack != null){
                    // false marks an actual date; a receiver tells the two results apart by this
                    // flag.
                    callBack.onCallBack(timeStr,false);
                }

            }
        });
        tv_long_time.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (callBack != null){
                    // The long-term choice carries no date, only the empty string and true.
                    callBack.onCallBack("",true);
                }
            }
        });
    }
    @Override
    protected int getMaxHeight() {
        // Popup height is capped at 80% of the window.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .8f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popupview_select_date;
    }


    CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack{
        /**
         * isLongTime is true only for the tv_long_time button, and time is then empty.
         */
        void onCallBack(String time,boolean isLongTime);

    }

}
