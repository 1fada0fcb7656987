/*
 * Describes one stored bottom item with title, type, icon, count and flags.
 */
package com.telneria.common.db.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bottom_data_table")
data class BottomViewData(
    var titleName: String,
    var type: String,
    var iconUrl: String?,
    @PrimaryKey(autoGenerate = true) var iconId: Int,
    var count: Int,
    var isCheck: Boolean,
    var canChange: Boolean,
    var comModel: ComUsedFoldModel?
)
