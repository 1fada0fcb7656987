/*
 * Declares the Retrofit service for the home recommendation feed: banner, common functions, card
 * ids, card details by group and goods cards. Every call except getCardIds decodes into
 * RecommendCardModel, and getCardIds returns a list of RecommendIdsInfo instead.
 */
package com.telneria.module_home.api

import com.telneria.common.network.HttpResponse
import com.telneria.module_card.model.RecommendCardModel
import com.telneria.module_home.model.RecommendIdsInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getCardDataById sends a caller-built RequestBody unchanged, and getGoodsData passes page,
 * cityName and location as query parameters.
 */
interface RecommendApi {

    //获取首页banner数据
    @GET("workflow/v2/recommendAll/carouselList")
    suspend fun getBanner(): HttpResponse<RecommendCardModel>

    //获取常用功能数据
    @GET("workflow/v2/user/getCommonFunctionNew")
    suspend fun getCommonFunctionData(): HttpResponse<RecommendCardModel>

    //获取推荐卡片ids
    @GET("workflow/v2/recommendAll/cardList")
    suspend fun getCardIds(): HttpResponse<MutableList<RecommendIdsInfo>>

    //获取推荐卡片数据
    @POST("workflow/v2/recommendAll/queryCardDetailByGroup")
    suspend fun getCardDataById(@Body body: RequestBody): HttpResponse<RecommendCardModel>

    //获取商品卡片数据
    @GET("workflow/v2/recommendAll/recommendationGoodList")
    suspend fun getGoodsData(
        @Query("page") page: Int,
        @Query("cityName") city: String,
        @Query("location") location: String,
    ): HttpResponse<RecommendCardModel>

}
