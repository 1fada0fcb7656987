/*
 * Interface both backends implement: start, expose the route data, tear down.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.track;

import com.telneria.gwyc.sdk.entity.DataNaviBegin;

public interface Itrack {
    void startTrack();
    DataNaviBegin.DataBean getDataBean();
    void onDestroy(boolean isStop);
}
