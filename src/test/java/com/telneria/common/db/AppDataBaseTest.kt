/*
 * Opens an in-memory AppDataBase for each test and closes it afterwards. Main-thread queries are
 * allowed, so DAO calls finish inline. Rows go in through the DAOs and are read back to check
 * order, replacement by id, deletes, and that map and list fields survive storage.
 */
package com.telneria.common.db

import androidx.room.Room
import com.telneria.common.db.data.ComUsedFoldListModel
import com.telneria.common.db.data.ComUsedFoldModel
import com.telneria.common.db.data.CommonFunctionModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's Room database: the common tools of the Mine tab and the folded function lists of Home. */
@RunWith(RobolectricTestRunner::class)
class AppDataBaseTest {

    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDataBase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun tearDown() = db.close()

    private fun tool(id: Int, sequence: Int, ticket: LinkedHashMap<String, String>?) = CommonFunctionModel(
        id, 1, 0, 1, null, null, 2, "icon$id", 0, "tool$id", 1, "https://h5/$id", sequence, 0, 0,
        null, null, ticket, 0, 1
    )

    @Test
    fun commonToolsComeBackInSequenceOrderAndAreReplacedByKey() {
        val dao = db.getCommonToolDao()
        dao.insertCommonToolData(mutableListOf(tool(1, 5, linkedMapOf("a" to "1")), tool(2, 3, null)))
        // Id 1 again: the row is replaced, not added, so two rows remain and tool 1 now has
        // sequence 1 and the new map.
        dao.insertCommonToolData(mutableListOf(tool(1, 1, linkedMapOf("a" to "2"))))

        val all = dao.getCommonToolDataAll()!!
        // Order follows sequence, not insertion: tool 1 (now 1) comes before tool 2 (3), though
        // tool 1 was first stored with 5.
        assertEquals(listOf(1, 2), all.map { it!!.id })
        assertEquals(linkedMapOf("a" to "2"), all[0]!!.ticketParameters)
        assertNull(all[1]!!.titleStyle)

        dao.delete(all[0])
        assertEquals(listOf(2), dao.getCommonToolDataAll()!!.map { it!!.id })
        dao.deleteAll()
        assertEquals(0, dao.getCommonToolDataAll()!!.size)
    }

    @Test
    fun foldedListsKeepTheirFunctions() = runBlocking {
        val dao = db.getcommonFunctionDao()
        val function = ComUsedFoldModel(linkedMapOf("t" to "1"), "考勤", 1, "sdk:1", "常用", 0, 0, 0, 0, 0, 1, 2, 0,
            7, 1, "icon", "https://h5/7", "", 1)
        dao.insertfoldFuncListData(mutableListOf(ComUsedFoldListModel(1, arrayListOf(function), true)))

        val read = dao.getfoldFuncList()
        assertEquals(1, read.size)
        // The stored and read functions are equal, so every field, its map included, came back
        // unchanged.
        assertEquals(function, read[0].list[0])
        assertEquals(true, read[0].isFold)
        // Both read methods are expected to return the same rows.
        assertEquals(read, dao.getfoldFuncListIO())

        dao.deleteAllfoldFunc()
        assertEquals(0, dao.getfoldFuncList().size)
    }
}
