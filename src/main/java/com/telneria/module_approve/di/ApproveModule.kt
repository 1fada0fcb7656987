/*
 * Declares the Koin graph for the approve feature. Each view model and ApproveRepository is built
 * from one dependency that get() resolves by type. The two repositories are rebuilt on every
 * request, while the API proxy is created once from a Retrofit instance that has to be in the
 * graph already, because this module does not declare one.
 */
package com.telneria.module_approve.di

import com.telneria.module_approve.api.ApproveApi
import com.telneria.module_approve.detail.ApproveDetailRepository
import com.telneria.module_approve.detail.ApproveDetailViewModel
import com.telneria.module_approve.repository.ApproveRepository
import com.telneria.module_approve.viewmodle.ApproveListViewModel
import com.telneria.module_approve.viewmodle.ApproveViewModel
import com.telneria.module_approve.viewmodle.SubmitApproveViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

val approveModule = module {
    viewModel { ApproveListViewModel(get()) }
    viewModel { ApproveViewModel(get()) }
    viewModel { SubmitApproveViewModel(get()) }
    viewModel { ApproveDetailViewModel(get()) }
    factory { ApproveRepository(get()) }
    // Takes no constructor arguments, so unlike ApproveRepository it pulls nothing from the graph.
    factory { ApproveDetailRepository() }
    single { get<Retrofit>().create(ApproveApi::class.java) }
}
