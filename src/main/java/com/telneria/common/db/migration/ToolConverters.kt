/*
 * Room converters that store a string-to-string LinkedHashMap as Gson JSON text and rebuild it on
 * read.
 */
package com.telneria.common.db.migration

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ToolConverters {
    @TypeConverter
    public fun revert(list: String?): LinkedHashMap<String, String>? {
        return Gson().fromJson(
            list,
            object : TypeToken<LinkedHashMap<String, String>>() {}.type
        )
    }

    @TypeConverter
    public fun conver(date: LinkedHashMap<String, String>?): String? {
        // A null map is written as the text null.
        return Gson().toJson(date)
    }

}
