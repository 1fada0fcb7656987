/*
 * Saves follow data as JSON in shared preferences under a single key and reads it back as a list
 * of RecordsData. saveFollowData accepts any object, while getFollowData expects a JSON list of
 * RecordsData. Missing, empty or unparsable data reads back as an empty list.
 */
@file:JvmName("FollowCacheHelperKt")

package com.telneria.module_follow.util

import android.text.TextUtils
import com.telneria.common.utils.SPreference
import com.telneria.module_card.model.RecordsData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

private const val CACHE_FOLLOW = "cache_follow"

fun saveFollowData(data: Any) {
    val gson = Gson()
    // If serialization throws, an empty string is stored, which getFollowData reads as no data.
    val dataStr: String = try {
        gson.toJson(data)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    // apply writes asynchronously, so the method returns before the value reaches disk.
    SPreference.getPreference().edit().putString(CACHE_FOLLOW, dataStr).apply()
}

fun getFollowData(): List<RecordsData> {
    val gson = Gson()
    val cacheData: String? = SPreference.getPreference().getString(CACHE_FOLLOW, "")
    // With no cached data, yield an empty list
    val recordData: List<RecordsData>? = if (TextUtils.isEmpty(cacheData)) {
        mutableListOf()
    } else {
        // Unparsable cached JSON yields an empty list.
        try {
            gson.fromJson<List<RecordsData>>(cacheData, object : TypeToken<List<RecordsData>>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            mutableListOf()
        }
    }
    // Gson returns null for the JSON text null, so fall back to an empty list.
    return recordData ?: mutableListOf()
}
