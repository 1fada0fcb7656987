/*
 * Registers a Koin module that builds one Room database from the application context, with four
 * step-by-step migrations chained together. It then hands out three DAOs, each taken from that
 * same database instance, plus one shared Gson. Koin singles are created lazily, so the database
 * opens the first time something resolves it or one of its DAOs.
 */
package com.telneria.common.di

import androidx.room.Room
import com.telneria.common.AppContext
import com.telneria.common.db.AppDataBase
import com.telneria.common.db.BottomDao
import com.telneria.common.db.CommonFunctionDao
import com.telneria.common.db.CommonToolDao
import com.telneria.common.db.migration.DbmMigration
import com.google.gson.Gson
import org.koin.dsl.module

private const val DB_NAME = "galaxy_x_db"
val localDBModule = module {

  single<AppDataBase> {
    val dbmMigration = DbmMigration()
    // allowMainThreadQueries stops Room from throwing when DAO calls run on the UI thread. The
    // migrations only cover upgrades from version 1 up to 5, one step at a time.
    Room.databaseBuilder(AppContext,
      AppDataBase::class.java, DB_NAME)
      .allowMainThreadQueries()
      .addMigrations(dbmMigration.MIGRATION_1_2,
        dbmMigration.MIGRATION_2_3,
        dbmMigration.MIGRATION_3_4,
        dbmMigration.MIGRATION_4_5)
      .build()

  }

  single<BottomDao> {
    get<AppDataBase>().getBottomDao()
  }

  single<CommonFunctionDao> {
    get<AppDataBase>().getcommonFunctionDao()
  }
  single<CommonToolDao> {
    get<AppDataBase>().getCommonToolDao()
  }

  single<Gson> { Gson() }

}
