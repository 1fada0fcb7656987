/*
 * Room schema migrations from version 1 to 5, each adding columns to the bottom, com_model or
 * commonTool tables with ALTER TABLE. They are instance properties, so an instance must exist
 * before they are handed to the database builder, which chains them in version order for older
 * databases.
 */
package com.telneria.common.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DbmMigration {
    val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE 'bottom' add COLUMN  'can_change' INTEGER   NOT NULL DEFAULT '' ")
            database.execSQL("ALTER TABLE 'bottom' add COLUMN  'com_model' TEXT DEFAULT '' ")
        }
    }
    val MIGRATION_2_3: Migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite needs a default to add a NOT NULL column, so existing rows get an empty
            // icon2.
            database.execSQL("ALTER TABLE 'com_model' add COLUMN  'icon2' TEXT   NOT NULL DEFAULT '' ")
        }
    }
    val MIGRATION_3_4: Migration = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE 'commonTool' add COLUMN  'titleStyle' INTEGER    NOT NULL DEFAULT '0' ")
        }
    }

    val MIGRATION_4_5: Migration = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE 'commonTool' add COLUMN  'isTop' INTEGER   NOT NULL DEFAULT '0' ")
            database.execSQL("ALTER TABLE 'commonTool' add COLUMN  'hasCompany' INTEGER   NOT NULL DEFAULT '0' ")
        }
    }
}
