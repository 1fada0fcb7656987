/*
 * Receives a location outcome: a CommonCityBean on success, no data on failure.
 */
package com.obrenex.slcommon.location;

import com.telneria.base.CommonCityBean;

/**
 * 通信模块定位 callback
 */

public interface LocationCallback {

    void onFailure();

    void onSuccess(CommonCityBean cityBean);
}
