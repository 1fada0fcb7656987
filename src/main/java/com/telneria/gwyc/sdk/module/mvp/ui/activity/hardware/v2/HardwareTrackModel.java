/*
 * Progress snapshot: the shared bean list, the total number of address steps, and a percentage.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity.hardware.v2;

import com.telneria.gwyc.sdk.module.mvp.model.bean.HardwareBean;

import java.util.ArrayList;

public class HardwareTrackModel {

    public ArrayList<HardwareBean> data;


    public int max;

    public int progress;//0-100进度值
}
