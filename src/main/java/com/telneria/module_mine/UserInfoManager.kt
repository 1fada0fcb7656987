/*
 * Stores the signed-in user's profile, tokens and company data, and serves them through
 * IUserInfoManager. Each string field is delegated to SPreference under a fixed key, so every read
 * and write goes through preferences rather than a cached value. Company data is kept as JSON
 * text: getSelectedCompanyModel parses a single object, and getUserCompany parses a list into one
 * in-memory list that is reused. clearInfo sets most fields to empty strings, empties that list
 * and then writes user_id once more directly through the preference editor.
 */
package com.telneria.module_mine

import android.text.TextUtils
import com.telneria.common.utils.GxUtils
import com.telneria.common.utils.SPreference
import com.telneria.export.mine.CompanyModel
import com.telneria.export.mine.IUserInfoManager
import com.google.gson.reflect.TypeToken

class UserInfoManager : IUserInfoManager {

    // 用户信息
    private var mUserName: String by com.telneria.common.utils.SPreference("user_name", "")
    private var mUserId: String by com.telneria.common.utils.SPreference("user_id", "")
    private var mUserToken: String by com.telneria.common.utils.SPreference("info_user_token", "")
    private var mRefreshToken: String by com.telneria.common.utils.SPreference("info_user_refresh_token", "")
    private var mUserPhone: String by com.telneria.common.utils.SPreference("phone_number", "")
    private var mUserAvatar: String by com.telneria.common.utils.SPreference("user_avatar", "")
    private var mUserCompany: String by com.telneria.common.utils.SPreference("user_company", "")
    private var mUserIDCard: String by com.telneria.common.utils.SPreference("user_id_card", "")
    private var mShareUrl: String by com.telneria.common.utils.SPreference("shareUrl", "")
    private var mPushAndCircleUserId: String by com.telneria.common.utils.SPreference("push_user_id", "")

    private var mUserCompanySelected: String by com.telneria.common.utils.SPreference("user_company_selected", "")
    private var mCompanyName: String by com.telneria.common.utils.SPreference("company_name", "")

    /**
     * getUserCompany refills this list and returns the same instance, so callers share it and see
     * later refills and clearInfo's clear.
     */
    private var companyList: ArrayList<CompanyModel> = ArrayList()

    override fun getUserName(): String {
        return mUserName
    }

    override fun getUserPhone(): String {
        return mUserPhone
    }

    override fun getUserId(): String {
        return mUserId
    }

    override fun getUserToken(): String {
        return mUserToken
    }

    override fun getUserAvatar(): String {
        return mUserAvatar
    }

    override fun getUserIdCard(): String {
        return mUserIDCard
    }

    override fun getUserRefreshToken(): String {
        return mRefreshToken
    }

    override fun getUserCompanyName(): String {
        return mCompanyName
    }

    override fun getShareUrl(): String {
        return mShareUrl
    }

    override fun getPushAndCircleUserId(): String {
        return mPushAndCircleUserId
    }

    override fun getSelectedCompanyModel(): CompanyModel {
        try {
            val listTypeads =
                object : TypeToken<CompanyModel>() {

                }.type
            // The stored JSON is parsed on every call, not cached; if parsing throws, the fallback
            // parses "{}" instead, which gives a CompanyModel with Gson's default field values.
            return GxUtils.gson.fromJson<CompanyModel>(mUserCompanySelected, listTypeads)
        } catch (e: Exception) {
            e.printStackTrace()
            val listTypead =
                object : TypeToken<CompanyModel>() {

                }.type
            return GxUtils.gson.fromJson<CompanyModel>("{}", listTypead)
        }
    }

    override fun getUserCompany(): ArrayList<CompanyModel> {
        // When nothing is stored, the list is left untouched and returned as it is, which is empty
        // on a new instance or after clearInfo.
        if (!TextUtils.isEmpty(mUserCompany)) {
            val gson = com.google.gson.Gson()
            try {
                // Clearing first makes repeated calls replace the contents rather than append
                // them; because fromJson runs after the clear, a parse error leaves the list empty
                // and is only printed.
                companyList.clear()
                companyList.addAll(
                    gson.fromJson<ArrayList<CompanyModel>>(mUserCompany, object : TypeToken<ArrayList<CompanyModel>>() {

                    }.type)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return companyList
    }

    override fun clearInfo() {
        mUserName = ""
        mUserId = ""
        mUserToken = ""
        mRefreshToken = ""
        mUserAvatar = ""
        mUserCompany = ""
        mUserIDCard = ""
        mCompanyName = ""
        mUserCompanySelected = ""
        companyList?.clear()
        mShareUrl = ""
        mPushAndCircleUserId = ""
        //直接在偏好中再清空一次 user_id
        val edit = SPreference.preference.edit()
        edit.putString("user_id", "")
        edit.apply()
    }

}
