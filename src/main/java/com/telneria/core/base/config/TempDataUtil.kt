/*
 * Builds mock lists over an inclusive range, so count 3 yields 0, 1, 2, 3 and a negative count
 * yields an empty list.
 */
package com.telneria.core.base.config

// 模拟数据
fun showTempDataInt(count:Int): MutableList<Int> {
    val list = mutableListOf<Int>()
    if (count >= 0){
        for (i in 0..count) {
            list.add(i)
        }
    }
    return list
}

fun showTempDataString(count:Int): MutableList<String> {
    val list = mutableListOf<String>()
    if (count >= 0){
        for (i in 0..count) {
            list.add("$i")
        }
    }
    return list
}
