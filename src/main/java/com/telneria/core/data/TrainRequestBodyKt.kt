/*
 * Turns vararg lists of alternating keys and values into request data: an okhttp RequestBody built
 * through RxMapBuild2, a fastjson JSON string, or plain maps. Each helper reads index i as a key
 * and i+1 as its value, so an odd count makes the last str[1 + i] index past the array and throw.
 */
@file:JvmName("TrainRequestBodyKt")

package com.telneria.core.data

import com.alibaba.fastjson.JSON
import com.telneria.commonHrm.network.rx.RxMapBuild2
import com.telneria.core.utils.LALog
import okhttp3.RequestBody

/**
 *
 * 将数据转成RequestBody的格式
 *
 */
fun requestDataWithName(logName: String, vararg str: Any?): RequestBody {
    val map = RxMapBuild2.created()
    LALog.e("xx", "str " + str.size)
    // A single argument skips the loop, so the body is built from an empty map, and a null key
    // becomes the string "null".
    if (str.size != 1) {
        var i = 0
        while (i < str.size) {
            map.put(str[i].toString(), str[1 + i])
            i = i + 2
        }
    }
    return map.buildRequestBody(logName)
}

fun requestData(vararg str: Any): RequestBody {
    return requestDataWithName("TrainRequestBody", *str)
}

/**
 *
 * 单纯的把数据转成json格式
 *
 */
fun generateMapToJson(vararg str: Any): String {
    val map: MutableMap<Any, Any> = HashMap()
    var i = 0
    while (i < str.size) {
        map[str[i]] = str[1 + i]
        i = i + 2
    }
    return JSON.toJSONString(map)
}



/**
 *
 * 单纯的把数据转成map格式
 *
 */
fun generateMap(vararg str: Any?): Map<String, Any> {
    val map: MutableMap<String, Any> = HashMap()
    var i = 0
    while (i < str.size) {
        // A null value leaves its key out.
        str[1 + i]?.let { map[str[i].toString()] = it }
        i = i + 2
    }
    return map
}

/** The same map from key to value pairs; a null value leaves its key out. */
fun generateMap(vararg pairs: Pair<String, Any?>): Map<String, Any> {
    val map: MutableMap<String, Any> = HashMap()
    for ((key, value) in pairs) value?.let { map[key] = it }
    return map
}

fun changeMapToNet(vararg objects: Any): Map<String, String> {
    val map: MutableMap<String, String> = HashMap()
    var i = 0
    while (i < objects.size) {
        map[objects[i].toString()] = objects[i + 1].toString()
        i = i + 2
    }
    return map
}
