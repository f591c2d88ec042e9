/*
 * An AppCompatEditText that reports the back key to a callback before the input method handles it,
 * the point at which a shown soft keyboard would close.
 */
package com.quavifen.gshangtong.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 唤出键盘的时候清除键盘的事件
 */
public class KeyboardEditText extends AppCompatEditText {

    private KeyboardEditTextCallback listener;


    public void setBackListener(KeyboardEditTextCallback listener) {
        this.listener = listener;
    }

    public KeyboardEditText(Context context) {
        super(context);
    }

    public KeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release of the back key is reported, so one press gives one callback; returning
        // false leaves the key unconsumed, so the input method and the view still handle it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            if (listener != null) {
                listener.back(this);
            }
        }
        return false;
    }


    public interface KeyboardEditTextCallback {
        /**
         * 返回键抬起时的回调
         *
         * @param v
         */
        void back(TextView v);
    }
}
