package com.telneria.archives.kt.di

import com.telneria.archives.confirm.repository.AttendanceRepository
import com.telneria.archives.confirm.viewmodel.AttendanceViewModel
import com.telneria.archives.kt.api.AttendanceApi
import com.telneria.salary.init.hrmSalaryModule
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import unnamed.HrmRetrofitUtils

/**
 * Monthly attendance confirmation: its view model, repository and API. The HrmRetrofitUtils it
 * builds the API with is declared once, in hrmSalaryModule.
 */
val attendanceModule = module {
    viewModel {
        AttendanceViewModel(attendanceRepository = get())
    }

    factory {
        AttendanceRepository(attendanceApi = get())
    }

    single<AttendanceApi> { get<HrmRetrofitUtils>().retrofit.create(AttendanceApi::class.java) }
}

/** The modules of the attendance module when it runs as its own application. */
val appModule = listOf(hrmSalaryModule, attendanceModule)
