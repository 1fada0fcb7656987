/*
 * Exposes card follow, ignore, subscribe and Ele H5 requests as cold flows that run their CardApi
 * call on the IO dispatcher when collected, each emitting one response. Weather takes a separate
 * path: a hit in weatherMap is returned at once, otherwise an asynchronous OkHttp GET is sent, and
 * its parsed XML result is cached and delivered through a callback interface. The cache is shared
 * by the calling thread and OkHttp's callback threads.
 */
package com.telneria.module_card.repository

import com.telneria.common.network.HttpResponse
import com.telneria.common.network.RxMapBuild
import com.telneria.gwyc.sdk.entity.bean.WeatherData
import com.telneria.gwyc.sdk.utils.XMLParseUtils
import com.telneria.module_card.api.CardApi
import com.telneria.module_card.model.ELeMeModel
import com.telneria.module_card.view.CardLBSChangeView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class CardRepository constructor(private val cardApi: CardApi){

    /**
     * Synchronized because getWeather reads it on the caller's thread while OkHttp callbacks write
     * it on worker threads; keyed by city name, and entries are never removed here.
     */
    val weatherMap : MutableMap<String, WeatherData> = Collections.synchronizedMap(LinkedHashMap())
    suspend fun addFollow(followedId:String): Flow<HttpResponse<String>> {
        // Nothing is sent until the flow is collected, and flowOn moves the API call onto IO.
        return flow {
            emit(cardApi.addFollow(followedId))
        }.flowOn(Dispatchers.IO)
    }
    suspend fun cancelFollow(followedId:String): Flow<HttpResponse<String>> {
        return flow {
            emit(cardApi.cancelFollow(followedId))
        }.flowOn(Dispatchers.IO)
    }
    suspend fun sendAddAndCancelFollow(followStatus:Int,followedId:String): Flow<HttpResponse<String>> {
        return flow {
            // A status of 1 cancels the follow; any other value, such as 0, adds it.
            val response = if (followStatus == 1) {
                cardApi.cancelFollow(followedId) //取消关注
            } else {
                cardApi.addFollow(followedId) //添加关注
            }
            emit(response)
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getEleH5(): Flow<HttpResponse<ELeMeModel?>> {
        return flow {
            emit(cardApi.getEleH5())
        }.flowOn(Dispatchers.IO)
    }
    suspend fun cardIgnore(cardId: String, gxUnionId: String): Flow<HttpResponse<String>> {
        return flow {
            // The body is built inside the flow, so it is built on IO at collection time.
            val body = RxMapBuild.created()
                .put("cardId", cardId)
                .put("gxUnionId", gxUnionId)
                .buildRequestBody()
            emit(cardApi.cardIgnore(body))
        }.flowOn(Dispatchers.IO)
    }
    suspend fun cardSubscribe(
        cardId: String,
        gxUnionId: String,
        isSubscribe: Int
    ): Flow<HttpResponse<String>> {
        return flow {
            val body = RxMapBuild.created()
                .put("cardId", cardId)
                .put("gxUnionId", gxUnionId)
                .put("isSubscribe", isSubscribe)
                .buildRequestBody()
            emit(cardApi.cardIgnore(body))
        }.flowOn(Dispatchers.IO)
    }

    // Serves cached weather per city, otherwise fetches and caches it.
    fun getWeather(id: String,cityName: String,WeatherInterface: CardLBSChangeView.WeatherInterface){

        // Two calls for the same uncached city both send a request, and the later response
        // replaces the earlier cache entry.
        if(weatherMap[cityName] != null){
            weatherMap[cityName]?.let { WeatherInterface.onSuccess(id, it) }
        }else{
            // Each uncached lookup builds its own client with a two-second read timeout.
            val okHttpClient = OkHttpClient.Builder()
                .readTimeout(2, TimeUnit.SECONDS)
                .build()
            // addQueryParameter encodes the city name, so non-ASCII names are sent safely.
            val url = HttpUrl.get("http://wthrcdn.etouch.cn/WeatherApi").newBuilder()
                .addQueryParameter("city", cityName)
                .build()
            val request =  Request.Builder().get().url(url).build()

            // enqueue returns at once; both callbacks run on an OkHttp thread, not the caller's.
            okHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // A failure whose exception has no message is reported with the exception text.
                    WeatherInterface.onFailed(e.message ?: e.toString())
                }

                override fun onResponse(call: Call, response: Response) {
                    val body = response.body()
                    // A response with no body or an error status is reported through onFailed.
                    if (body == null || !response.isSuccessful) {
                        // Closing releases the connection before the failure is reported.
                        response.close()
                        WeatherInterface.onFailed("HTTP " + response.code())
                        return
                    }
                    val weatherData = XMLParseUtils.parseWeather(body.bytes())
                    // The cache is written before onSuccess, so calls made from inside the
                    // callback already hit it.
                    weatherMap[cityName] = weatherData
                    // The caller's id is passed back unchanged so the result can be matched to its
                    // request.
                    WeatherInterface.onSuccess(id, weatherData)
                }
            })
        }

    }

}
