package com.telneria.module_mine

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.common.BaseApplication
import com.telneria.common.di.localDBModule
import com.telneria.common.di.ticketModule
import com.telneria.common.network.httpsModule
import com.telneria.common.public_business.InitApi
import com.telneria.common.serveice.ServiceCenter
import com.telneria.hrm.baselib.kt.tasks.InitSmartRefreshLayoutTask
import com.telneria.module_approve.di.approveModule
import com.telneria.module_publish.di.publishModule
import com.telneria.module_home.api.HomeApi
import com.telneria.module_home.repository.HomeRepository
import com.telneria.module_home.viewmodels.AddHomeViewModel
import com.telneria.module_home.viewmodels.BusinessViewModel
import com.telneria.module_home.viewmodels.ComFuncListViewModel
import com.telneria.module_home.viewmodels.CommonlyUsedViewModel
import com.telneria.module_home.viewmodels.HomeViewModel
import com.telneria.module_mine.api.MineApi
import com.telneria.module_mine.repository.MineRepository
import com.telneria.module_mine.di.MineModule
import com.telneria.module_contact.di.contactModule
import com.telneria.module_report.di.reportModule
import com.telneria.todo.di.todo_module
import com.telneria.xxf.app.CRMHelp
import com.telneria.xxp.ARouterIndex
import com.telneria.xxp.R
import com.telneria.xxp.BellServiceRegister
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The app's start as far as the Home and Mine tabs need it, while GalaxyApplication is not in the
 * build: BaseApplication (preferences, ARouter, base URLs), the refresh layouts' defaults, the service registry of
 * GalaxyApplication.initService, and Koin with the Mine, contact, report and to-do modules and the
 * definitions of appModule and homeModule that the tabs' jobs use.
 */
class TabsTestApp : BaseApplication() {

    override fun onCreate() {
        ARouterIndex.seed(this)
        // ARouter starts once a process, but each test has its own Application: start it again here
        // so that routes and contexts are this one's, whichever test of the JVM started it first.
        runCatching { ARouter.getInstance().destroy() }
        LogisticsCenter.suspend()
        super.onCreate()
        // The refresh header and footer every list gets, from GalaxyApplication's start tasks.
        InitSmartRefreshLayoutTask().run()
        // GalaxyApplication's CRM start, which also hands the application to the library helpers.
        CRMHelp.initCRM(resources.getString(R.string.env).toInt(), this, false)
        ServiceCenter.instance().init(false)
        ServiceCenter.instance().registerAndLoadServices(BellServiceRegister())
        stopKoin()
        startKoin {
            androidContext(this@TabsTestApp)
            modules(httpsModule, ticketModule, localDBModule, approveModule, publishModule, MineModule, contactModule,
                reportModule, todo_module, module {
                single { get<Retrofit>().create(MineApi::class.java) }
                single { get<Retrofit>().create(HomeApi::class.java) }
                factory { MineRepository(get()) }
                factory { HomeRepository(get<HomeApi>(), get<InitApi>(), get()) }
                viewModel { HomeViewModel(get(), get()) }
                viewModel { CommonlyUsedViewModel(get(), get()) }
                viewModel { ComFuncListViewModel(get(), get()) }
                viewModel { AddHomeViewModel() }
                viewModel { BusinessViewModel(get()) }
            })
        }
    }
}
