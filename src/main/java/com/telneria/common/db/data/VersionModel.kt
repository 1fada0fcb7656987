/*
 * Room entity mapping one row of the versionInfo table, keyed by id, holding version strings and
 * names, type codes, creation time, package URL, update content and a full MD5 value.
 */
package com.telneria.common.db.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "versionInfo")
data class VersionModel(
    /**
     *   版本模型
     */
    @PrimaryKey
    @ColumnInfo(name = "id")val id: Int,
    @ColumnInfo(name = "version") val version: String,
    @ColumnInfo(name = "system_type") val systemType: Int,
    @ColumnInfo(name = "create_time") val createTime: String,
    @ColumnInfo(name = "package_url") val packageUrl: String? =  "",
    @ColumnInfo(name = "update_type") val updateType: Int,
    @ColumnInfo(name = "update_content") val updateContent: String,
    @ColumnInfo(name = "version_name") val versionName: String,
    @ColumnInfo(name = "full_md5") val fullMd5: String,
    @Ignore @ColumnInfo(name = "patchInfo_list")val incrVersionDetailList: MutableList<PatchInfo>? = null)
