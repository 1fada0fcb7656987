/*
 * Loads home recommendation content through RecommendRepo and hands it to the UI in two ways.
 * Banner, card-group and goods requests run inside launch and publish into their own
 * MutableLiveData, turning a non-200 status or a thrown error into a ServerException.
 * Common-function data and card ids instead wrap the repository flow in a new LiveData on each
 * call. Those calls, like getBanner, toggle the loading UI only when showLoading is true.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.TimeUtils
import com.telneria.common.ext.toJsonBody
import com.telneria.common.network.HttpResponse
import com.telneria.common.network.ServerException
import com.telneria.common.public_business.ticket.TicketResitory
import com.telneria.common.public_business.ticket.TicketViewModel
import com.telneria.common.state.ResultState
import com.telneria.common.state.paresResult
import com.telneria.common.state.setException
import com.telneria.module_card.model.RecommendCardModel
import com.telneria.module_home.model.RecommendIdsInfo
import com.telneria.module_home.repository.RecommendRepo

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class RecommendV2ViewModel(private val recommendRepo: RecommendRepo, ticketResitory: TicketResitory) :
    TicketViewModel(ticketResitory) {

    /**
     * When false, getBanner and the two flow-based methods leave the loading UI untouched;
     * getCardDataById and getGoodsData never read it.
     */
    var showLoading: Boolean = true

    /**
     * Each request type writes to its own LiveData, so banner, card and goods results never
     * overwrite one another.
     */
    val bannerLiveData = MutableLiveData<ResultState<RecommendCardModel>>()
    val cardLiveData = MutableLiveData<ResultState<RecommendCardModel>>()
    val goodsLiveData = MutableLiveData<ResultState<RecommendCardModel>>()

    fun getBanner() {
        launch({
            if (showLoading) {
                showLoadingUI(true)
            }
            val tData = recommendRepo.getBanner()
            // Only status 200 counts as success; any other status passes the server's msg and
            // status into ServerException.
            if (200 == tData.status) {
                bannerLiveData.paresResult(tData.data)
            } else {
                bannerLiveData.setException(ServerException(tData.msg, tData.status)
                )
            }
        }, { error ->
            bannerLiveData.setException(ServerException(error.message, -1))
        })
    }

    /**
     * Each call builds a new LiveData, so observers must subscribe to the returned instance rather
     * than a shared field.
     */
    fun getCommonFunctionData(): LiveData<HttpResponse<RecommendCardModel>> = flow {
        recommendRepo.getCommonFunctionData()
            .onStart {
                if (showLoading) showLoadingUI(true)
            }
            .catch {
                handleError(it)
                if (showLoading) showLoadingUI(false)
            }
            .onCompletion {
                // onCompletion runs after both normal and failed completion, so the loading UI is
                // switched off either way.
                if (showLoading) showLoadingUI(false)
            }
            .collectLatest { emit(it) }
    }

    /**
     * Same loading and error handling as getCommonFunctionData, applied to the list of card ids.
     */
    fun getCardIds(): LiveData<HttpResponse<List<RecommendIdsInfo>>> = flow {
        recommendRepo.getCardIds()
            .onStart {
                if (showLoading) showLoadingUI(true)
            }
            .catch {
                handleError(it)
                if (showLoading) showLoadingUI(false)
            }
            .onCompletion {
                if (showLoading) showLoadingUI(false)
            }
            .collectLatest { emit(it) }
    }

    fun getCardDataById(id: Int, city: String, lat: Double, lng: Double) {
        // Location puts longitude first: lat 31.2, lng 121.5 gives [121.5, 31.2]. The map is built
        // before launch, so currentTime marks when the call was made.
        val params: Map<String, Any> = mapOf(
            "currentTime" to TimeUtils.millis2String(System.currentTimeMillis()),
            "groupId" to id,
            "cityName" to city,
            "location" to arrayOf(lng, lat)
        )

        launch({
            val body = params.toJsonBody()
            val tData = recommendRepo.getCardDataById(body)
            if (tData.status == 200) {
                cardLiveData.paresResult(tData.data)
            } else {
                cardLiveData.setException(ServerException(tData.msg, tData.status)
                )
            }
        }, { error ->
            cardLiveData.setException(ServerException(error.message, -1))
        })
    }

    fun getGoodsData(page: Int, city: String, lat: Double, lng: Double) {
        // Same longitude-first order as a comma string: lat 31.2, lng 121.5 becomes "121.5,31.2".
        val location = "$lng,$lat"
        launch({
            val tData = recommendRepo.getGoodsData(page, city, location)
            if (tData.status == 200) {
                goodsLiveData.paresResult(tData.data)
            } else {
                goodsLiveData.setException(ServerException(tData.msg, tData.status)
                )
            }
        }, { error ->
            goodsLiveData.setException(ServerException(error.message, -1))
        })
    }
}
