/*
 * Registers Koin bindings for publishing: a Retrofit instance provided elsewhere builds PublishApi
 * once, and PublishRepository and PublishViewModel each resolve one constructor argument from the
 * container.
 */
package com.telneria.module_publish.di

import com.telneria.module_publish.api.PublishApi
import com.telneria.module_publish.repository.PublishRepository
import com.telneria.module_publish.viewmodel.PublishViewModel
import com.telneria.module_publish.viewmodel.SearchLocationViewModel
import com.telneria.module_publish.viewmodel.SelectLocationForMapViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

val publishModule = module {
    viewModel {
        PublishViewModel(get())
    }
    viewModel {
        SelectLocationForMapViewModel()
    }
    viewModel {
        SearchLocationViewModel()
    }
    // factory creates a new PublishRepository on every injection, unlike the single shared
    // PublishApi below.
    factory {
        PublishRepository(get())
    }
    single {
        get<Retrofit>().create(PublishApi::class.java)
    }

}
