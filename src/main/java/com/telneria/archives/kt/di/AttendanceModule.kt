package com.telneria.archives.kt.di

import com.telneria.archives.confirm.repository.AttendanceRepository
import com.telneria.archives.confirm.viewmodel.AttendanceViewModel
import com.telneria.archives.kt.api.AttendanceApi
import com.telneria.commonHrm.network.config.HttpConfig
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Attendance confirmation; AttendanceApi paths (hrm-assessment/...) sit under the HRM base URL's "api/". */
val attendanceModule = module {
    viewModel { AttendanceViewModel(get()) }
    factory { AttendanceRepository(get()) }
    single {
        Retrofit.Builder().baseUrl(HttpConfig.BASE_URL + "api/")
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(AttendanceApi::class.java)
    }
}

/** The modules of the attendance module when it runs as its own application. */
val appModule = listOf(attendanceModule)
