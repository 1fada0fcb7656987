package com.telneria.core.model.enterprise.parcelable

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A position in brief: its category (id, name, the parent category's id), its name and
 * description, handed to the release and detail screens as "model".
 */
@Parcelize
class PositionSimpleModel(
    var id: Long = 0,
    var name: String? = null,
    var category: String? = null,
    var categoryId: Long? = null,
    var comment: String? = null
) : Parcelable
