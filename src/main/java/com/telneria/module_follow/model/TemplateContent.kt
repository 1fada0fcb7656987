/*
 * One title and value pair; both default to empty strings but still accept null.
 */
package com.telneria.module_follow.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TemplateContent(val title: String? = "", val value: String? = "") : Parcelable
