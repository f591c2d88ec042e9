// Stand-in for XPopup (com.lxj.xpopup, not served here): a popup that, on show(), lays its own layout
// (getImplLayoutId) over the current Activity: it adds itself, a full-screen (optionally dimmed)
// layer, to the Activity's decor view, with the layout placed in the middle (CenterPopupView) or at
// the bottom (BottomPopupView) and no taller than getMaxHeight() when that is above 0. The layout is
// inflated and onCreate() called the first time it is shown; dismiss() takes the layer away again.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private boolean created;
    private FrameLayout implContainer;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /** Height cap in px; 0 means no cap. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Runs once, after the popup's layout has been inflated, the first time it is shown. */
    protected void onCreate() {
    }

    /** Where the popup's layout sits on the screen (Gravity flags). */
    abstract int implGravity();

    /** Width of the popup's layout holder: MATCH_PARENT or WRAP_CONTENT. */
    abstract int implWidth();

    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("XPopup stand-in: the popup's context is not an Activity");
        }
        if (!created) {
            implContainer = new FrameLayout(getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    int max = getMaxHeight();
                    if (max > 0) {
                        int size = MeasureSpec.getSize(heightMeasureSpec);
                        int mode = MeasureSpec.getMode(heightMeasureSpec);
                        int capped = mode == MeasureSpec.UNSPECIFIED ? max : Math.min(size, max);
                        heightMeasureSpec = MeasureSpec.makeMeasureSpec(capped, MeasureSpec.AT_MOST);
                    }
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            };
            // Taps inside the popup must not reach the dismiss-on-outside-tap layer.
            implContainer.setClickable(true);
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), implContainer, true);
            addView(implContainer, new LayoutParams(implWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, implGravity()));
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupInfo.isDismissOnTouchOutside) {
                        dismiss();
                    }
                }
            });
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0x00000000);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            onCreate();
        }
        return this;
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public boolean isShow() {
        return getParent() != null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
