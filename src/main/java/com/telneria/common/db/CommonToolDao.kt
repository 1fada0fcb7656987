/*
 * Stores and reads CommonFunctionModel rows in common_function_table through blocking calls.
 */
package com.telneria.common.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import com.telneria.common.db.data.CommonFunctionModel

@Dao
interface CommonToolDao {

    /**
     * REPLACE overwrites any row whose primary key is already stored.
     */
    @Insert(onConflict = REPLACE)
    fun insertCommonToolData(function: MutableList<CommonFunctionModel?>?)

    @Delete
    fun delete(function: CommonFunctionModel?)

    /**
     * Tools come back in ascending sequence order.
     */
    @Query("SELECT * FROM " + "common_function_table" + " ORDER BY sequence ASC")
    fun getCommonToolDataAll(): MutableList<CommonFunctionModel?>?

    @Query("DELETE FROM common_function_table")
    fun deleteAll()
}
