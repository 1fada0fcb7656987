package com.telneria.xwelfare.model;

import android.text.TextUtils;

import com.obrenex.slutils.LiveDataBus;
import com.obrenex.slwebview.bridge.BaseBridgeHandler;
import com.telneria.xwelfare.bean.CalendarConstans;
import com.telneria.xwelfare.bean.XwlfareEventNameConstants;

/**
 * The welfare pages' bridge calls: an H5 page that changed the family care list
 * (CalendarConstans.FAMILY_CARE_REFRESH) or the important dates (COMMEMORATION_DAY_REFRESH) asks
 * the native pages to refresh; the call's data is posted on the matching event.
 */
public class XwlfareBridgeHandler extends BaseBridgeHandler {
    public final int type;

    public XwlfareBridgeHandler(int type) {
        this.type = type;
    }

    @Override
    public String getMethodName() {
        return type == CalendarConstans.FAMILY_CARE_REFRESH ? XwlfareEventNameConstants.FAMILY_CARE_REFRESH : XwlfareEventNameConstants.COMMEMORATION_DAY_REFRESH;
    }

    @Override
    public void onRequest(String data) {
        LiveDataBus.get().with(getMethodName()).postValue(TextUtils.isEmpty(data) ? getMethodName() : data);
    }
}
