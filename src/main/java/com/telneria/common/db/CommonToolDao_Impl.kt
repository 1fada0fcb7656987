/*
 * Stores common-tool models in the `commonTool` table and reads them back sorted by `sequence`.
 * The insertion adapter binds each model's twenty fields to an INSERT OR REPLACE statement. The
 * query maps each cursor row back into a model. Both go through the same `ToolConverters`, so
 * `ticketParameters` is written as text and restored from it. Each write runs in its own
 * transaction that ends in `finally`, so a throw before `setTransactionSuccessful` rolls the write
 * back.
 */
package com.telneria.common.db

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.telneria.common.db.data.CommonFunctionModel
import com.telneria.common.db.migration.ToolConverters

/** The Room implementation of [CommonToolDao] on the `commonTool` table AppDataBase_Impl creates. */
class CommonToolDao_Impl(private val __db: RoomDatabase) : CommonToolDao {
    /**
     * One converter shared by writer and reader: `conver` turns `ticketParameters` into the stored
     * text and `revert` turns it back.
     */
    private val __toolConverters = ToolConverters()

    /**
     * OR REPLACE makes a row that conflicts with an existing one replace it instead of failing the
     * insert, so writing the same list twice leaves one copy of each row.
     */
    private val __insertionAdapter = object : EntityInsertionAdapter<CommonFunctionModel>(__db) {
        override fun createQuery() = "INSERT OR REPLACE INTO `commonTool` (`id`,`clientType`,`commonSequence`,`commonStatus`,`createTime`,`description`,`groupId`,`icon`,`iconType`,`name`,`requestType`,`requestUrl`,`sequence`,`bussinessId`,`businessId`,`updateTime`,`titleStyle`,`ticketParameters`,`isTop`,`hasCompany`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Placeholders are numbered from 1 in the column order of `createQuery`, so each index
        // below must match its column there. The local `text` helper binds SQL NULL for a null
        // string, because `bindString` does not accept null.
        override fun bind(stmt: SupportSQLiteStatement, value: CommonFunctionModel) {
            fun text(index: Int, s: String?) = if (s == null) stmt.bindNull(index) else stmt.bindString(index, s)
            stmt.bindLong(1, value.id.toLong())
            stmt.bindLong(2, value.clientType.toLong())
            stmt.bindLong(3, value.commonSequence.toLong())
            stmt.bindLong(4, value.commonStatus.toLong())
            text(5, value.createTime)
            text(6, value.description)
            stmt.bindLong(7, value.groupId.toLong())
            // `icon` and `requestUrl` go straight to `bindString`, with no null branch.
            stmt.bindString(8, value.icon)
            stmt.bindLong(9, value.iconType.toLong())
            text(10, value.name)
            stmt.bindLong(11, value.requestType.toLong())
            stmt.bindString(12, value.requestUrl)
            stmt.bindLong(13, value.sequence.toLong())
            stmt.bindLong(14, value.bussinessId.toLong())
            stmt.bindLong(15, value.businessId.toLong())
            text(16, value.updateTime)
            val titleStyle = value.titleStyle
            // A null `titleStyle` is stored as SQL NULL; the reader checks `isNull` to give null
            // back instead of 0.
            if (titleStyle == null) stmt.bindNull(17) else stmt.bindLong(17, titleStyle.toLong())
            // Stored as the text `conver` returns, or NULL when that text is null.
            text(18, __toolConverters.conver(value.ticketParameters))
            stmt.bindLong(19, value.isTop.toLong())
            stmt.bindLong(20, value.hasCompany.toLong())
        }
    }

    /**
     * Matches rows by `id` alone: `bind` fills the only placeholder with the model's `id`, so the
     * model's other fields play no part.
     */
    private val __deletionAdapter = object : EntityDeletionOrUpdateAdapter<CommonFunctionModel>(__db) {
        override fun createQuery() = "DELETE FROM `commonTool` WHERE `id` = ?"

        override fun bind(stmt: SupportSQLiteStatement, value: CommonFunctionModel) {
            stmt.bindLong(1, value.id.toLong())
        }
    }

    override fun insertCommonToolData(function: MutableList<CommonFunctionModel?>?) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // A null list counts as empty and null entries are dropped, so the remaining models
            // are inserted together in this one transaction.
            __insertionAdapter.insert(function.orEmpty().filterNotNull())
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun delete(function: CommonFunctionModel?) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __deletionAdapter.handle(function)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun getCommonToolDataAll(): MutableList<CommonFunctionModel?>? {
        __db.assertNotSuspendingTransaction()
        // The query has no arguments, hence 0 bind slots. Rows come back with the smallest
        // `sequence` first.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM commonTool ORDER BY sequence ASC", 0)
        // The cursor and the pooled statement are both released in the `finally` below, whether
        // mapping the rows succeeds or throws.
        val c = DBUtil.query(__db, statement, false, null)
        try {
            // `col` looks a column up by name and throws if it is missing, so a table without one
            // of these columns fails instead of reading the wrong column.
            fun col(name: String) = CursorUtil.getColumnIndexOrThrow(c, name)
            fun text(name: String): String? = col(name).let { if (c.isNull(it)) null else c.getString(it) }
            // Sized from the row count. An empty table gives an empty list, so this method never
            // returns null.
            val result = ArrayList<CommonFunctionModel?>(c.count)
            while (c.moveToNext()) {
                result.add(
                    CommonFunctionModel(
                        c.getInt(col("id")), c.getInt(col("clientType")), c.getInt(col("commonSequence")),
                        c.getInt(col("commonStatus")), text("createTime"), text("description"),
                        c.getInt(col("groupId")), c.getString(col("icon")), c.getInt(col("iconType")),
                        text("name"), c.getInt(col("requestType")), c.getString(col("requestUrl")),
                        c.getInt(col("sequence")), c.getInt(col("bussinessId")), c.getInt(col("businessId")),
                        text("updateTime"), col("titleStyle").let { if (c.isNull(it)) null else c.getInt(it) },
                        __toolConverters.revert(text("ticketParameters")), c.getInt(col("isTop")),
                        c.getInt(col("hasCompany"))
                    )
                )
            }
            return result
        } finally {
            // The cursor is closed before the statement is released back to Room's pool; neither
            // may be used after this.
            c.close()
            statement.release()
        }
    }

    override fun deleteAll() {
        __db.assertNotSuspendingTransaction()
        // Compiled before the transaction begins and closed in `finally` only after the
        // transaction has ended.
        val stmt = __db.compileStatement("DELETE FROM commonTool")
        __db.beginTransaction()
        try {
            // Removes every row; on an empty table it changes nothing.
            stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            stmt.close()
        }
    }
}
