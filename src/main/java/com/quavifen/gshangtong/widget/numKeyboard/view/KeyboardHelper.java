/*
 * Drives an EditText from a NumberKeyboardView. bind stores the three parts and routes the
 * keyboard adapter's item clicks to onKey, which edits the EditText's Editable in place; unBind
 * removes the click listener and drops the references. Keys are looked up by adapter position in
 * the view's key list, so that list's order and POSITION_DELETE must match.
 */
package com.quavifen.gshangtong.widget.numKeyboard.view;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.gshangtong.widget.numKeyboard.listener.OnKeyboardChangeListener;

import java.util.Map;

/**
 * @Description: 把数字键盘 NumberKeyboardView 绑定到输入框（金额输入）
 * A key is inserted at the cursor; position 11 deletes the character before it. "." is accepted
 * once, and a leading "." becomes "0.", so the text always parses as a number. After each key
 * the listener gets the whole text.
 */
public class KeyboardHelper {

    /**
     * Matches the empty-named key NumberKeyboardView puts at index 11.
     */
    private static final int POSITION_DELETE = 11;

    private EditText editText;
    private NumberKeyboardView keyboardView;
    private OnKeyboardChangeListener listener;

    /**
     * 禁止系统键盘弹出
     */
    public void banSystemKeyboard(Activity activity, EditText editText) {
        // Independent of bind; the soft keyboard stays hidden and does not open when the field
        // takes focus.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        editText.setShowSoftInputOnFocus(false);
    }

    /**
     * 绑定键盘视图
     */
    public void bind(EditText editText, NumberKeyboardView keyboardView, OnKeyboardChangeListener listener) {
        this.editText = editText;
        this.keyboardView = keyboardView;
        this.listener = listener;
        keyboardView.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onKey(position);
            }
        });
    }

    private void onKey(int position) {
        // editText is null before bind and after unBind, so a stray click is ignored.
        if (editText == null) {
            return;
        }
        Editable editable = editText.getText();
        // Selection offsets are -1 when there is none; clamping to 0 and ordering start before end
        // lets a backward selection be replaced or deleted as one range.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        if (start > end) {
            int t = start;
            start = end;
            end = t;
        }
        if (position == POSITION_DELETE) { // 退格
            if (start != end) {
                editable.delete(start, end);
            } else if (start > 0) {
                // With no selection, one character before the cursor is removed, and nothing when
                // the cursor is at 0.
                editable.delete(start - 1, start);
            }
        } else {
            Map<String, String> key = keyboardView.getKeyValueList().get(position);
            String name = key.get("name");
            if (".".equals(name)) {
                if (editable.toString().contains(".")) {
                    return;
                }
                // Typing "." into empty text gives "0.", and before an existing "5" gives "0.5".
                if (start == 0) {
                    name = "0.";
                }
            }
            // Any selected range is overwritten by the key's text.
            editable.replace(start, end, name);
        }
        if (listener != null) {
            listener.onTextChange(editable.toString());
        }
    }

    /**
     * 解除绑定
     */
    public void unBind() {
        if (keyboardView != null) {
            keyboardView.getAdapter().setOnItemClickListener(null);
        }
        editText = null;
        keyboardView = null;
        listener = null;
    }
}
