/*
 * Bottom popup for picking a date range. onCreate, run by XPopup once the layout from
 * getImplLayoutId is in place, finds the views, sets both range strings to today, and wires each
 * wheel to rewrite its string as yyyy-MM-dd on every selection. Submit checks the order,
 * dismisses, then passes both strings to callBack if one is set; cancel only dismisses.
 */
package com.quavifen.gshangtong.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.util.ToastUtil;
import com.quavifen.gshangtong.widget.DayDatePickerView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.zyyoona7.picker.base.BaseDatePickerView;
import com.zyyoona7.picker.listener.OnDateSelectedListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 描述　：底部弹窗 选择时间段（开始时间 至 结束时间）
 * Two date wheels; both start at today, like the wheels themselves. Confirm returns the range as
 * yyyy-MM-dd and is refused while the start is after the end.
 */
public class TimeSelectorDialog extends BottomPopupView {

    TextView tv_cancel, tv_submit;
    DayDatePickerView dp_start, dp_end;

    Context mContext;
    Activity mActivity;

    String starttime, endtime;

    public TimeSelectorDialog(Context context, Activity activity) {
        super(context);
        this.mContext = context;
        this.mActivity = activity;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tv_cancel = findViewById(R.id.tv_time_selector_cancel);
        tv_submit = findViewById(R.id.tv_time_selector_submit);
        dp_start = findViewById(R.id.dp_time_selector_start);
        dp_end = findViewById(R.id.dp_time_selector_end);

        // Today's date in the pattern the wheels produce, so confirming without moving either
        // wheel returns today to today.
        starttime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        endtime = starttime;

        dp_start.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(BaseDatePickerView baseDatePickerView, int year, int month, int day, Date date) {
                starttime = format(year, month, day);
            }
        });
        dp_end.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(BaseDatePickerView baseDatePickerView, int year, int month, int day, Date date) {
                endtime = format(year, month, day);
            }
        });

        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // yyyy-MM-dd strings compare in date order.
                if (starttime.compareTo(endtime) > 0) {
                    ToastUtil.showShort("开始时间不能晚于结束时间");
                    return;
                }
                // Dismissed before the callback runs; a refused range leaves the popup open for
                // correction.
                dismiss();
                if (callBack != null) {
                    callBack.clickback(starttime, endtime);
                }
            }
        });
    }

    /**
     * month is 1-12, as the wheels report it.
     */
    private String format(int year, int month, int day) {
        // Zero padding keeps every string the same length: month 9 becomes "09", so it sorts
        // before "10" in the string comparison on submit.
        return String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day);
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 80% of the window height, e.g. 1600 px on a 2000 px window.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .8f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popupview_time_selector;
    }

    /**
     * Optional; when unset, submit still checks the range and closes.
     */
    CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void clickback(String starttime, String endtime);
    }
}
