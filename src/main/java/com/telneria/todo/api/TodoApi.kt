package com.telneria.todo.api

import com.telneria.common.network.HttpResponse
import com.telneria.module_todo.model.TodoModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface TodoApi {
    //待审批列表
    @POST("approval/queryWaitForApprovedList")
    suspend fun queryWaitForApprovedList(@Body body: RequestBody):HttpResponse<TodoModel>
}
