/*
 * Wraps RecommendApi. The banner, card-by-id and goods calls are plain suspend passthroughs.
 * Common-function data and card ids come back instead as flows that emit one response each and run
 * the request on the IO dispatcher.
 */
package com.telneria.module_home.repository

import com.telneria.common.network.HttpResponse
import com.telneria.module_card.model.RecommendCardModel
import com.telneria.module_home.api.RecommendApi
import com.telneria.module_home.model.RecommendIdsInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody

class RecommendRepo(private val recommendApi: RecommendApi) {

    suspend fun getBanner(): HttpResponse<RecommendCardModel> = recommendApi.getBanner()

    /**
     * Nothing is requested until the flow is collected, and each new collection repeats the call.
     */
    suspend fun getCommonFunctionData(): Flow<HttpResponse<RecommendCardModel>> = flow {
        emit(recommendApi.getCommonFunctionData())
    }.flowOn(Dispatchers.IO)

    suspend fun getCardIds(): Flow<HttpResponse<List<RecommendIdsInfo>>> = flow {
        emit(recommendApi.getCardIds())
    }.flowOn(Dispatchers.IO)

    suspend fun getCardDataById(body: RequestBody): HttpResponse<RecommendCardModel> =
        recommendApi.getCardDataById(body)

    suspend fun getGoodsData(page: Int, city: String, location: String): HttpResponse<RecommendCardModel> =
        recommendApi.getGoodsData(page, city, location)

}
