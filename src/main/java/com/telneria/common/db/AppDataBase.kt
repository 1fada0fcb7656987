/*
 * Declares the Room database that owns six entity tables and hands out the three DAOs that read
 * and write them.
 */
package com.telneria.common.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.telneria.common.db.data.BottomViewData
import com.telneria.common.db.data.ComUsedAddListModel
import com.telneria.common.db.data.ComUsedFoldListModel
import com.telneria.common.db.data.ComUsedFoldModel
import com.telneria.common.db.data.ComUsedUnFoldListModel
import com.telneria.common.db.data.CommonFunctionModel

/**
 * Room checks the stored schema against these entities at version 1, so any change to an entity's
 * columns needs a higher version and a migration.
 */
@Database(entities = arrayOf(BottomViewData::class, CommonFunctionModel::class, ComUsedFoldModel::class, ComUsedFoldListModel::class, ComUsedUnFoldListModel::class, ComUsedAddListModel::class), version = 1, exportSchema = false)
abstract class AppDataBase : RoomDatabase() {
    abstract fun getBottomDao(): BottomDao
    abstract fun getCommonToolDao(): CommonToolDao
    abstract fun getcommonFunctionDao(): CommonFunctionDao
}
