package com.telneria.model.goout.bean.normal;

import com.telneria.gwyc.sdk.ui.activity.usecar.navi.v2.listener.MyAMapNaviListener;

/** The navigator listener with empty callbacks that the go-out pages override in part: the car module's {@link MyAMapNaviListener}. */
public abstract class IAMapNaviListener extends MyAMapNaviListener {
}
