/*
 * Describes a patch package by its size, download URL, version code and MD5 checksum, all as
 * strings.
 */
package com.telneria.common.db.data

data class PatchInfo(

  val packageVolume : String,

    /**
     * 差分包地址
     *
     */
    val packageUrl: String,

    val versionCode : String,

    // 差分包md5
    val md5 :String
 )
