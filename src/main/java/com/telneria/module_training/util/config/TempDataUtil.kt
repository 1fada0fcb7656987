/*
 * Builds lists of the integers 0 through count inclusive, so count 3 yields four items, as Int or
 * String.
 */
package com.telneria.module_training.util.config

fun showTempDataInt(count: Int): List<Int>{
    val list = mutableListOf<Int>()
    for (it in 0..count){
        list.add(it)
    }
    return list
}
fun showTempDataString(count: Int): List<String>{
    val list = mutableListOf<String>()
    for (it in 0..count){
        list.add("$it")
    }
    return list
}
