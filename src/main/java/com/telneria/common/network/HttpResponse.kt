package com.telneria.common.network

/**
 * 请求返回统一封装Model，根据项目Model进行调整
 */
data class HttpResponse<out T>(
     val status: Int,
     val msg: String,
      val data:T,
       val code:Int,
        val message:String

)
