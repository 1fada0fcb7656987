// Stand-in for Fragmentation's swipeback module (me.yokeyword:fragmentation-swipeback, not served): a
// SupportActivity with the swipe-to-close switch. The edge-swipe gesture itself is not drawn here.
package me.yokeyword.fragmentation_swipeback;

import me.yokeyword.fragmentation.SupportActivity;

public class SwipeBackActivity extends SupportActivity {
    private boolean swipeBackEnable = true;

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    public boolean isSwipeBackEnable() {
        return swipeBackEnable;
    }
}
