/*
 * Koin bindings: one shared CardApi, and a fresh CardRepository per injection.
 */
package com.telneria.module_card.di

import com.telneria.module_card.api.CardApi
import com.telneria.module_card.repository.CardRepository
import org.koin.dsl.module
import retrofit2.Retrofit

val cardModule= module {
    factory { CardRepository(get()) }
    // Needs a Retrofit binding in the Koin graph.
    single { get<Retrofit>().create(CardApi::class.java) }
}
