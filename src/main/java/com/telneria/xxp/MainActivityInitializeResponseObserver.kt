package com.telneria.xxp

import androidx.lifecycle.Observer
import com.telneria.common.network.ZTHttpResponse

internal object MainActivityInitializeResponseObserver : Observer<ZTHttpResponse<Any>?> {
    /**
     * The response, which may be null, is not used.
     */
    override fun onChanged(tokenModelHttpResponse: ZTHttpResponse<Any>?) {
    }
}
