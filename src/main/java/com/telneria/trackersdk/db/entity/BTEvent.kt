package com.telneria.trackersdk.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = BTEvent.TABLE_NAME,
    ignoredColumns = ["status"]
)
/**
 * status sits outside the primary constructor, so equals, hashCode, toString and copy ignore it.
 */
data class BTEvent(
    /**
     * 编号
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,

    /**
     * 时间戳
     */
    var timestamp: Long = 0,

    /**
     * 创建时间
     */
    var createTime: String = "",

    /**
     * 创建来源
     */
    var createBy: String = "",

    /**
     * 描述
     */
    var desc: String = "",

    /**
     * Data
     */
    var info: String = ""
) {

    /**
     * 状态：0-待上传 1-上传中
     */
    var status = 0

    constructor(timestamp: Long, createTime: String, createBy: String, desc: String, info: String) :
            this(
                0,
                timestamp,
                createTime,
                createBy,
                desc,
                info
            )

    companion object {
        const val TABLE_NAME = "bt_event"
    }
}
