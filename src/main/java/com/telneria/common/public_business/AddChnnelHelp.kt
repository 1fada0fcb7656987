/*
 * Stores and reloads the user's channel, shortcut and function lists as JSON strings in the
 * SPreference store, with one fixed key per list. Each save function serializes its list with Gson
 * and writes it to one key. The matching getter reads that key back into a list. An empty or
 * unreadable entry comes back as an empty list. The only exception is the preferred channel list,
 * which falls back to a built-in default when nothing is stored. Two of the save functions also
 * broadcast the stored JSON over LiveEventBus, so screens that observe those keys can refresh.
 */
package com.telneria.common.public_business

import android.text.TextUtils
import com.telneria.common.model.ChannelModel
import com.telneria.common.model.GroupListData
import com.telneria.common.model.HomeDataModel
import com.telneria.common.utils.SPreference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Each key names one stored JSON array, and a save function and its getter share the same key.
 * Changing a key's string value leaves data already saved under the old key unreachable.
 */
private const val CHANNEL_LIST_ALL2 = "CARD_LISR_NO_SHOW2"
/**
 * This key is not private, so code outside this file can read or clear the preferred-channel entry
 * directly.
 */
const val CHANNEL_LIST_SHOW2 = "channel_list_show2"
private const val COMMON_USE_DATA_LIST = "common_use_data_list"
private const val COMMON_QUICK_DATA_LIST = "common_quick_data_list"
private const val COMMON_MORE_DATA_LIST = "common_more_data_list"
private const val COMMON_NEGATIVE_DATA_LIST = "common_negative_data_list"
private const val COMMON_GROUP_DATA_LIST = "common_group_data_list"
private const val COMMON_TOOLS_DATA_LIST = "common_tools_data_list"
private const val COMMON_BOTTOM_DATA_LIST = "common_bottom_data_list"

/**
 * These two keys back the independent top and bottom function lists of the mine page. Writing one
 * never touches the other.
 */
private const val COMMON_BOTTOM_FUNCTION_LIST = "mine_bottom_common_function"
private const val COMMON_TOP_FUNCTION_LIST = "mine_top_common_function"

/**
 * 获取首选列表
 */
fun getChannelListShow(): MutableList<ChannelModel> {
    val gson = Gson()
    // The default "" makes a missing entry and a blank entry take the same default-data branch
    // below.
    val configListStr = SPreference.preference.getString(
        CHANNEL_LIST_SHOW2, ""
    )
    var configList: List<ChannelModel>?
    if (TextUtils.isEmpty(configListStr)) {
        // 无缓存时使用内置的默认渠道数据
        val dataModel =
            gson.fromJson<HomeDataModel>(
                com.telneria.common.public_business.iniChanneldata().dataString,
                object : TypeToken<HomeDataModel?>() {}.type
            )
        // The default comes from the JSON embedded in iniChanneldata, parsed as a whole
        // HomeDataModel, and only its homeChannel list is kept. This means a fresh install still
        // shows channels before anything has been saved.
        configList = dataModel.homeChannel
    } else {
        try {
            configList =
                gson.fromJson<List<ChannelModel>>(
                    configListStr,
                    object : TypeToken<ArrayList<ChannelModel?>?>() {}.type
                )
        } catch (e: Exception) {
            e.printStackTrace()
            // A stored string that cannot be parsed gives an empty list, not the built-in
            // defaults. Only an absent or blank entry triggers the defaults.
            configList = mutableListOf()
        }
    }
    // Gson yields null for a stored literal "null", so the elvis fallback keeps the result
    // non-null. toMutableList hands the caller its own list to reorder or edit.
    return configList?.toMutableList() ?: mutableListOf()
}

fun saveChannelListShow(
    data: List<ChannelModel>
) {
    val gson = Gson()
    // If serialization throws, "" is stored. For example, a failed save here makes the next
    // getChannelListShow return the built-in defaults. Saving an empty list instead stores "[]",
    // which reads back as an empty list.
    val configListStr: String = try {
        gson.toJson(data)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    // apply() updates the in-memory preferences at once and writes to disk in the background, so a
    // getter called right after this sees the new value.
    SPreference.preference
        .edit()
        .putString(CHANNEL_LIST_SHOW2, configListStr)
        .apply()
}

/**
 * 存储和获取我的-我的常用功能
 */
fun savaMineTopCommonFuncList(data: List<ChannelModel>) {
    val gson = Gson()
    val configListStr: String = try {
        gson.toJson(data)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    SPreference.preference
        .edit()
        .putString(COMMON_TOP_FUNCTION_LIST, configListStr)
        .apply()
}

/**
 * Reads the top list saved by savaMineTopCommonFuncList. A missing key, blank string or parse
 * failure each yield an empty list.
 */
fun getMineTopCommonList(): MutableList<ChannelModel> {
    val str: String? = SPreference.preference.getString(COMMON_TOP_FUNCTION_LIST, "")
    var config: List<ChannelModel>?
    if (TextUtils.isEmpty(str)) {
        config = mutableListOf()
    } else {
        val gson = Gson()
        config = try {
            // The TypeToken carries the element type through erasure. Without it, Gson would build
            // generic maps instead of ChannelModel objects.
            gson.fromJson<List<ChannelModel>>(
                str,
                object : TypeToken<ArrayList<ChannelModel?>?>() {}.type
            )
        } catch (
            e: Exception,
        ) {
            e.printStackTrace()
            mutableListOf()
        }
    }
    return config?.toMutableList() ?: mutableListOf()
}


/**
 * 存储和获取我的-设置常用功能
 */
fun savaMineBottomCommonFuncList(data: List<ChannelModel>) {
    val gson = Gson()
    val configListStr: String = try {
        gson.toJson(data)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    SPreference.preference
        .edit()
        .putString(COMMON_BOTTOM_FUNCTION_LIST, configListStr)
        .apply()
}

/**
 * Mirrors getMineTopCommonList but reads the bottom-function key, so the two lists stay separate.
 */
fun getMineBottomCommonList(): MutableList<ChannelModel> {
    val str: String? = SPreference.preference.getString(COMMON_BOTTOM_FUNCTION_LIST, "")
    var config: List<ChannelModel>?
    if (TextUtils.isEmpty(str)) {
        config = mutableListOf()
    } else {
        val gson = Gson()
        config = try {
            gson.fromJson<List<ChannelModel>>(
                str,
                object : TypeToken<ArrayList<ChannelModel?>?>() {}.type
            )
        } catch (
            e: Exception,
        ) {
            e.printStackTrace()
            mutableListOf()
        }
    }
    return config?.toMutableList() ?: mutableListOf()
}

/**
 * 菜单列表数据
 */
fun saveChannelListAll2(
    data: List<ChannelModel>
) {
    val gson = Gson()
    val configListStr: String = try {
        gson.toJson(data)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    SPreference.preference
        .edit()
        .putString(CHANNEL_LIST_ALL2, configListStr)
        .apply()
}

/**
 * Unlike most getters here, this returns the list Gson built without copying it, and declares it
 * read-only.
 */
fun getChannelAllList2(): List<ChannelModel> {
    val str: String? = SPreference.preference.getString(CHANNEL_LIST_ALL2, "")
    var config: List<ChannelModel>?
    if (TextUtils.isEmpty(str)) {
        config = mutableListOf()
    } else {
        val gson = Gson()
        config = try {
            gson.fromJson<List<ChannelModel>>(
                str,
                object : TypeToken<ArrayList<ChannelModel?>?>() {}.type
            )
        } catch (
            e: Exception,
        ) {
            e.printStackTrace()
            mutableListOf()
        }
    }
    return config ?: mutableListOf()
}

/**
 * 极速模式存储和获取我常用功能
 */
fun saveSuperMarketListData(data: List<ChannelModel>) {
    val gson = Gson()
    val configListStr: String = try {
        gson.toJson(data)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    SPreference.preference
        .edit()
        .putString(COMMON_USE_DATA_LIST, configListStr)
        .apply()
    // The broadcast happens after the write, so an observer that calls getSuperMarketListData gets
    // the new list. Observers receive the raw JSON string, which is "" when serialization failed.
    LiveEventBus.get<String>("super_market_list").post(configListStr)
}

fun getSuperMarketListData(): List<ChannelModel> {
    val str: String? = SPreference.preference.getString(COMMON_USE_DATA_LIST, "")
    var config: List<ChannelModel>?
    if (TextUtils.isEmpty(str)) {
        config = mutableListOf()
    } else {
        val gson = Gson()
        config = try {
            gson.fromJson<List<ChannelModel>>(
                str,
                object : TypeToken<ArrayList<ChannelModel?>?>() {}.type
            )
        } catch (
            e: Exception,
        ) {
            e.printStackTrace()
            mutableListOf()
        }
    }
    return config ?: mutableListOf()
}

/**
 * 极速模块存储和获取快捷工具
 */
fun saveCommonQuickListData(data: List<ChannelModel>) {
    val gson = Gson()
    val configListStr: String = try {
        gson.toJson(data)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    SPreference.preference
        .edit()
        .putString(COMMON_QUICK_DATA_LIST, configListStr)
        .apply()
}

/**
 * Reads the quick-tool list written by saveCommonQuickListData. It returns the parsed list
 * directly, or an empty list when the key is blank or unreadable.
 */
fun getCommonQuickListData(): List<ChannelModel> {
    val str: String? = SPreference.preference.getString(COMMON_QUICK_DATA_LIST, "")
    var config: List<ChannelModel>?
    if (TextUtils.isEmpty(str)) {
        config = mutableListOf()
    } else {
        val gson = Gson()
        config = try {
            gson.fromJson<List<ChannelModel>>(
                str,
                object : TypeToken<ArrayList<ChannelModel?>?>() {}.type
            )
        } catch (
            e: Exception,
        ) {
            e.printStackTrace()
            mutableListOf()
        }
    }
    return config ?: mutableListOf()
}

/**
 * 极速模块存储更多渠道入口
 */
fun saveMoreChannelListData(data: List<ChannelModel>) {
    val gson = Gson()
    val configListStr: String = try {
        gson.toJson(data)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    SPreference.preference
        .edit()
        .putString(COMMON_MORE_DATA_LIST, configListStr)
        .apply()
}

fun clearMoreChannelListData() {
    // Passing null to putString removes the key. The next getMoreChannelListData then gets the ""
    // default and returns an empty list.
    SPreference.preference.edit().putString(COMMON_MORE_DATA_LIST, null).apply()
}

fun getMoreChannelListData(): MutableList<ChannelModel> {
    val str: String? = SPreference.preference.getString(COMMON_MORE_DATA_LIST, "")
    var config: List<ChannelModel>?
    if (TextUtils.isEmpty(str)) {
        config = mutableListOf()
    } else {
        val gson = Gson()
        config = try {
            gson.fromJson<List<ChannelModel>>(
                str,
                object : TypeToken<ArrayList<ChannelModel?>?>() {}.type
            )
        } catch (
            e: Exception,
        ) {
            e.printStackTrace()
            mutableListOf()
        }
    }
    return config?.toMutableList() ?: mutableListOf()
}

/**
 * 极速模块存储负一屏数据
 */
fun saveNegativeListData(data: List<ChannelModel>) {
    val gson = Gson()
    val configListStr: String = try {
        gson.toJson(data)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    SPreference.preference
        .edit()
        .putString(COMMON_NEGATIVE_DATA_LIST, configListStr)
        .apply()
}

/**
 * Same read pattern as the others, for the list written by saveNegativeListData, returned as a
 * fresh mutable copy.
 */
fun getNegativeListData(): MutableList<ChannelModel> {
    val str: String? = SPreference.preference.getString(COMMON_NEGATIVE_DATA_LIST, "")
    var config: List<ChannelModel>?
    if (TextUtils.isEmpty(str)) {
        config = mutableListOf()
    } else {
        val gson = Gson()
        config = try {
            gson.fromJson<List<ChannelModel>>(
                str,
                object : TypeToken<ArrayList<ChannelModel?>?>() {}.type
            )
        } catch (
            e: Exception,
        ) {
            e.printStackTrace()
            mutableListOf()
        }
    }
    return config?.toMutableList() ?: mutableListOf()
}

/**
 * 极速模块存储我的分组数据
 */
fun saveGroupListData(data: List<GroupListData>) {
    val gson = Gson()
    val configListStr: String = try {
        gson.toJson(data)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    SPreference.preference
        .edit()
        .putString(COMMON_GROUP_DATA_LIST, configListStr)
        .apply()
    // Group lists use their own LiveEventBus key, so only observers of group_list_data are
    // notified, again with the JSON string rather than the list.
    LiveEventBus.get<String>("group_list_data").post(configListStr)
}

fun getGroupListData(): MutableList<GroupListData> {
    val str: String? = SPreference.preference.getString(COMMON_GROUP_DATA_LIST, "")
    var config: List<GroupListData>?
    if (TextUtils.isEmpty(str)) {
        config = mutableListOf()
    } else {
        val gson = Gson()
        config = try {
            // Group entries are parsed as GroupListData, so data stored under this key must come
            // from saveGroupListData and not from a ChannelModel save.
            gson.fromJson<List<GroupListData>>(
                str,
                object : TypeToken<ArrayList<GroupListData?>?>() {}.type
            )
        } catch (
            e: Exception,
        ) {
            e.printStackTrace()
            mutableListOf()
        }
    }
    return config?.toMutableList() ?: mutableListOf()
}

/**
 * 极速模块存储我的工具数据
 */
fun saveMyToolsListData(data: List<ChannelModel>) {
    val gson = Gson()
    val configListStr: String = try {
        gson.toJson(data)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    SPreference.preference
        .edit()
        .putString(COMMON_TOOLS_DATA_LIST, configListStr)
        .apply()
}

/**
 * Reads the tools list written by saveMyToolsListData. Note that the getter and setter names
 * differ even though they share one key.
 */
fun getToolsListData(): MutableList<ChannelModel> {
    val str: String? = SPreference.preference.getString(COMMON_TOOLS_DATA_LIST, "")
    var config: List<ChannelModel>?
    if (TextUtils.isEmpty(str)) {
        config = mutableListOf()
    } else {
        val gson = Gson()
        config = try {
            gson.fromJson<List<ChannelModel>>(
                str,
                object : TypeToken<ArrayList<ChannelModel?>?>() {}.type
            )
        } catch (
            e: Exception,
        ) {
            e.printStackTrace()
            mutableListOf()
        }
    }
    return config?.toMutableList() ?: mutableListOf()
}

/**
 * 极速模块存储首页底部导航
 */
fun saveMyBottomListData(data: List<ChannelModel>) {
    val gson = Gson()
    val configListStr: String = try {
        gson.toJson(data)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    SPreference.preference
        .edit()
        .putString(COMMON_BOTTOM_DATA_LIST, configListStr)
        .apply()
}

/**
 * Reads the bottom navigation list written by saveMyBottomListData, returning the uncopied parsed
 * list or an empty one.
 */
fun getBottomListData(): List<ChannelModel> {
    val str: String? = SPreference.preference.getString(COMMON_BOTTOM_DATA_LIST, "")
    var config: List<ChannelModel>?
    if (TextUtils.isEmpty(str)) {
        config = mutableListOf()
    } else {
        val gson = Gson()
        config = try {
            gson.fromJson<List<ChannelModel>>(
                str,
                object : TypeToken<ArrayList<ChannelModel?>?>() {}.type
            )
        } catch (
            e: Exception,
        ) {
            e.printStackTrace()
            mutableListOf()
        }
    }
    return config ?: mutableListOf()
}
