/*
 * Declares the suspend HTTP calls under workflow/v2: ignoring a card with a raw body, fetching an
 * ELeMeModel that may be null, and adding or cancelling a follow by followedId.
 */
package com.telneria.module_card.api

import com.telneria.common.network.HttpResponse
import com.telneria.module_card.model.ELeMeModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit generates the implementation; each suspend call needs a coroutine.
 */
interface CardApi {

    //待办忽略
    @POST("workflow/v2/recommendAll/cardIgnore")
    suspend fun cardIgnore(@Body body: RequestBody): HttpResponse<String>

    // 查询饿了么扫码接口
    @GET("workflow/v2/recommendAll/getEleH5")
    suspend fun getEleH5(): HttpResponse<ELeMeModel?>

    //添加关注
    @GET("workflow/v2/follow/addFollow")
    suspend fun addFollow(
        @Query("followedId") followedId: String
    ): HttpResponse<String>

    //取消关注
    @GET("workflow/v2/follow/cancelFollow")
    suspend fun cancelFollow(
        @Query("followedId") followedId: String
    ): HttpResponse<String>
}
