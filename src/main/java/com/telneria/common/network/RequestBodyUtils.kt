/*
 * Turns request models into JSON strings and OkHttp request bodies, mostly by serializing a model
 * with Gson and splicing galaxyType and ticketParameters in right after the opening brace. The
 * ticket helpers fall back to ticketToJsonOne when no ticket parameters are given.
 * buildRequestBody passes its JSON on to buildRequestBodyJson.
 */
package com.telneria.common.network

import com.telneria.common.public_business.ticket.RequestTicketParameter
import com.telneria.common.utils.GxUtils
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody
import com.telneria.core.ext.no

val TICKET_PARAMETERS: MutableMap<String, Any> = mutableMapOf(
    "channel" to "gx",
    "companyId" to "\$companyId",
    "companyOpenId" to "\$companyOpenId"
)

/**
 * 将票据参数转换为AccountServerType:Int 和 XXXXTicketParameter:JsonString 格式
 * @param galaxyType 用户类型
 * @param ticketParameters 票据参数
 */
fun changeTicketParameterToJson(galaxyType: Int, ticketParameters: Map<String, Any>?): String {
    val node = RequestTicketParameter(
            galaxyType,
            ticketParameters
    )
    return Gson().toJson(node)
}

/**
 * 多个参数转为一个Json类型的RequestBody
 */
fun buildRequestBody(model: Any): RequestBody {
    val json = Gson().toJson(model)
    return buildRequestBodyJson(json)
}

/**
 * 多个参数转为一个Json类型的RequestBody
 */
fun buildRequestBodyJson(json: String): RequestBody {
    // No charset is given, so OkHttp encodes the string as UTF-8 and appends charset=utf-8 to the
    // content type.
    return RequestBody.create(MediaType.parse("application/json"), json)
}

/**
 * 票据参数、票据
 *
 * 合并为一个Json字符串
 */
fun ticketToJson(
        model1: Any?,
        model2: Any?,
        businessId: Int
): String {
    if (model2 == null) return ticketToJsonOne(model1, businessId)

    val ticketParametersJson = GxUtils.getGson().toJson(model2)
    var result = GxUtils.getGson().toJson(model1)
    result = result.replaceFirst("{", "{ \"galaxyType\" :$businessId ,")

    ticketParametersJson.isNullOrBlank().no {
        // Each insertion goes right after the first brace, so ticketParameters ends up before
        // galaxyType: model1 {"a":1} with businessId 2 gives { "ticketParameters" : ...
        // ,"galaxyType" :2 ,"a":1}.
        result = result.replaceFirst("{", "{ \"ticketParameters\" : $ticketParametersJson ,")
    }
    return result
}

/**
 * XXXXTicket只包含BusinessId和XXXXTicketParameter两个字段的json串的数据类
 */
fun ticketToJson2(
        model1: Any,
        model2: Any?,
        businessId: Int
): String {
    if (model2 == null) return ticketToJsonOne(model1, businessId)

    val ticketParametersJson = GxUtils.getGson().toJson(model2)

    var result = GxUtils.getGson().toJson(model1)
    // No comma follows galaxyType, so the result is well-formed only when model1 serializes to {}.
    result = result.replaceFirst("{", "{ \"galaxyType\" :$businessId ")

    ticketParametersJson.isNullOrBlank().no {
        result = result.replaceFirst("{", "{ \"ticketParameters\" : $ticketParametersJson ,")
    }
    return result
}

/**
 * 只要票据参数的
 * {
 *  "galaxyType":2,
 *  "bussinessTicket":"X12345",
 *
 *  ....
 * }
 */
fun ticketToJsonOne(
        model1: Any?,
        businessId: Int
): String {
    if (model1 == null) return "{ \"galaxyType\" :$businessId }"
    val result = GxUtils.getGson().toJson(model1)
    return result.replaceFirst("{", "{ \"galaxyType\" :$businessId ,")
}


/**
 * 只获取票据参数字段
 */
fun ticketToJsonWithString(ticketParameter: String, businessId: Int): String {
    // ticketParameter is inserted without escaping, so it must already be valid JSON text.
    return "{" +
            "\"galaxyType\": $businessId," +
            "\"ticketParameters\": $ticketParameter" +
            "}"
}
