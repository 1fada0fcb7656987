package com.telneria.xxp

import com.telneria.xinyoulib.service.XYGetProjectIconCallback

internal object MainActivityInitImProjectIcon : XYGetProjectIconCallback {
    /**
     * Always supplies the app logo, whatever the caller.
     */
    override fun getProjectIcon(): Int {
        return R.mipmap.icon_logo
    }
}
