/*
 * Caches home-page recommendation cards and hot-news records as Gson JSON strings in the
 * preferences from SPreference, each under a fixed key. The save functions serialize any object
 * and write it with apply. The get functions parse the string back into a mutable list and return
 * an empty list when parsing throws or yields null. When nothing is stored, recommendations come
 * from the string supplied by iniChanneldata, while hot news comes back empty.
 */
@file:JvmName("CacheHelperKt")

package com.telneria.module_home.helper

import android.text.TextUtils
import com.telneria.common.model.RecordModel
import com.telneria.common.public_business.iniChanneldata
import com.telneria.common.utils.SPreference
import com.telneria.module_card.model.CardListModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 主页缓存信息
 */

//推荐列表数据
private const val CACHE_RECOMMEND = "h_recommend"

/**
 * If serialization throws, tempData keeps its empty initial value, and that is what gets stored,
 * so getRecommendData then treats the cache as empty.
 */
fun saveRecommendData(data: Any) {
    var tempData = ""
    try {
        val gson = Gson()
        tempData = gson.toJson(data)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // apply updates the in-memory preferences at once and writes to disk in the background, so a
    // get call made right after a save already sees the new string.
    SPreference.getPreference().edit().putString(CACHE_RECOMMEND, tempData).apply()
}

fun getRecommendData(): MutableList<CardListModel> {
    val dataString = SPreference.getPreference().getString(CACHE_RECOMMEND, "")
    // A missing key reads back as the "" default, so a first run parses the channel defaults from
    // iniChanneldata rather than an empty list.
    val list: MutableList<CardListModel>? = if (TextUtils.isEmpty(dataString)) {
        Gson().fromJson(
            iniChanneldata().dataString,
            object : TypeToken<List<CardListModel?>?>() {}.type
        )
    } else {
        try {
            val gson = Gson()
            gson.fromJson(
                dataString,
                object : TypeToken<java.util.ArrayList<CardListModel?>?>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            java.util.ArrayList()
        }
    }
    // Gson returns null for input such as the JSON literal null, and the elvis operator turns that
    // into an empty list, so callers never receive null.
    return list ?: java.util.ArrayList()
}

//热门资讯数据
private const val CACHE_HOT_NEWS = "h_hot"

/**
 * Works like saveRecommendData, except that it writes under CACHE_HOT_NEWS.
 */
fun saveHotNewsData(data: Any) {
    var tempData = ""
    try {
        val gson = Gson()
        tempData = gson.toJson(data)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    SPreference.getPreference().edit().putString(CACHE_HOT_NEWS, tempData).apply()
}

/**
 * Uses the same parse-and-fallback steps as getRecommendData but has no default data source.
 */
fun getHotNewsData(): MutableList<RecordModel> {
    val dataString = SPreference.getPreference().getString(CACHE_HOT_NEWS, "")
    // Nothing cached: yields an empty list.
    val list: MutableList<RecordModel>? = if (TextUtils.isEmpty(dataString)) {
        java.util.ArrayList()
    } else {
        try {
            val gson = Gson()
            gson.fromJson(
                dataString,
                object : TypeToken<java.util.ArrayList<RecordModel?>?>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            java.util.ArrayList()
        }
    }
    return list ?: java.util.ArrayList()
}
