package com.telneria.xtravel.view.home

import android.content.Context
import android.os.Bundle
import com.obrenex.slbase.http.HttpResponse
import com.obrenex.slbase.http.callback.ResponseCallback
import com.obrenex.slui.model.BaseListViewModel
import com.obrenex.slutils.ThreadUtils
import com.obrenex.slwebview.view.BrowserActivity
import com.telneria.xtravel.data.BaseData
import com.telneria.xtravel.data.BaseWrapperData
import com.telneria.xtravel.data.HomeIntro
import com.telneria.xtravel.net.TravelHttpClient

/**
 * The travel home's picks (travel around, TravelHttpClient.getTravelAroundData), PAGE_SIZE a page:
 * a refresh asks for page 1, load-more for the page after the last one received. A failed page
 * posts no rows. A pick opens its outside link in the browser.
 */
open class HomeViewModel : BaseListViewModel<HomeIntro>() {

    private var pageNum = 1

    override fun init(context: Context?, extra: Bundle?) {
    }

    override fun loadData(isLoadMore: Boolean) {
        val page = if (isLoadMore) pageNum + 1 else 1
        TravelHttpClient.instance.getTravelAroundData(page, PAGE_SIZE)
            .execute(object : ResponseCallback<BaseData<BaseWrapperData<HomeIntro>>>() {
                override fun onSuccess(response: HttpResponse<BaseData<BaseWrapperData<HomeIntro>>>?) {
                    val records = response?.body?.data?.records
                    if (records != null) pageNum = page
                    ThreadUtils.runOnUiThread { loaded(records) }
                }

                override fun onError(response: HttpResponse<BaseData<BaseWrapperData<HomeIntro>>>?) {
                    ThreadUtils.runOnUiThread { loaded(null) }
                }
            })
    }

    /** On the main thread: the page's rows (null when it failed) go to the list. */
    protected open fun loaded(records: List<HomeIntro>?) {
        result.value = records
    }

    fun outSideLink(context: Context?, url: String?) {
        if (context != null) {
            BrowserActivity.launch(context, null, url)
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
