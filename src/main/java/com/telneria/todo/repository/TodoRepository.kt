package com.telneria.todo.repository

import com.telneria.common.network.HttpResponse
import com.telneria.common.network.RxMapBuild
import com.telneria.module_todo.model.TodoModel
import com.telneria.todo.api.TodoApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TodoRepository(private val todoApi: TodoApi) {

    suspend fun queryWaitForApprovedList(): Flow<HttpResponse<TodoModel>> {
        return flow {
            val parameters = RxMapBuild.created()
                .put("","")
                .put("","")
                .buildRequestBody()
            // Runs on each collection, so every collector triggers its own request.
            emit(todoApi.queryWaitForApprovedList(parameters))
        }.flowOn(Dispatchers.IO)
    }
}
