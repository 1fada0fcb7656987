/*
 * Parcelize generates the parceling, and both nullable fields default to empty strings.
 */
package com.telneria.module_follow.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PartContent(
    val title: String? = "",
    val value: String? = "",
) : Parcelable
