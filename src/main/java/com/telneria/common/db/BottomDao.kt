/*
 * Reads and writes BottomViewData rows in bottom_data_table with blocking calls, which Room
 * rejects on the main thread unless the database allows it.
 */
package com.telneria.common.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import com.telneria.common.db.data.BottomViewData

@Dao
interface BottomDao {

    /**
     * With REPLACE, a row whose iconId already exists is overwritten rather than failing.
     */
    @Insert(onConflict = REPLACE)
    fun insertBottomData(vararg bottom: BottomViewData?)

    @Delete
    fun delete(user: BottomViewData?)

    @Insert(onConflict = REPLACE)
    fun insertBottomData(bottom: List<BottomViewData?>?)

    /**
     * Rows come back sorted by their iconId primary key.
     */
    @Query("SELECT * FROM " + "bottom_data_table" + " ORDER BY iconId ASC")
    fun getBottomDataAll(): MutableList<BottomViewData?>?


    @Query("DELETE FROM " + "bottom_data_table")
    fun deleteAll()
}
