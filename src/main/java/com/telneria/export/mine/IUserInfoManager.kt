package com.telneria.export.mine

import java.util.ArrayList

/**
 * Every value is nullable, so callers must handle a missing user or session.
 */
interface IUserInfoManager {
    fun clearInfo()
    val userToken: String?
    val userRefreshToken:String?
    val userId: String?
    val userIdCard: String?
    val userPhone: String?
    val userName: String?
    val userAvatar: String?
    val shareUrl: String?
    val userCompanyName: String?
    val pushAndCircleUserId: String?
    val selectedCompanyModel: CompanyModel?
    val userCompany: ArrayList<CompanyModel>?
}
