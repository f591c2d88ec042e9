/*
 * Vertical headline ticker built on ViewFlipper. init sets the flip interval and slide animations.
 * setViews replaces the children, wires each one to the shared item listener by its index and
 * starts flipping, and start and stop resume or pause the cycle. The listener is read at click
 * time, so setOnItemClickListener works whether it is called before or after setViews.
 */
package com.quavifen.gshangtong.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import com.quavifen.gshangtong.R;

import java.util.List;

/**
 * Desc: 首页自定义头部轮播的view 继承ViewFlipper实现
 *
 */

public class HeadLineView extends ViewFlipper {
    /**
     * Flip delay in milliseconds; init reads it once, and later changes go through setInterval.
     */
    private int Interval=2000;//自动翻页的时间
    private Context content;//上下文
    private OnItemClickListener onItemClickListener;

    public HeadLineView(Context context) {
        super(context);
        init(context);
    }
    public HeadLineView( Context context, AttributeSet attrs ) {
        super( context, attrs );
        init(context);
    }

    //轮播
    private void init(Context content){
        this.content = content;
        setFlipInterval(Interval);//设置动画间隔时间
        setInAnimation(content,R.anim.slide_up_to_down_in);
        setOutAnimation(content,R.anim.slide_up_to_down_out);
    }

    /**
     * 设置轮播时间
     * @param interval
     */
    public void setInterval(int interval) {
        this.Interval = interval;
        setFlipInterval(interval);
    }

    public void setViews(List<View> views){
        // A null or empty list keeps the current children and does not restart flipping.
        if (views == null || views.size() == 0)
            return;
        removeAllViews();
        for (int i = 0;i < views.size();i++){
            // The captured index is what the listener receives, so tapping the third view reports
            // 2; this replaces any click listener the view already had.
            final int position = i;
            views.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position,views.get(position));
                    }
                }
            });
            addView(views.get(i));
        }
        startFlipping();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public void start(){
        startFlipping();
    }
    public void stop(){
        stopFlipping();
    }

    public interface OnItemClickListener{

        public void onItemClick(int index,View view);

    }
}
