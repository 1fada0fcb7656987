/*
 * Koin module for the HTTP stack: a logging interceptor, one OkHttpClient, and two Retrofit
 * instances that share that client and converter factory and differ only in base URL.
 */
package com.telneria.common.network

import com.telneria.common.network.config.HttpConfig
import com.telneria.common.network.converterFactory.GxGsonConverterFactory
import com.telneria.common.network.interceptor.RetrofitLogInterceptor
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

private const val TAG = "GX_LOG"
private const val TIME_OUT: Long = 30
val httpsModule: Module = module {

    single { RetrofitLogInterceptor() }

    single {
        obtainOkHttpClientBuilder()
            .build()
    }

    single {
        Retrofit.Builder()
            .addConverterFactory(GxGsonConverterFactory.create())
            .client(get<OkHttpClient>())
            .baseUrl(HttpConfig.BASE_URL)
            .build()
    }
    // The qualifier lets injection sites ask for this one instead of the unnamed default Retrofit.
    single(named("RetrofitRaw")) {
        Retrofit.Builder()
            .addConverterFactory(GxGsonConverterFactory.create())
            .client(get<OkHttpClient>())
            .baseUrl(HttpConfig.BASE_URL_RAW)
            .build()
    }
}
