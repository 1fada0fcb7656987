/*
 * Parcelable wrapper pairing a code, content and type with a list of queryInsuranceAreaAll items.
 */
package com.telneria.salary.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InsuranceSocietyModel(
    val code: Int, val content: String,
    val data: ArrayList<queryInsuranceAreaAll> = ArrayList(), val type: String) :Parcelable
