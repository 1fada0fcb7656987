/*
 * Koin wiring for contacts: Retrofit creates one shared API instance, each injection builds a new
 * repository around it, and the view model gets a repository.
 */
package com.telneria.module_contact.di

import com.telneria.module_contact.api.ContactApi
import com.telneria.module_contact.repository.ContactRepository
import com.telneria.module_contact.viewmodel.ContactViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

val contactModule = module {
    single { get<Retrofit>().create(ContactApi::class.java) }

    factory { ContactRepository(get()) }

    viewModel { ContactViewModel(get()) }

}
