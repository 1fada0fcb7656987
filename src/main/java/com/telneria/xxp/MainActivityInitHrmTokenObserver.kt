package com.telneria.xxp

import androidx.lifecycle.Observer
import com.telneria.common.network.HttpResponse
import com.telneria.common.serveice.SC
import com.telneria.commonHrm.HRMManager
import com.telneria.export.mine.IUserService

internal object MainActivityInitHrmTokenObserver : Observer<HttpResponse<String>> {
    override fun onChanged(tokenModelHttpResponse: HttpResponse<String>) {
        val selectCompanyName: String? = SC.get(IUserService::class.java).userManager.selectedCompanyModel?.companyName
        // The company name may be null; it and the response data are passed on unchecked.
        HRMManager.getInstance()
            .getToken(selectCompanyName, tokenModelHttpResponse.data, MainActivityInitHrmTokenCallback())
    }
}
