/*
 * Each TrainRetrofitUtils object builds its own Retrofit instance. It uses Gson for bodies and a
 * coroutine call adapter so service methods can return Deferred. It also uses an OkHttp client
 * from RetrofitClient's builder and HttpConfig.BASE_URL_API as the base URL.
 */
package com.telneria.module_training.util

import com.telneria.module_training.comm.basemodule.network.config.HttpConfig
import com.telneria.module_training.comm.basemodule.network.manager.RetrofitClient
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class TrainRetrofitUtils {

    val retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .client(RetrofitClient.obtainOkHttpClientBuilder().build())
        .baseUrl(HttpConfig.BASE_URL_API)
        .build()
}
