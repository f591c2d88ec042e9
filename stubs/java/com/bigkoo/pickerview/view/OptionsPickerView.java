// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served here): up to three linked wheels
// (level 2 follows the level-1 choice, level 3 the level-2 choice) inside the app's own picker layout.
// The com.contrarywind.view.WheelView views found in that layout, in layout order, are the wheels;
// wheels it lacks are made here and added in a row at the end of its root. show() lays the picker at
// the bottom of a dimmed full-screen layer over the decor view (a tap on the dim area dismisses it);
// returnData() hands the wheels' positions to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {

    private final PickerOptions options;
    private final FrameLayout rootView;
    private final WheelView[] wheels = new WheelView[3];
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x7F000000);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        View content = options.layoutRes != 0
                ? LayoutInflater.from(context).inflate(options.layoutRes, rootView, false)
                : new LinearLayout(context);
        // Taps inside the picker must not reach the dismissing layer.
        content.setClickable(true);
        rootView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // Wheels are taken by type, in layout order, in this stub; Android-PickerView instead
        // looks them up by the ids it defines inside the custom layout.
        List<WheelView> found = findWheels(content);
        LinearLayout row = null;
        for (int i = 0; i < wheels.length; i++) {
            if (i < found.size()) {
                wheels[i] = found.get(i);
            } else {
                // Wheels the layout lacks are made and appended in a row here; the library does
                // not create missing wheels.
                if (row == null) {
                    row = new LinearLayout(context);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                }
                wheels[i] = new WheelView(context);
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            wheels[i].setTextSize(options.textSizeContent);
            wheels[i].setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheels[i].setDividerType(options.dividerType);
        }
        if (row != null && content instanceof ViewGroup) {
            ((ViewGroup) content).addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        wheels[0].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillLevel2(0);
                fillLevel3(0);
            }
        });
        wheels[1].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillLevel3(0);
            }
        });
        if (options.customListener != null) {
            options.customListener.customLayout(content);
        }
    }

    private static List<WheelView> findWheels(View root) {
        List<WheelView> result = new ArrayList<>();
        ArrayDeque<View> stack = new ArrayDeque<>();
        stack.push(root);
        while (!stack.isEmpty()) {
            View v = stack.pop();
            if (v instanceof WheelView) {
                result.add((WheelView) v);
            } else if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = g.getChildCount() - 1; i >= 0; i--) {
                    stack.push(g.getChildAt(i));
                }
            }
        }
        return result;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheels[0].setItems(options1Items);
        wheels[0].setCurrentItem(options.option1);
        wheels[1].setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        fillLevel2(options.option2);
        fillLevel3(options.option3);
    }

    private void fillLevel2(int select) {
        int o1 = wheels[0].getCurrentItem();
        wheels[1].setItems(options2Items != null && o1 < options2Items.size() ? options2Items.get(o1) : Collections.emptyList());
        wheels[1].setCurrentItem(select);
    }

    private void fillLevel3(int select) {
        int o1 = wheels[0].getCurrentItem();
        int o2 = wheels[1].getCurrentItem();
        List<T> items = Collections.emptyList();
        if (options3Items != null && o1 < options3Items.size() && o2 < options3Items.get(o1).size()) {
            items = options3Items.get(o1).get(o2);
        }
        wheels[2].setItems(items);
        wheels[2].setCurrentItem(select);
    }

    public void show() {
        if (rootView.getParent() != null) {
            return;
        }
        ViewGroup decor = options.decorView;
        if (decor == null) {
            // A context that only wraps an Activity is unwrapped here; the library casts the
            // picker's context straight to Activity.
            decor = (ViewGroup) findActivity(options.context).getWindow().getDecorView();
        }
        decor.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The picker is removed at once in this stub, with none of the library's exit animation.
     */
    public void dismiss() {
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** Calls the OnOptionsSelectListener with the wheels' current positions (no click view). */
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(),
                    wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), null);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("OptionsPickerView stand-in: no Activity to show the picker in");
    }
}
