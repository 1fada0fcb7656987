/*
 * Registers Koin bindings for two view models, a repository built fresh on each injection, and one
 * shared Retrofit wrapper that creates the single SocialSecurityApi instance.
 */
package com.telneria.social.init

import com.telneria.social.api.SocialSecurityApi
import com.telneria.social.base.HrmRetrofitUtils
import com.telneria.social.base.SCBaseViewModel
import com.telneria.social.repository.SocialSecurityRepository
import com.telneria.social.viewmodel.SocialViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val hrmSocialModule = module {
    viewModel { SocialViewModel(get()) }
    viewModel { SCBaseViewModel() }
    factory { SocialSecurityRepository(get()) }
    single { HrmRetrofitUtils() }
    // Because the wrapper is a singleton, this API proxy is created once and reused.
    single { get<HrmRetrofitUtils>().retrofit.create(SocialSecurityApi::class.java) }
}
