package com.telneria.module_card.di

import com.telneria.module_card.api.CardApi
import org.koin.dsl.module
import retrofit2.Retrofit

val cardModule= module {
    // CardRepository (factory, one per injection) joins here once CardLBSChangeView's chain
    // (CardJumpUtil) compiles; nothing in the build injects it yet.
    // single creates the API proxy once; resolution fails if Koin has no Retrofit binding.
    single { get<Retrofit>().create(CardApi::class.java) }
}
