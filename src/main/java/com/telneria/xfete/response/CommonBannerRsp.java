/*
 * Adds the ad list as data to the common response base; the getter returns the stored list with no
 * copy or null check.
 */
package com.telneria.xfete.response;

import com.telneria.xfete.network.XFeteBaseResponese;
import java.util.List;

/** The market ads of a banner position. */
public class CommonBannerRsp extends XFeteBaseResponese {
    public List<CommonBanner> data;

    public List<CommonBanner> getData() {
        return data;
    }

    public void setData(List<CommonBanner> data) {
        this.data = data;
    }
}
