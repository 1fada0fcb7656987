/*
 * Retrofit declaration of the single upload endpoint, which returns an RxJava Single.
 */
package com.telneria.trackersdk.net

import com.telneria.trackersdk.bean.BTEventBean
import com.telneria.trackersdk.net.bean.BTResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 接口Api
 */
interface BTRequestApi {
    /**
     * The leading slash resolves the path against the host root. The appKey default is read at
     * each call, so init must run first.
     */
    @POST("/Analytics/buriedPoints")
    fun sendEventData(@Body eventRequests: List<BTEventBean>, @Query("appKey") appKey: String = BTRequestManager.appKey): Single<BTResponse<Boolean>>
}
