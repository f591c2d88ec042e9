// Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip, not served here): one tab of the
// bottom bar. Subclasses (the app's widget.SpecialTab) draw the tab and implement these members;
// NavigationController calls setChecked when the selection changes.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public abstract void setChecked(boolean checked);

    public abstract void setMessageNumber(int number);

    public abstract void setHasMessage(boolean hasMessage);

    public abstract String getTitle();
}
