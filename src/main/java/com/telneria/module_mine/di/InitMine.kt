/*
 * Registers the mine feature's view models, history repositories and history list API with Koin so
 * that screens can receive them by injection. Each get() is resolved by type only when its
 * definition is first requested, so a missing binding fails at that point rather than when the
 * module loads.
 */
package com.telneria.module_mine.di

import com.telneria.module_mine.api.HistoryListApi
import com.telneria.module_mine.repository.HistoryListRepository
import com.telneria.module_mine.repository.HistoryRepository
import com.telneria.module_mine.viewmodel.AboutUsViewModel
import com.telneria.module_mine.viewmodel.AccountSafeViewModel
import com.telneria.module_mine.viewmodel.CancelViewModel
import com.telneria.module_mine.viewmodel.DraftBoxViewModel
import com.telneria.module_mine.viewmodel.FunctionViewModel
import com.telneria.module_mine.viewmodel.HistoryListViewModel
import com.telneria.module_mine.viewmodel.HistoryViewModel
import com.telneria.module_mine.viewmodel.MineViewModel
import com.telneria.module_mine.viewmodel.OrderTypeVieModel
import com.telneria.module_mine.viewmodel.OrderViewModel
import com.telneria.module_mine.viewmodel.SettingViewModel
import com.telneria.module_mine.viewmodel.ShareListViewModel
import com.telneria.module_mine.viewmodel.UserInfoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * This module must be loaded into Koin before any of its definitions are requested. Each viewModel
 * definition ties its instance to the owner's ViewModelStore.
 */
val MineModule= module {
    //MineViewModel
    viewModel {
        // Koin looks up each of the three arguments by its constructor parameter type.
        MineViewModel(
            get(),
            get(),
            get()
        )
    }
    viewModel { OrderViewModel(get()) }
    viewModel { OrderTypeVieModel(get()) }
    viewModel { UserInfoViewModel(get()) }
    viewModel { SettingViewModel(get()) }
    viewModel { FunctionViewModel(get()) }
    viewModel { DraftBoxViewModel(get()) }
    viewModel { HistoryViewModel(get()) }
    viewModel { HistoryListViewModel(get()) }
    viewModel { ShareListViewModel(get()) }
    viewModel { AboutUsViewModel(get()) }
    viewModel { AccountSafeViewModel(get()) }
    viewModel { CancelViewModel(get()) }
    //repository
    factory { HistoryRepository(get()) }
    // A factory definition builds a new repository on every injection, while the API below is one
    // shared Retrofit proxy. It needs a Retrofit binding from some loaded module.
    factory { HistoryListRepository(get()) }
    //api
    single { get<Retrofit>().create(HistoryListApi::class.java) }
}
