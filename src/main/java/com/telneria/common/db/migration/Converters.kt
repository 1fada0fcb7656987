/*
 * Room type converters that store ComUsedFoldModel lists, single ComUsedFoldModel objects and
 * string-to-string LinkedHashMaps as JSON text with Gson, each with a paired read and write
 * function. The nullable map and model writers return an empty string for null, and their readers
 * turn blank text back into an empty map or null, so these writers never put null in a column.
 */
package com.telneria.common.db.migration

import androidx.room.TypeConverter
import com.telneria.common.db.data.ComUsedFoldModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {
    @TypeConverter
    public fun revert(list: String): ArrayList<ComUsedFoldModel> {
        return Gson().fromJson(
            list,
            object : TypeToken<List<ComUsedFoldModel>>() {}.type
        )
    }

    @TypeConverter
    public fun conver(date: ArrayList<ComUsedFoldModel>): String {
        return Gson().toJson(date)
    }

    @TypeConverter
    public fun parameRevert(parame: String?): LinkedHashMap<String, String> {
        // Null or blank text gives a new empty map rather than null.
        if (!parame.isNullOrBlank())
            return Gson().fromJson(
                parame,
                object : TypeToken<LinkedHashMap<String, String>>() {}.type
            )
        return LinkedHashMap()
    }

    @TypeConverter
    public fun parameConver(model: LinkedHashMap<String, String>?): String {
        if (model == null)
            return ""
        return Gson().toJson(model)
    }

    @TypeConverter
    public fun comRevert(parame: String?): ComUsedFoldModel? {
        if (!parame.isNullOrBlank())
            return Gson().fromJson(
                parame,
                object : TypeToken<ComUsedFoldModel>() {}.type
            )
        return null
    }

    @TypeConverter
    public fun comConver(model: ComUsedFoldModel?): String {
        if (model == null)
            return ""
        return Gson().toJson(model)
    }
}
