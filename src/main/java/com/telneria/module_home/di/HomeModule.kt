/*
 * Registers the home screens' view models and one repository with Koin, for screens that obtain
 * them through by viewModel(). Each get() resolves one constructor argument by its type from the
 * running Koin setup. If an argument type is missing there, the failure comes when that view model
 * is first requested, not when the module is loaded.
 */
package com.telneria.module_home.di

import com.telneria.module_home.repository.BottomViewRepository
import com.telneria.module_home.viewmodels.ApproveViewModelGo
import com.telneria.module_home.viewmodels.BottomViewModel
import com.telneria.module_home.viewmodels.BusinessViewModel
import com.telneria.module_home.viewmodels.ComFuncListViewModel
import com.telneria.module_home.viewmodels.CommonlyUsedViewModel
import com.telneria.module_home.viewmodels.HomeViewModel
import com.telneria.module_home.viewmodels.HotSpotViewModel
import com.telneria.module_home.viewmodels.OfficeSealViewModel
import com.telneria.module_home.viewmodels.RecommendV2ViewModel
import com.telneria.module_home.viewmodels.RecommendViewModel
import com.telneria.module_home.viewmodels.ReleaseViewModel
import com.telneria.module_home.viewmodels.ReportViewModelGo
import com.telneria.module_home.viewmodels.SearchViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The home screens' view models; HomeRepository, RecommendRepo and TicketResitory come from the app's modules. */
val homeModule = module {
    viewModel { HomeViewModel(get(), get()) }
    viewModel { CommonlyUsedViewModel(get(), get()) }
    viewModel { ComFuncListViewModel(get(), get()) }
    viewModel { SearchViewModel(get(), get()) }
    viewModel { ReleaseViewModel(get(), get()) }
    viewModel { HotSpotViewModel(get()) }
    viewModel { RecommendV2ViewModel(get(), get()) }
    viewModel { RecommendViewModel(get(), get()) }
    // Takes no dependencies, so it can be built with no other definition present.
    viewModel { OfficeSealViewModel() }
    viewModel { BusinessViewModel(get()) }
    viewModel { ApproveViewModelGo(get()) }
    viewModel { ReportViewModelGo(get()) }
    viewModel { BottomViewModel(get()) }
    // factory builds a new BottomViewRepository for every request instead of sharing one.
    factory { BottomViewRepository(get()) }
}
