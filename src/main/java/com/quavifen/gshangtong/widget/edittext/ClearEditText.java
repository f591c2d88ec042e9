/*
 * An EditText that shows a tap-to-clear icon in its right compound-drawable slot while it has
 * focus and holds text, and can limit input to a given set of characters. init registers the view
 * itself as its own touch, focus and text-change listener through the super setters. The
 * overridden setters only store the caller's listeners, and onTouch and onFocusChange call them
 * after their own handling. Focus and text changes decide the icon through setClearIconVisible,
 * and a tap on the icon empties the text and then notifies Listener.
 */
package com.quavifen.gshangtong.widget.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.util.DisplayUtil;

/**
 * 带清除按钮的输入框
 */
public class ClearEditText extends KeyboardEditText implements View.OnTouchListener,
        View.OnFocusChangeListener, TextWatcherAdapter.TextWatcherListener {
    /**
     * 删除按钮的引用
     */
    private Drawable                  clearIcon;
    /**
     * Told after a tap on the icon has emptied the text; may be null.
     */
    private Listener                  listener;

    /**
     * 输入框，监听点击事件
     */
    private OnTouchListener           touchListener;
    /**
     * 焦点改变事件
     */
    private OnFocusChangeListener     focusChangeListener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Stores the listener instead of registering it, so this view stays the touch listener
     * installed in init; onTouch hands any touch outside the icon on to it.
     */
    @Override
    public void setOnTouchListener(OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Same pattern as the touch setter: the caller's listener runs after onFocusChange has updated
     * the icon.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    /**
     * 输入框，监听点击事件，点击删除按钮，清空输入的内容
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The hit area is a strip as wide as the icon, inside the right padding: with width 600,
        // right padding 20 and a 40-wide icon, any x above 540 counts. It applies only while the
        // right slot holds a drawable, which setClearIconVisible sets to clearIcon or null.
        boolean isSelectClose = (getCompoundDrawables()[2] != null) && (event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()));
        if (isSelectClose) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("");
                if (listener != null) {
                    listener.didClearText();
                }
            }
            // Every event in the icon strip is consumed, down and move included, so the caller's
            // listener never sees them; only the up event clears.
            return true;
        }

        if (touchListener != null) {
            return touchListener.onTouch(v, event);
        }
        return false;
    }

    /**
     * 设置具有焦点的情况下，是否显示删除按钮
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(!TextUtils.isEmpty(getText()));
        } else {

            setClearIconVisible(false);
        }

        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    /**
     * 文字改变过程中一直判断是否需要显示删除按钮
     */
    @Override
    public void onTextChanged(EditText editText, String s) {
        // Text set while unfocused leaves the icon as it is; it is hidden on focus loss and
        // checked again on focus gain.
        if (isFocused()) {
            setClearIconVisible(!TextUtils.isEmpty(s));
        }
    }

    private void init() {
        // 初始清除按钮，如果没有设置右侧图标，就使用默认的清除图标
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(getDefaultClearIconId());
        }

        // setCompoundDrawables draws with the drawable's own bounds, so they are set once here to
        // its intrinsic size; without them the icon would have no size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());

        // Hides the icon from the start, which also removes a right drawable taken from XML until
        // focus and text call for it.
        setClearIconVisible(false);
        // Registering through super skips the overridden setters, which would only store this view
        // as the external listener.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);

        addTextChangedListener(new TextWatcherAdapter(this, this));
    }

    /**
     * Characters the filter keeps; it is read each time the filter runs.
     */
    String FilterStr = null;

    /**
     * A null filter returns at once and installs nothing. setFilters replaces the whole filter
     * array, so filters set earlier, such as a length limit from XML, are dropped and the cap
     * comes from getMaxEms alone.
     */
    public ClearEditText setFilter(String filter) {
        if (filter == null) {
            return this;
        }
        FilterStr = filter;
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Length of the text once the replaced range is removed: replacing 2 of 9
                // characters gives 7.
                int size = getText().toString().length() - (dend - dstart);
                // Taken for a non-empty insert whose replaced range ends at position 0, that is,
                // text put at the very start with nothing replaced; it scans the whole source, not
                // just start to end.
                if (end != 0 && dend == 0 && source.length() != 0) {
                    StringBuilder input = new StringBuilder();
                    char[] source1 = source.toString().toCharArray();
                    for (char i : source1) {
                        if ((FilterStr.indexOf(i)) != -1) {
                            input.append(i);
                        }
                    }
                    int destSize = dest.toString().length();
                    // getMaxEms serves as the character limit; it is -1 unless a maximum width in
                    // ems was set, and then this check rejects every insert.
                    if (destSize >= getMaxEms()) {
                        return "";
                    }
                    // When the kept characters equal the whole current text they are returned
                    // without trimming.
                    if (input.toString().equals(getText().toString())) {
                        return input.toString();
                    } else {
                        // Otherwise the kept text is cut to the room left: with limit 11, 8
                        // characters present and a 5-character source, 5 + 8 >= 11 and 3 <= 5, so
                        // only the first 3 kept characters go in.
                        if (end + destSize >= getMaxEms()) {
                            if (getMaxEms() - destSize <= input.length()) {
                                input.setLength(getMaxEms() - destSize);
                            }
                        }
                    }
                    return input.toString();
                } else {
                    // Other inserts keep only the characters found in FilterStr, as the branch
                    // above does.
                    StringBuilder kept = new StringBuilder();
                    for (int i = start; i < end; i++) {
                        if (FilterStr.indexOf(source.charAt(i)) != -1) {
                            kept.append(source.charAt(i));
                        }
                    }
                    source = kept;
                    if (size >= getMaxEms()) {
                        return "";
                    }
                    // This branch measures room against the text left once the replaced range is
                    // removed. With 9 of 11 used and a 4-character source, it returns the first 2.
                    if (end + size >= getMaxEms()) {
                        if (getMaxEms() - size <= source.length()) {
                            return source.subSequence(0, getMaxEms() - size);
                        }
                    }
                    return source;
                }
            }
        };
        setFilters(new InputFilter[]{inputFilter});
        return this;
    }

    protected void setClearIconVisible(boolean b) {
        // Only the right slot changes; the other three drawables are read back and kept.
        Drawable right = b ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
        int pad = DisplayUtil.dip2px(11);
        // Showing sets the padding to DisplayUtil.dip2px(11); hiding passes back the current
        // padding, so it keeps that value once the icon has been shown.
        setCompoundDrawablePadding(b ? pad : getCompoundDrawablePadding());
    }

    private int getDefaultClearIconId() {
        return R.drawable.ic_edit_close;
    }

    public interface Listener {
        void didClearText();
    }

}
