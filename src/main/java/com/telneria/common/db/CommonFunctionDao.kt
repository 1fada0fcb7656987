/*
 * Gives suspend access to three tables, fold, unfold and add, each with the same operations:
 * insert a list, insert single rows, delete one row, read all rows and clear the table. Every
 * insert uses REPLACE, so a row with an existing primary key overwrites the stored one. Room
 * checks each query's table name against the entities at compile time, so a renamed table must be
 * changed in both places. The fold table alone also has a blocking read besides its suspend one.
 */
package com.telneria.common.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import com.telneria.common.db.data.ComUsedAddListModel
import com.telneria.common.db.data.ComUsedFoldListModel
import com.telneria.common.db.data.ComUsedFoldModel
import com.telneria.common.db.data.ComUsedUnFoldListModel

@Dao
interface CommonFunctionDao {

    /******* fold *******/

    @Insert(onConflict = REPLACE)
    suspend fun insertfoldFuncListData(confunc: MutableList<ComUsedFoldListModel?>?)

    /**
     * The vararg form inserts one or more rows in a single call, with the same REPLACE rule as the
     * list form.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insertfoldFuncData(vararg confunc: ComUsedFoldListModel?)

    /**
     * Room deletes the row whose primary key matches the given object's key.
     */
    @Delete
    suspend fun deletefoldFuncData(confunc: ComUsedFoldListModel?)

    /**
     * Unlike the suspend reads, this one blocks the calling thread, so it must not run on the main
     * thread.
     */
    @Query("SELECT * FROM " + "com_used_folder_list_model")
    fun getfoldFuncListIO(): MutableList<ComUsedFoldListModel?>?

    @Query("SELECT * FROM " + "com_used_folder_list_model")
    suspend fun getfoldFuncList(): MutableList<ComUsedFoldListModel>

    /**
     * Clears the whole fold table; together with the list insert, it lets a caller replace the
     * stored set.
     */
    @Query("DELETE FROM " + "com_used_folder_list_model")
    suspend fun deleteAllfoldFunc()

    /******* unfold *******/

    @Insert(onConflict = REPLACE)
    suspend fun insertUnfoldFuncListData(confunc: MutableList<ComUsedUnFoldListModel?>?)

    @Insert(onConflict = REPLACE)
    suspend fun insertUnfoldFuncData(vararg confunc: ComUsedUnFoldListModel?)

    @Delete
    suspend fun deleteUnfoldFuncData(confunc: ComUsedUnFoldListModel?)

    /**
     * Unlike the fold read, this return type permits null elements.
     */
    @Query("SELECT * FROM " + "com_used_unfold_list_model")
    suspend fun getUnfoldFuncList(): MutableList<ComUsedUnFoldListModel?>?

    @Query("DELETE FROM " + "com_used_unfold_list_model")
    suspend fun deleteAllUnfoldFunc()

    /******* add *******/

    @Insert(onConflict = REPLACE)
    suspend fun insertAddFuncListData(confunc: MutableList<ComUsedAddListModel?>?)

    @Insert(onConflict = REPLACE)
    suspend fun insertAddFuncData(vararg confunc: ComUsedAddListModel?)

    @Delete
    suspend fun deleteAddFuncData(confunc: ComUsedAddListModel?)

    /**
     * The add table's read has the same nullable element type as the unfold read.
     */
    @Query("SELECT * FROM " + "com_used_add_list_model")
    suspend fun getAddFuncList(): MutableList<ComUsedAddListModel?>?

    @Query("DELETE FROM " + "com_used_add_list_model")
    suspend fun deleteAllAddFunc()
}
