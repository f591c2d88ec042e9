// Stand-in for XPopup (com.lxj.xpopup, not served here): the options XPopup.Builder collects and
// hands to the popup it shows.
package com.lxj.xpopup.core;

public class PopupInfo {
    /** Dims the screen behind the popup. */
    public boolean hasShadowBg = true;
    /** A tap on the area around the popup dismisses it. */
    public boolean isDismissOnTouchOutside = true;
    /** Recorded only: this stand-in does not move popups for the soft keyboard. */
    public boolean isMoveUpToKeyboard = true;
}
