// Stand-in for QMUI arch (com.qmuiteam:arch, not served): the swipe-back activity manager. No screen
// asks it for the activity stack, so init keeps nothing.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class QMUISwipeBackActivityManager {
    public static void init(Application application) {
    }
}
