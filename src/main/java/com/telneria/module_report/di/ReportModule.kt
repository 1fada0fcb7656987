/*
 * Registers the report module's Koin bindings: one shared Retrofit-built ReportApi, a new
 * ReportRepository per request, and two view models that each take a constructor argument resolved
 * from the graph.
 */
package com.telneria.module_report.di

import com.telneria.module_report.api.ReportApi
import com.telneria.module_report.repository.ReportRepository
import com.telneria.module_report.viewmodel.ReportListViewModel
import com.telneria.module_report.viewmodel.ReportViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import retrofit2.Retrofit

val reportModule = module {
    viewModel { ReportListViewModel(get()) }
    viewModel { ReportViewModel(get()) }
    factory { ReportRepository(get()) }
    // Resolution fails if no Retrofit binding is registered.
    single<ReportApi> { get<Retrofit>().create(ReportApi::class.java) }
}
