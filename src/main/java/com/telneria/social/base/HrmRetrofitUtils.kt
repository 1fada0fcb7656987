/*
 * Builds a Retrofit instance for each HrmRetrofitUtils object, decoding responses with Gson and
 * sending requests through the client from the shared OkHttp helper.
 */
package com.telneria.social.base

import com.telneria.social.SocialDomain
import com.telneria.social.net.rx.SCOkHttpClientHelper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class HrmRetrofitUtils {

    val retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .client(SCOkHttpClientHelper.obtainOkHttpClientBuilder()?.build())
        .baseUrl(SocialDomain.BASE_URL)
        .build()


}
