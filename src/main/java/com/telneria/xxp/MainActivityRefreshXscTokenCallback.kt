package com.telneria.xxp

import com.blankj.utilcode.util.LogUtils
import com.telneria.base.RefreshTokenCallback

/**
 * Only logs the outcome; a failed refresh is not retried or reported further.
 */
class MainActivityRefreshXscTokenCallback : RefreshTokenCallback {
    override fun onSuccess(businessType: String, msg: String) {
        LogUtils.dTag(
            "商城-->",
            "刷新token成功"
        )
    }

    override fun onFailure(businessType: String?, msg: String?) {
        LogUtils.dTag(
            "商城-->",
            "刷新token失败"
        )
    }
}
