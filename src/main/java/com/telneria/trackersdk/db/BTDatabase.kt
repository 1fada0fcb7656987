/*
 * Room database base whose eventDao caches the generated DAO after first access.
 */
package com.telneria.trackersdk.db

import androidx.room.RoomDatabase
import com.telneria.trackersdk.db.dao.BTEventDao

abstract class BTDatabase : RoomDatabase() {

    abstract fun createEventDao(): BTEventDao

    val eventDao by lazy {
        createEventDao()
    }

}
