/*
 * Builds the Koin dependency graph for the app. It binds Retrofit service interfaces as
 * singletons, repositories as factories over those services, and view models over the
 * repositories. It then combines these modules with the feature modules into one list. Each get()
 * resolves its dependency from whichever module in that list provides the type, when the object is
 * first requested.
 */
package com.telneria.xxp.di

import com.telneria.archives.kt.di.attendanceModule
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.buriedpoint.BuriedPointApi
import com.telneria.common.buriedpoint.BuriedPointRepository
import com.telneria.common.db.CommonFunctionDao
import com.telneria.common.di.localDBModule
import com.telneria.common.di.ticketModule
import com.telneria.common.network.httpsModule
import com.telneria.common.public_business.InitApi
import com.telneria.common.public_business.InitRepository
import com.telneria.common.public_business.ticket.TicketResitory
import com.telneria.core.moduleinit.appRecruitModule as hrmRecruitModule
import com.telneria.module_approve.di.approveModule
import com.telneria.module_card.di.cardModule
import com.telneria.module_contact.di.contactModule
import com.telneria.module_follow.followModule
import com.telneria.module_home.api.HomeApi
import com.telneria.module_home.api.RecommendApi
import com.telneria.module_home.di.homeModule
import com.telneria.module_home.repository.HomeRepository
import com.telneria.module_home.repository.RecommendRepo
import com.telneria.module_login.api.LoginApi
import com.telneria.module_login.api.LoginApiExt
import com.telneria.module_login.di.loginModule
import com.telneria.module_login.repository.LoginRepository
import com.telneria.module_mine.api.MineApi
import com.telneria.module_mine.di.MineModule as mineModule
import com.telneria.module_mine.repository.MineRepository
import com.telneria.module_publish.di.publishModule
import com.telneria.module_report.di.reportModule
import com.telneria.module_training.moduleinit.appTrainModule as hrmTrainModule
import com.telneria.salary.init.hrmSalaryModule
import com.telneria.social.init.hrmSocialModule
import com.telneria.todo.di.todo_module
import com.telneria.xxp.MainViewModel
import com.telneria.xxp.demo.DemoApi
import com.telneria.xxp.demo.DemoRepository
import com.telneria.xxp.demo.DemoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val viewModelModule = module {
    viewModel { DemoViewModel(get()) }
    // TicketResitory and InitRepository are not declared in this file, so another module in
    // appModule must bind them or creating MainViewModel fails at runtime.
    viewModel { MainViewModel(get<LoginRepository>(), get<TicketResitory>(),get<InitRepository>(),get<BuriedPointRepository>()) }
    viewModel { BaseViewModel() }
}

val reposModule = module {
    // factory makes a new repository on every injection; the untyped get() calls resolve by the
    // constructor's parameter types.
    factory { DemoRepository(get()) }
    // CommonFunctionDao must come from another module in the list, not from this file.
    factory { HomeRepository(get<HomeApi>(), get<InitApi>(),get<CommonFunctionDao>()) }
    factory { LoginRepository(get(),get()) }
    factory { MineRepository(get()) }
    factory { BuriedPointRepository(get()) }
    factory { RecommendRepo(get()) }
}

val remoteModule = module {
    // single creates the Retrofit proxy once, on first request, and reuses it afterwards.
    single {
        get<Retrofit>().create(DemoApi::class.java)
    }
    single {
        get<Retrofit>().create(HomeApi::class.java)
    }
    single {
        get<Retrofit>().create(LoginApi::class.java)
    }
    single {
        // Uses the Retrofit bound under the "RetrofitRaw" qualifier, a separate binding from the
        // unqualified Retrofit used by the other services, so both bindings must exist.
        get<Retrofit>(named("RetrofitRaw")).create(LoginApiExt::class.java)
    }
    single {
        get<Retrofit>().create(MineApi::class.java)
    }

    single {
        get<Retrofit>().create(RecommendApi::class.java)
    }

    single {
        get<Retrofit>().create(BuriedPointApi::class.java)
    }
}

/**
 * hrmTrainModule and hrmRecruitModule are collections, so toTypedArray with the spread operator
 * flattens their modules into this vararg list.
 */
val appModule = listOf(
    viewModelModule,
    ticketModule,
    loginModule,
    mineModule,
    homeModule,
    approveModule,
    todo_module,
    reportModule,
    contactModule,
    followModule,
    cardModule,
    publishModule,
    remoteModule,
    reposModule,
    httpsModule,
    localDBModule,
    hrmSocialModule,
    *hrmTrainModule.toTypedArray(),
    hrmSalaryModule,
    attendanceModule,
    *hrmRecruitModule.toTypedArray()
)
