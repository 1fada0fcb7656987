package com.telneria.xxp

import com.telneria.commonHrm.HRMManager

/**
 * Both outcomes are ignored, so getToken's result changes nothing here.
 */
class MainActivityInitHrmTokenCallback : HRMManager.OnResponseCallback {
    override fun error(code: Int, error: String?) {
    }

    override fun success(data: String?) {
    }
}
