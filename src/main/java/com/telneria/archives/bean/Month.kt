/*
 * Holds one employee's time, photo and like data; every field is nullable, and only likeCount and
 * likeState can change.
 */
package com.telneria.archives.bean

data class Month(
    val companyCode: String? = null,
    val employeeCode: String? = null,
    val employeeName: String? = null,
    val time: String? = null,
    val photoUrl: String? = null,
    val likeCode: String? = null,
    var likeCount: Int? = null,
    var likeState: Int? = null

)
