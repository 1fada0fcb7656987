/*
 * Contract for a tracker that exposes its navigation data bean, starts tracking, and is destroyed
 * with an out-of-sync flag.
 */
package com.telneria.gwyc.sdk.ui.usercar.navi.track;

import com.telneria.gwyc.sdk.entity.DataNaviBegin;

public interface Itrack {
    DataNaviBegin.DataBean getDataBean();
    void onDestroy(boolean isOutOfSync);

    void startTrack();
}
