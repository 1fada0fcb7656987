/*
 * Koin module that wires Retrofit-built API interfaces into repositories and then into view
 * models. Each get() resolves a constructor argument by type, so a Retrofit instance must come
 * from another loaded module.
 */
package com.telneria.common.di

import com.telneria.common.h5.model.H5WebViewModel
import com.telneria.common.public_business.InitApi
import com.telneria.common.public_business.InitRepository
import com.telneria.common.public_business.InitViewModel
import com.telneria.common.public_business.ticket.TicketApi
import com.telneria.common.public_business.ticket.TicketResitory
import com.telneria.common.share.ShareApi
import com.telneria.common.share.ShareRepository
import com.telneria.common.share.ShareViewModel
import com.telneria.common.utils.floatwin.FloatH5WebViewModel
import com.telneria.common.viewmodel.TokenViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

val ticketModule = module {

    // single creates each API proxy once, on first request, from the shared Retrofit.
    single { get<Retrofit>().create(TicketApi::class.java) }

    single { get<Retrofit>().create(InitApi::class.java) }

    single { get<Retrofit>().create(ShareApi::class.java) }

    // factory gives a new repository each time one is resolved.
    factory { TicketResitory(get()) }

    factory { InitRepository(get(), get(), get()) }

    factory { ShareRepository(get()) }

    // viewModel instances are kept per Android ViewModelStoreOwner.
    viewModel { TokenViewModel(get()) }

    viewModel { InitViewModel(get()) }

    viewModel { H5WebViewModel(get(), get()) }

    viewModel { FloatH5WebViewModel(get(), get()) }

    viewModel { ShareViewModel(get()) }

}
