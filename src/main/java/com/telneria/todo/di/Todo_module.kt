package com.telneria.todo.di

import com.telneria.todo.api.TodoApi
import com.telneria.todo.repository.TodoRepository
import com.telneria.todo.viewmodel.ScreenViewModel
import com.telneria.todo.viewmodel.TodoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

val todo_module = module {
    viewModel { TodoViewModel(get(), get()) }
    viewModel { ScreenViewModel() }
    factory { TodoRepository(get()) }
    // Built lazily on first request, then shared.
    single(createdAtStart = false, override = false) { get<Retrofit>().create(TodoApi::class.java) }
}
