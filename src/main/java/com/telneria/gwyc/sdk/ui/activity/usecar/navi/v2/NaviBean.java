/*
 * Empty holder: the constructor takes a NaviPoi but keeps nothing.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.v2;

import com.amap.api.navi.model.NaviPoi;

public class NaviBean {

    public NaviBean(NaviPoi naviPoi) {
        super();
    }
}
