package com.telneria.xxp

import androidx.lifecycle.Observer
import com.telneria.common.network.HttpResponse
import com.telneria.lib.common.module_base.XszInitUtils

internal object MainActivityInitializeTicketObserver : Observer<HttpResponse<String>> {
    override fun onChanged(tokenModelHttpResponse: HttpResponse<String>) {
        // The response data goes to loginWithTicket without any check.
        XszInitUtils.getInstance().loginWithTicket(tokenModelHttpResponse.data)
    }
}
