/*
 * Copies an object by turning it into Gson JSON and parsing that back into a new instance of
 * T::class.java, so generic type arguments are erased during the copy.
 */
package com.telneria.module_home.helper

import com.google.gson.Gson

class DeepCopyUtil {
    companion object {

        inline fun <reified T> deepClone(data: T): T {

            val gson: Gson = Gson()

            val dataJson = Gson().toJson(data)

            return gson.fromJson(dataJson, T::class.java)
        }
    }
}
