/*
 * Declares the Koin modules for the recruit feature and bundles them into appRecruitModule for
 * startup. In remoteTrainModule, a logger, an OkHttpClient and a Retrofit are each registered
 * under the "recruit" qualifier, and each one is resolved from the one before it. Api and JobApi
 * are then built from that Retrofit and registered without a qualifier. Repositories and view
 * models take a single get() argument that Koin resolves by type, so a matching type must be
 * registered in one of the loaded modules.
 */
package com.telneria.core.moduleinit

import com.telneria.core.action.api.Api
import com.telneria.core.action.api.JobApi
import com.telneria.core.action.repository.boss.MeRepository
import com.telneria.core.action.repository.boss.PositionRepository
import com.telneria.core.action.repository.boss.RecommendRepository
import com.telneria.core.action.repository.boss.TalentRepository
import com.telneria.core.action.repository.job.JobPositionRepository
import com.telneria.core.action.repository.job.UserInfoRepository
import com.telneria.core.action.viewmodel.boss.MeViewModel
import com.telneria.core.action.viewmodel.boss.PositionViewModel
import com.telneria.core.action.viewmodel.boss.RecommendViewModel
import com.telneria.core.action.viewmodel.boss.TalentViewModel
import com.telneria.core.action.viewmodel.job.JobMeViewModel
import com.telneria.core.action.viewmodel.job.JobPositionViewModel
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.network.config.HttpConfig
import com.telneria.core.network.manager.RetrofitClient
import com.telneria.core.network.manager.interceptor.AuthorizationInterceptor
import com.telneria.core.utils.JSONFormat
import com.telneria.core.utils.LogUtil
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

//region > VM

/**
 * @des 各模块 的 viewModel  注入
 */
val viewTrainModelModule = module {
    viewModel { BaseViewModel() }
    // Each get() here is resolved by the constructor's parameter type, so adding a constructor
    // parameter means adding another get().
    viewModel { JobMeViewModel(get()) }
    viewModel { MeViewModel(get()) }

    viewModel { PositionViewModel(get()) }

    viewModel { TalentViewModel(get()) }
    viewModel { RecommendViewModel(get()) }

}
//endregion

//region > Repository

val reposTrainModule = module {

    // factory builds a new repository on every resolution, so separate view models never share one
    // repository instance.
    factory { UserInfoRepository(get()) }
    factory { PositionRepository(get()) }
    factory { JobPositionRepository(get()) }
    factory { TalentRepository(get()) }
    factory { RecommendRepository(get()) }


}
//endregion
//region > Repository Boss我的
val bossMeModule = module {
    factory { MeRepository(get()) }
}
//endregion
//region > 求职模块
val JobModule = module {
    // Registered with factory rather than viewModel, so every resolution creates a new instance
    // and the viewModel DSL's lifecycle scoping does not apply.
    factory { JobPositionViewModel(get()) }


}
//endregion


//region > remoteTrainModule 网络层 api 注入

val remoteTrainModule = module {
    //region > okHttp http 请求日志
    // Named: training's module holds the unnamed logger.
    single(named("recruit")) {
        // Every log line goes through JSONFormat.print, and BODY level logs the headers and bodies
        // of both requests and responses.
        val logging = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message -> JSONFormat.print(message, true) })
        logging.level = HttpLoggingInterceptor.Level.BODY
        logging
    }
    //endregion

    //region > okHttp
    // Named: the app's httpsModule holds the unnamed OkHttpClient and Retrofit, and Koin refuses a second.
    single(named("recruit")) {
        // Application interceptors run in the order they are added, so the logger sees each
        // request after AuthorizationInterceptor has handled it.
        val builder = RetrofitClient.obtainOkHttpClientBuilder()
        builder.addInterceptor(AuthorizationInterceptor())
        builder.addInterceptor(get<HttpLoggingInterceptor>(named("recruit")))
        builder.build()
    }
    //endregion

    //region > Retrofit
    single(named("recruit")) {
        // A single is created lazily, so the base URL is read and logged only once, when the
        // Retrofit is first requested.
        LogUtil.d("jdoe", "域名：" + HttpConfig.BASE_URL_API)
        val builder = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(get<OkHttpClient>(named("recruit")))
                .baseUrl(HttpConfig.BASE_URL_API)
        builder.build()
    }
    //endregion

    //region > trainService
    single { get<Retrofit>(named("recruit")).create(Api::class.java) }
    // Both services are unnamed singletons built from the same "recruit" Retrofit, so callers
    // inject Api or JobApi by type alone.
    single { get<Retrofit>(named("recruit")).create(JobApi::class.java) }

    //endregion
}
//endregion

/**
 * 各业务module
 */
val appRecruitModule = listOf(
    viewTrainModelModule,
    reposTrainModule,
    remoteTrainModule,
    bossMeModule,
    JobModule

)
