/*
 * Room data access for queued tracking events; each call returns an RxJava type that runs its SQL
 * only when subscribed. updateEvents takes ids as one comma-separated string and wraps both sides
 * in commas, so ids "3,5" becomes ",3,5," and matches id 5 through '%,5,%' but not id 50.
 * getEvents returns at most 30 rows of one status, lowest id first.
 */
package com.telneria.trackersdk.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.telneria.trackersdk.db.entity.BTEvent
import com.telneria.trackersdk.db.entity.BTEventStatus
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface BTEventDao {

    /**
     * 添加Event
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(vararg events: BTEvent): Completable

    /**
     * 移除Event
     */
    @Delete
    fun deleteEvents(vararg events: BTEvent): Completable

    /**
     * 修改Event
     */
    @Query("UPDATE ${BTEvent.TABLE_NAME} SET status = :status WHERE id = :id")
    fun updateEvent(id: Int, status: Int = 1): Completable

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updateStatus(vararg status: BTEventStatus): Completable

    /**
     * 修改Event
     */
    @Query("UPDATE ${BTEvent.TABLE_NAME} SET status = :status WHERE ',' || :ids || ',' LIKE '%,' || id || ',%'")
    fun updateEvents(ids: String, status: Int = 1): Completable

    /**
     * 查询
     */
    @Query("SELECT * FROM ${BTEvent.TABLE_NAME} WHERE status = :status ORDER BY id ASC LIMIT 30")
    fun getEvents(status: Int = 0): Single<List<BTEvent>>

    /**
     * Defaults to status 1, so a bare call removes only rows marked 1.
     */
    @Query("DELETE FROM ${BTEvent.TABLE_NAME} WHERE status = :status")
    fun clearEvents(status: Int = 1): Completable

    @Query("DELETE FROM ${BTEvent.TABLE_NAME}")
    fun clearAll(): Completable

}
