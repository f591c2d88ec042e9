// Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip, not served here): told the new
// and the previous tab index each time the selected tab changes.
package me.majiajie.pagerbottomtabstrip.listener;

public interface SimpleTabItemSelectedListener {
    void onSelected(int index, int old);
}
