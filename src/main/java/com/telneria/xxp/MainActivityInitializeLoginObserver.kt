package com.telneria.xxp

import androidx.lifecycle.Observer
import com.telneria.common.network.HttpResponse
import com.telneria.lib.common.module_base.XszInitUtils

internal object MainActivityInitializeLoginObserver : Observer<HttpResponse<String>> {
    override fun onChanged(tokenModelHttpResponse: HttpResponse<String>) {
        // Same handling as the ticket observer: data goes straight to loginWithTicket.
        XszInitUtils.getInstance().loginWithTicket(tokenModelHttpResponse.data)
    }
}
