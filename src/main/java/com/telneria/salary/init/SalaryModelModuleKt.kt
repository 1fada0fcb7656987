/*
 * Koin module for the salary feature: the view model receives a repository, and each repository
 * wraps one shared SalaryApi built from HrmRetrofitUtils' Retrofit.
 */
package com.telneria.salary.init

import com.telneria.salary.api.SalaryApi
import com.telneria.salary.repository.SalaryRepository
import com.telneria.salary.viewmodel.SalaryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import com.telneria.social.base.HrmRetrofitUtils

val hrmSalaryModule = module {
    viewModel {
        SalaryViewModel(repository = get())
    }

    // A factory, not a single, so every resolution builds a fresh repository.
    factory {
        SalaryRepository(salaryApi = get())
    }

    // The social module declares the same HrmRetrofitUtils; loaded together, this one replaces it.
    single<HrmRetrofitUtils>(override = true) { HrmRetrofitUtils() }
    single<SalaryApi> { get<HrmRetrofitUtils>().retrofit.create(SalaryApi::class.java) }
}
