/*
 * Owns the SDK's single Room database, built lazily from the application context the first time db
 * is read, with a creation callback and the migration list attached. On first creation the
 * callback replays every migration against the new database, so fresh installs run the same schema
 * steps as upgrades. init() just forces that lazy build.
 */
package com.telneria.trackersdk.db

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.blankj.utilcode.util.Utils

object BTDatabaseManager {

    private const val DB_NAME = "telneria_tracker.db"

    val db by lazy {
        val mContext = Utils.getApp()
        Room.databaseBuilder(mContext.applicationContext, BTDatabase::class.java, DB_NAME)
            .addCallback(callback)
            .addMigrations(*migrations)
            .build()
    }

    /**
     * Filled during object setup, before db's lazy block can first read it.
     */
    private val migrations = arrayOf(
        migration_1_2
    )

    /**
     * 创建完成后初始化
     */
    private object callback : RoomDatabase.Callback() {
        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            migrations.map {
                it.migrate(db)
            }
        }

        override fun onOpen(db: SupportSQLiteDatabase) {
            super.onOpen(db)
        }

        override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
            super.onDestructiveMigration(db)
        }
    }

    // region create table migrations

    private object migration_1_2 : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
        }
    }

    // endregion

    fun init() {
        db
    }
}
