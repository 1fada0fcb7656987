/*
 * Wires the follow feature for Koin: view models get their arguments resolved by type, the
 * repository is created per request, and the API is built once from an injected Retrofit.
 */
package com.telneria.module_follow

import com.telneria.module_follow.api.FollowApi
import com.telneria.module_follow.repository.FollowRepository
import com.telneria.module_follow.viewmodel.FollowListViewModel
import com.telneria.module_follow.viewmodel.FollowSearchViewModel
import com.telneria.module_follow.viewmodel.ModifyInformationViewModel
import com.telneria.module_follow.viewmodel.MyShelfPageViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * 关注模块的依赖注入配置。
 *
 * 提供关注模块所需的接口、数据仓库和ViewModel实例。
 */
val followModule = module {
    viewModel { MyShelfPageViewModel(get(), get()) }
    viewModel { FollowListViewModel(get()) }
    viewModel { FollowSearchViewModel(get()) }
    viewModel { ModifyInformationViewModel(get()) }

    // factory yields a new FollowRepository on every injection.
    factory {
        FollowRepository(
            get()
        )
    }

    // Resolution fails unless some loaded module defines Retrofit, since this one does not.
    single {
        get<Retrofit>().create(FollowApi::class.java)
    }
}
