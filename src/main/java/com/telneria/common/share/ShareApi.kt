/*
 * Declares Retrofit suspend endpoints for the share feature: recording a share, fetching an
 * article's share detail, listing its visitors and listing share history. Each returns its model
 * wrapped in HttpResponse, and each path is relative to the Retrofit base URL.
 */
package com.telneria.common.share

import com.telneria.common.model.ArticleShareModel
import com.telneria.common.model.ShareDate
import com.telneria.common.model.ShareDetailModel
import com.telneria.common.model.ShareHistoryModel
import com.telneria.common.model.WxRecordRequestModel
import com.telneria.common.network.HttpResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ShareApi {

    /**
     * The request model is sent as the request body.
     */
    @POST("workflow/v2/share/wxRecord")
    suspend fun shareWxRecord(@Body wxRecordRequestModel: WxRecordRequestModel): HttpResponse<ArticleShareModel>

    @GET("workflow/v2/share/articleShareDetail")
    suspend fun articleShareDetail(@Query("articleId") articleId: Int, @Query("userId") userId: String): HttpResponse<ShareDetailModel>

    /**
     * Paging is controlled by page and pageSize, and the results are scoped to both the article
     * and the user.
     */
    @GET("workflow/v2/share/visitorList")
    suspend fun getVisitorList(@Query("articleId") articleId: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int, @Query("userId") userId: String): HttpResponse<ShareDate>

    /**
     * History is selected by openId instead of userId.
     */
    @GET("workflow/v2/share/shareHistory")
    suspend fun shareHistory(@Query("page") page: Int, @Query("pageSize") pageSize: Int, @Query("openId") openId: String): HttpResponse<ShareHistoryModel>

}
