/*
 * Wires the training feature into Koin as three modules that resolve in a chain. A view model asks
 * for its repository, and a repository asks for TrainApi. TrainApi is built from a Retrofit
 * instance named "train", which runs over an OkHttpClient of the same name. Nothing is built when
 * the modules load, because Koin creates each definition on first request. The three modules must
 * be loaded together through appTrainModule, or the chain fails at the first missing definition.
 */
package com.telneria.module_training.moduleinit

import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.module_training.comm.basemodule.network.config.HttpConfig
import com.telneria.module_training.comm.basemodule.network.manager.RetrofitClient
import com.telneria.module_training.comm.basemodule.network.manager.interceptor.AuthorizationInterceptor
import com.telneria.core.utils.JSONFormat
import com.telneria.core.utils.LogUtil
import com.telneria.module_training.maue.action.api.TrainApi
import com.telneria.module_training.maue.action.repository.TrainCerTemplateRepository
import com.telneria.module_training.maue.action.repository.TrainCertificateRepository
import com.telneria.module_training.maue.action.repository.TrainCourseRepository
import com.telneria.module_training.maue.action.repository.TrainExamRepository
import com.telneria.module_training.maue.action.repository.TrainLearningRepository
import com.telneria.module_training.maue.action.repository.TrainMainRepository
import com.telneria.module_training.maue.action.repository.TrainUserRepository
import com.telneria.module_training.maue.action.repository.ZPengRepository
import com.telneria.module_training.maue.action.viewmodel.TrainCerTemplateModel
import com.telneria.module_training.maue.action.viewmodel.TrainCertificateViewModel
import com.telneria.module_training.maue.action.viewmodel.TrainCourseModel
import com.telneria.module_training.maue.action.viewmodel.TrainExamModel
import com.telneria.module_training.maue.action.viewmodel.TrainLearningModel
import com.telneria.module_training.maue.action.viewmodel.TrainMainModel
import com.telneria.module_training.maue.action.viewmodel.TrainUserModel
import com.telneria.module_training.maue.action.viewmodel.ZPengViewModel
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 训练中心第三方或模块注入
 */
val viewTrainModelModule = module {
    // Each view model is built with Koin's viewModel DSL, so it lives in the requesting owner's
    // ViewModelStore, and its repository argument is resolved from reposTrainModule.
    viewModel { TrainCerTemplateModel(get<TrainMainRepository>()) }
    viewModel { TrainCourseModel(get<TrainCourseRepository>()) }
    viewModel { TrainExamModel(get<TrainExamRepository>()) }
    viewModel { TrainLearningModel(get<TrainLearningRepository>()) }
    viewModel { TrainMainModel(get<TrainMainRepository>()) }
    viewModel { TrainUserModel(get<TrainUserRepository>()) }
    // This view model takes no dependencies, so it resolves even when the other two modules are
    // absent.
    viewModel { TrainBaseViewModel() }
    viewModel { ZPengViewModel(get<ZPengRepository>()) }
    viewModel { TrainCertificateViewModel(get<TrainCertificateRepository>()) }
}

val reposTrainModule: Module = module {
    // A factory builds a new repository on every get, but each one wraps the same single TrainApi,
    // so repositories hold no shared state here.
    factory { TrainCerTemplateRepository(get<TrainApi>()) }
    factory { TrainCourseRepository(get<TrainApi>()) }
    factory { TrainExamRepository(get<TrainApi>()) }
    factory { TrainLearningRepository(get<TrainApi>()) }
    factory { TrainMainRepository(get<TrainApi>()) }
    factory { TrainUserRepository(get<TrainApi>()) }
    factory { TrainCertificateRepository(get<TrainApi>()) }
    factory { ZPengRepository(get<TrainApi>()) }
}

val remoteTrainModule: Module = module {
    // At BODY level the interceptor logs headers and bodies of requests and responses, and each
    // logged line goes to JSONFormat.print.
    single { HttpLoggingInterceptor(object :
        HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            JSONFormat.print(message, true)
        }
    }).apply { level = HttpLoggingInterceptor.Level.BODY } }
    // One shared client, so every TrainApi call goes through AuthorizationInterceptor and reuses
    // the same connection pool.
    // Named: the app's httpsModule holds the unnamed OkHttpClient and Retrofit, and Koin refuses a second.
    single<OkHttpClient>(named("train")) {
        // addInterceptor appends AuthorizationInterceptor to whatever interceptors the builder
        // from RetrofitClient already has.
        RetrofitClient.obtainOkHttpClientBuilder()
            .addInterceptor(AuthorizationInterceptor()).build()
    }
    single<Retrofit>(named("train")) {
        // The base URL is logged once, when this single is first resolved.
        LogUtil.d("TrainDev", "域名：${HttpConfig.BASE_URL_API}")
        // The Gson converter handles request and response bodies, and the coroutine adapter lets
        // TrainApi methods return Deferred. The client is looked up by name because an unnamed get
        // would return the app's own client.
        Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(get<OkHttpClient>(named("train")))
        .baseUrl(HttpConfig.BASE_URL_API)
        .build()
    }
    // This TrainApi is unnamed, so the plain get<TrainApi>() calls in reposTrainModule resolve to
    // it.
    single {
        get<Retrofit>(named("train")).create(TrainApi::class.java)
    }
}

val appTrainModule = listOf(
    viewTrainModelModule, reposTrainModule, remoteTrainModule
)
