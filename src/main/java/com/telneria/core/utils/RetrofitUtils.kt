/*
 * Every RetrofitUtils instance builds its own Retrofit client that decodes responses with Gson and
 * can expose calls as coroutine Deferred results. The OkHttp client comes from RetrofitClient's
 * shared builder, and the base URL is HttpConfig.BASE_URL_API.
 */
package com.telneria.core.utils

import com.telneria.core.network.config.HttpConfig
import com.telneria.core.network.manager.RetrofitClient
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitUtils  {
    /**
     * Built once at construction. Converter and call-adapter factories are consulted in the order
     * they were added.
     */
    val retrofit: Retrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .client(RetrofitClient.obtainOkHttpClientBuilder().build())
        .baseUrl(HttpConfig.BASE_URL_API)
        .build()
}
