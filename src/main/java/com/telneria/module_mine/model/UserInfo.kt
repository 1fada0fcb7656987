/*
 * User profile record whose staffVos holds CompanyModel entries.
 */
package com.telneria.module_mine.model

import com.telneria.export.mine.CompanyModel

data class UserInfo(
    val ancestral: Any,
    val avatar: String,
    val birthday: Any,
    val certificateCard: String,
    val certificateType: Int,
    val staffVos: List<CompanyModel>,
    val email: Any,
    val gender: Int,
    val id: String,
    val isCertificated: Int,
    val nation: Any,
    val phoneNumber: String,
    val username: String
)
