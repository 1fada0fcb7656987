/*
 * Holds a user's profile strings, each defaulting to empty, plus required company records.
 */
package com.telneria.export.mine

data class UserInfoModel(
    val id: String? = "",
    val username: String? = "",
    val avatar: String? = "",
    val gender: String? = "",
    val phoneNumber: String? = "",
    val staffVos: List<CompanyModel>?,
    val staffInfoVo: CompanyModel?

)
