/*
 * Holds a list of route beans together with integer progress and max values, all in public mutable
 * fields.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity.hardware;

import com.telneria.gwyc.sdk.entity.bean.HardwareRouteBean;

import java.util.List;

public class HardwareTrackSubmitModel {

    public List<HardwareRouteBean> data;
    public int progress;
    public int max;

}
