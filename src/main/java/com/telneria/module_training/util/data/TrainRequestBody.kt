/*
 * Turns flat key, value argument lists into request payloads: an okhttp RequestBody through
 * RxMapBuild2, a fastjson string, or plain maps. The loops read arguments two at a time, so
 * callers pass an even count, and a repeated key keeps its last value.
 */
package com.telneria.module_training.util.data

import com.alibaba.fastjson.JSON
import com.telneria.commonHrm.network.rx.RxMapBuild2
import com.telneria.core.utils.LALog as LGary

import okhttp3.RequestBody

fun requestDataWithName(logName: String, vararg str: Any): RequestBody {
    val build = RxMapBuild2.created()
    LGary.e("xx", "str ${str.size}")
    // A single argument forms no pair, so the body is built with no entries put.
    if (str.size == 1) {
        return build.buildRequestBody(logName)
    }

    // 参数按 key, value 成对传入
    var i = 0
    while (i < str.size) {
        val msg = str[i].toString()
        val obj = str[i + 1]
        build.put(msg, obj)
        i += 2
    }

    return build.buildRequestBody(logName)
}

fun requestData(vararg str: Any): RequestBody {
    return requestDataWithName("TrainRequestBody", *str)
}

fun generateMapToJson(vararg str: Any): String {
    val map = HashMap<Any, Any>()
    var i = 0
    while (i < str.size) {
        // HashMap gives no fixed key order, so the field order in the JSON can vary.
        map.put(str[i], str[i + 1])
        i += 2
    }
    //将map转换为json字符串
    return JSON.toJSONString(map)
}

fun generateMap(vararg str: Any?): Map<String, Any> {
    val map = HashMap<String, Any>()
    var i = 0
    while (i < str.size) {
        // A null value leaves its key out.
        str[i + 1]?.let { map[str[i].toString()] = it }
        i += 2
    }
    return map
}

/** The same map from key-to-value pairs, the form the view models call it in. */
fun generateMap(vararg pairs: Pair<String, Any?>): Map<String, Any> =
    generateMap(*pairs.flatMap { listOf(it.first, it.second) }.toTypedArray())

fun changeMapToNet(vararg objects: Any): Map<String, String?> {
    val map = HashMap<String, String?>()
    var i = 0
    while (i < objects.size) {
        // Values are stringified, so 5 becomes "5".
        map[objects[i].toString()] = objects[i + 1].toString()
        i += 2
    }
    return map
}
