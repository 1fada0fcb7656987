package com.telneria.xxf.mainTab.area.entry

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The area picker's result: province, city and district names (the later ones may be empty).
 * Shown as one text, the names joined by a space; getAreaStrings splits such a text back.
 */
@Parcelize
data class AreaSelectedData(var address: String?, var p1: String?, var p2: String?) : Parcelable {

    fun formatArea(): String = listOf(address, p1, p2).filter { !it.isNullOrEmpty() }.joinToString(SEPARATOR)

    companion object {
        const val SEPARATOR = " "

        /** Always three entries, empty where the text has fewer parts. */
        @JvmStatic
        fun getAreaStrings(area: String?): Array<String> {
            val parts = area?.split(SEPARATOR)?.filter { it.isNotEmpty() } ?: emptyList()
            return Array(3) { parts.getOrElse(it) { "" } }
        }
    }
}
