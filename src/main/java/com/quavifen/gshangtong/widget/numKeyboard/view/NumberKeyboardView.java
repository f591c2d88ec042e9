/*
 * Builds the number pad as a three-column RecyclerView inside this layout. init inflates the
 * layout, fills a twelve-entry key list, hands that list to a NumberKeyboardAdapter and adds the
 * layout as a child. getKeyValueList returns that same list object, so a key's adapter position
 * also indexes its name there.
 */
package com.quavifen.gshangtong.widget.numKeyboard.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.gshangtong.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 数字键盘（与 NumberKeyboardView2 相同，布局为 layout_number_keyboard）
 * Twelve keys in a three-column grid: "1".."9", ".", "0" and the delete key (empty name) at
 * position 11. Callers set the adapter's click listener themselves (or through KeyboardHelper).
 */
public class NumberKeyboardView extends RelativeLayout {

    private RecyclerView rvKeyboard;
    private NumberKeyboardAdapter adapter;
    private List<Map<String, String>> keyValueList;

    public NumberKeyboardView(Context context) {
        this(context, null);
    }

    public NumberKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated with attachToRoot false and attached with addView afterwards, so the layout's
        // root becomes a child of this view.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_number_keyboard, this, false);
        rvKeyboard = view.findViewById(R.id.rvKeyboard);
        // The key list must exist before initRv, because the adapter is built from it.
        initKeyValueList();
        initRv(context);
        addView(view);
    }

    private void initKeyValueList() {
        // Filled once; i runs 1 to 12 and lands at index i - 1: "1" to "9" at 0 to 8, "." at 9,
        // "0" at 10 and the empty delete key at 11.
        if (keyValueList == null) {
            keyValueList = new ArrayList<>();
            for (int i = 1; i <= 12; i++) {
                Map<String, String> map = new HashMap<>();
                if (i < 10) {
                    map.put("name", String.valueOf(i));
                } else if (i == 10) {
                    map.put("name", ".");
                } else if (i == 11) {
                    map.put("name", "0");
                } else {
                    map.put("name", "");
                }
                keyValueList.add(map);
            }
        }
    }

    private void initRv(Context context) {
        adapter = new NumberKeyboardAdapter(keyValueList);
        // Twelve keys in 3 columns give 4 rows.
        rvKeyboard.setLayoutManager(new GridLayoutManager(context, 3));
        // Lines of 1 dp both ways; showLastLine false leaves no line below the bottom row.
        RecyclerView.ItemDecoration decoration = new GridDividerItemDecoration.Builder(context)
                .setShowLastLine(false)
                .setHorizontalSpan(R.dimen.dp_1)
                .setVerticalSpan(R.dimen.dp_1)
                .setColor(Color.parseColor("#EFEFEF"))
                .build();
        rvKeyboard.addItemDecoration(decoration);
        rvKeyboard.setAdapter(adapter);
    }

    /**
     * The list shared with the adapter, not a copy; KeyboardHelper reads key names from it by
     * click position.
     */
    public List<Map<String, String>> getKeyValueList() {
        return keyValueList;
    }

    public NumberKeyboardAdapter getAdapter() {
        return adapter;
    }
}
