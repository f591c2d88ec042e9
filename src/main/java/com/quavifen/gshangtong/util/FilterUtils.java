/*
 * Installs input filters on an EditText: one strips listed ASCII and full-width punctuation and
 * any surrogate character, the other caps the length. Each setter replaces every filter the field
 * had, so calling both leaves only the one called last.
 */
package com.quavifen.gshangtong.util;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.regex.Pattern;

public class FilterUtils {

    private static final Pattern SPECIAL = Pattern.compile(
            "[`~!@#$%^&*()+=|{}':;\",\\[\\]<>/?\\\\～！@#￥%…&*（）—+|{}【】‘’；：“”。，、？]");

    /**
     * Special characters and emoji (surrogate pairs) typed or pasted into the field are dropped.
     */
    public static void setFilter(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                boolean changed = false;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    // The two halves of a surrogate pair are each dropped, so an emoji vanishes
                    // whole; every other char is tested alone against the one-character class.
                    if (Character.isSurrogate(c) || SPECIAL.matcher(String.valueOf(c)).matches()) {
                        changed = true;
                    } else {
                        kept.append(c);
                    }
                }
                // null keeps the source as typed, spans included; e.g. pasting "a!b" inserts "ab".
                return changed ? kept.toString() : null;
            }
        }});
    }

    /**
     * Limits the field to maxLength characters.
     */
    public static void setFilter(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
