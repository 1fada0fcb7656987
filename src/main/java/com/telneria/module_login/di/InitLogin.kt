/*
 * Registers the login view models with Koin; each get() resolves one constructor argument from the
 * Koin graph, so those types need their own definitions.
 */
package com.telneria.module_login.di

import com.telneria.module_login.viewmodel.ChangePwdViewModel
import com.telneria.module_login.viewmodel.LoginViewModel
import com.telneria.module_login.viewmodel.VerifyCodeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val loginModule = module {
        viewModel { LoginViewModel(get(),get()) }
        viewModel { ChangePwdViewModel(get()) }
        viewModel { VerifyCodeViewModel(get()) }
}
