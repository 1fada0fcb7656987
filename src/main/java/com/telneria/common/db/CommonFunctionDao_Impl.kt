/*
 * Stores and reads three kinds of function-list records, each in its own table. Converters turns
 * lists into strings on the way in and back into lists on the way out. The public DAO methods
 * reduce to four private helpers: insert and delete wrap an adapter call in a transaction, execute
 * runs a fixed statement inside one, and query maps every cursor row through a read function.
 * Nullable lists and varargs are filtered before an insert adapter sees them.
 */
package com.telneria.common.db

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.telneria.common.db.data.ComUsedAddListModel
import com.telneria.common.db.data.ComUsedFoldListModel
import com.telneria.common.db.data.ComUsedUnFoldListModel
import com.telneria.common.db.migration.Converters

/**
 * The Room implementation of [CommonFunctionDao] on the tables AppDataBase_Impl creates (com_fold,
 * com_unfold, com_add; each delete takes the row of its own table by key). The suspend calls
 * run on the calling thread (the database allows main-thread queries).
 */
class CommonFunctionDao_Impl(private val __db: RoomDatabase) : CommonFunctionDao {
    /**
     * Shared by all adapters and readers: conver turns a list into the string stored in a list
     * column, and revert rebuilds the list from it.
     */
    private val __converters = Converters()

    private val __insertionAdapterOfFold = object : EntityInsertionAdapter<ComUsedFoldListModel>(__db) {
        // OR REPLACE means a row that clashes with an existing key or unique value is deleted and
        // the new one written, so inserting the same model again acts as an update.
        override fun createQuery() = "INSERT OR REPLACE INTO `com_fold` (`id`,`list`,`isFold`) VALUES (?,?,?)"

        override fun bind(stmt: SupportSQLiteStatement, value: ComUsedFoldListModel) {
            stmt.bindLong(1, value.id.toLong())
            stmt.bindString(2, __converters.conver(value.list))
            // Booleans are stored as 1 or 0; readFold turns them back with != 0.
            stmt.bindLong(3, if (value.isFold) 1 else 0)
        }
    }

    private val __insertionAdapterOfUnfold = object : EntityInsertionAdapter<ComUsedUnFoldListModel>(__db) {
        override fun createQuery() = "INSERT OR REPLACE INTO `com_unfold` (`title`,`showtitle`,`funType`,`list`) VALUES (?,?,?,?)"

        override fun bind(stmt: SupportSQLiteStatement, value: ComUsedUnFoldListModel) {
            stmt.bindString(1, value.title)
            stmt.bindLong(2, if (value.showtitle) 1 else 0)
            stmt.bindString(3, value.funType)
            stmt.bindString(4, __converters.conver(value.list))
        }
    }

    private val __insertionAdapterOfAdd = object : EntityInsertionAdapter<ComUsedAddListModel>(__db) {
        override fun createQuery() = "INSERT OR REPLACE INTO `com_add` (`name`,`showtitle`,`funType`,`functionList`) VALUES (?,?,?,?)"

        override fun bind(stmt: SupportSQLiteStatement, value: ComUsedAddListModel) {
            stmt.bindString(1, value.name)
            stmt.bindLong(2, if (value.showtitle) 1 else 0)
            stmt.bindString(3, value.funType)
            stmt.bindString(4, __converters.conver(value.functionList))
        }
    }

    private val __deletionAdapterOfFold = object : EntityDeletionOrUpdateAdapter<ComUsedFoldListModel>(__db) {
        // Only the id is bound, so a model deletes the stored row with the same id whatever its
        // other fields hold.
        override fun createQuery() = "DELETE FROM `com_fold` WHERE `id` = ?"

        override fun bind(stmt: SupportSQLiteStatement, value: ComUsedFoldListModel) {
            stmt.bindLong(1, value.id.toLong())
        }
    }

    private val __deletionAdapterOfUnfold = object : EntityDeletionOrUpdateAdapter<ComUsedUnFoldListModel>(__db) {
        override fun createQuery() = "DELETE FROM `com_unfold` WHERE `title` = ?"

        override fun bind(stmt: SupportSQLiteStatement, value: ComUsedUnFoldListModel) {
            stmt.bindString(1, value.title)
        }
    }

    private val __deletionAdapterOfAdd = object : EntityDeletionOrUpdateAdapter<ComUsedAddListModel>(__db) {
        override fun createQuery() = "DELETE FROM `com_add` WHERE `name` = ?"

        override fun bind(stmt: SupportSQLiteStatement, value: ComUsedAddListModel) {
            stmt.bindString(1, value.name)
        }
    }

    private fun <T> insert(adapter: EntityInsertionAdapter<T>, items: Iterable<T>) {
        // Throws if called inside a suspending Room transaction.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // All items go in one transaction: if any bind or insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls every row back. An
            // empty list opens and commits an empty transaction.
            adapter.insert(items)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    private fun <T> delete(adapter: EntityDeletionOrUpdateAdapter<T>, model: T?) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // handle runs the delete for the one model; a model matching no row leaves the table
            // unchanged.
            adapter.handle(model)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    private fun execute(sql: String) {
        __db.assertNotSuspendingTransaction()
        // The statement is compiled before the transaction opens and closed only after it ends, in
        // the finally block, so it is released even when the update throws.
        val stmt = __db.compileStatement(sql)
        __db.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            stmt.close()
        }
    }

    private fun <T> query(sql: String, read: (Cursor) -> T): MutableList<T> {
        __db.assertNotSuspendingTransaction()
        // Zero bind arguments: each SELECT passed here is a fixed string.
        val statement = RoomSQLiteQuery.acquire(sql, 0)
        val cursor = DBUtil.query(__db, statement, false, null)
        try {
            // Sized to the row count up front; for 3 rows the list gets capacity 3 and is filled
            // in cursor order.
            val result = ArrayList<T>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(read(cursor))
            }
            return result
        } finally {
            // Closes the cursor and returns the query object to Room's pool even if read throws.
            cursor.close()
            statement.release()
        }
    }

    /**
     * Each column is looked up by name, so column order in the table does not matter; a missing
     * column throws IllegalArgumentException.
     */
    private fun readFold(c: Cursor) = ComUsedFoldListModel(
        c.getInt(CursorUtil.getColumnIndexOrThrow(c, "id")),
        __converters.revert(c.getString(CursorUtil.getColumnIndexOrThrow(c, "list"))),
        c.getInt(CursorUtil.getColumnIndexOrThrow(c, "isFold")) != 0
    )

    private fun readUnfold(c: Cursor) = ComUsedUnFoldListModel(
        c.getString(CursorUtil.getColumnIndexOrThrow(c, "title")),
        c.getInt(CursorUtil.getColumnIndexOrThrow(c, "showtitle")) != 0,
        c.getString(CursorUtil.getColumnIndexOrThrow(c, "funType")),
        __converters.revert(c.getString(CursorUtil.getColumnIndexOrThrow(c, "list")))
    )

    private fun readAdd(c: Cursor) = ComUsedAddListModel(
        c.getString(CursorUtil.getColumnIndexOrThrow(c, "name")),
        c.getInt(CursorUtil.getColumnIndexOrThrow(c, "showtitle")) != 0,
        c.getString(CursorUtil.getColumnIndexOrThrow(c, "funType")),
        __converters.revert(c.getString(CursorUtil.getColumnIndexOrThrow(c, "functionList")))
    )

    /**
     * A null list becomes empty and null elements are dropped: [a, null, b] inserts a and b in one
     * transaction.
     */
    override suspend fun insertfoldFuncListData(confunc: MutableList<ComUsedFoldListModel?>?) =
        insert(__insertionAdapterOfFold, confunc.orEmpty().filterNotNull())

    override suspend fun insertfoldFuncData(vararg confunc: ComUsedFoldListModel?) =
        insert(__insertionAdapterOfFold, confunc.filterNotNull())

    override suspend fun deletefoldFuncData(confunc: ComUsedFoldListModel?) = delete(__deletionAdapterOfFold, confunc)

    /**
     * Same query as getfoldFuncList but not suspend, for callers that block their own thread; the
     * element type is widened to nullable, though readFold never yields null.
     */
    override fun getfoldFuncListIO(): MutableList<ComUsedFoldListModel?>? =
        query<ComUsedFoldListModel?>("SELECT * FROM com_fold") { readFold(it) }

    override suspend fun getfoldFuncList(): MutableList<ComUsedFoldListModel> =
        query("SELECT * FROM com_fold") { readFold(it) }

    /**
     * Removes every row in one transaction; the delete count is discarded.
     */
    override suspend fun deleteAllfoldFunc() = execute("DELETE FROM com_fold")

    override suspend fun insertUnfoldFuncListData(confunc: MutableList<ComUsedUnFoldListModel?>?) =
        insert(__insertionAdapterOfUnfold, confunc.orEmpty().filterNotNull())

    override suspend fun insertUnfoldFuncData(vararg confunc: ComUsedUnFoldListModel?) =
        insert(__insertionAdapterOfUnfold, confunc.filterNotNull())

    override suspend fun deleteUnfoldFuncData(confunc: ComUsedUnFoldListModel?) = delete(__deletionAdapterOfUnfold, confunc)

    override suspend fun getUnfoldFuncList(): MutableList<ComUsedUnFoldListModel?>? =
        query<ComUsedUnFoldListModel?>("SELECT * FROM com_unfold") { readUnfold(it) }

    override suspend fun deleteAllUnfoldFunc() = execute("DELETE FROM com_unfold")

    override suspend fun insertAddFuncListData(confunc: MutableList<ComUsedAddListModel?>?) =
        insert(__insertionAdapterOfAdd, confunc.orEmpty().filterNotNull())

    override suspend fun insertAddFuncData(vararg confunc: ComUsedAddListModel?) =
        insert(__insertionAdapterOfAdd, confunc.filterNotNull())

    override suspend fun deleteAddFuncData(confunc: ComUsedAddListModel?) = delete(__deletionAdapterOfAdd, confunc)

    override suspend fun getAddFuncList(): MutableList<ComUsedAddListModel?>? =
        query<ComUsedAddListModel?>("SELECT * FROM com_add") { readAdd(it) }

    /**
     * Clears com_add the same way deleteAllfoldFunc clears com_fold.
     */
    override suspend fun deleteAllAddFunc() = execute("DELETE FROM com_add")
}
