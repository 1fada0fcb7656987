/*
 * Asks the shared GaodeUtils, built on the application context, for one current location. The
 * callback splits the outcome for LocalListener: success gets the fix, failed gets the delegate's
 * error message as given.
 */
package com.telneria.lib.common.module_base.utils;

import com.amap.api.location.AMapLocation;
import com.telneria.gwyc.sdk.utils.gaode.GaodeUtils;
import com.telneria.lib.common.module_base.base.XszBaseApplication;

/** One location fix for the xsz pages, through the company-car module's GaodeUtils. */
public class XszGaoDeUtils {

    private static final XszGaoDeUtils INSTANCE = new XszGaoDeUtils();

    public static XszGaoDeUtils getInstance() {
        return INSTANCE;
    }

    public void startLocation(LocalListener listener) {
        GaodeUtils.getInstance(XszBaseApplication.getContext()).getCurrentLocation((aMapLocation, errCode, errorMsg) -> {
            // Success needs both a non-null location and error code 0; any other code, or a null
            // location with code 0, goes to failed.
            if (aMapLocation != null && errCode == 0) {
                listener.success(aMapLocation);
            } else {
                listener.failed(errorMsg);
            }
        });
    }

    public interface LocalListener {
        void success(AMapLocation aMapLocation);

        void failed(String errorMsg);
    }
}
