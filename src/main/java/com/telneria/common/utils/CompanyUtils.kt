/*
 * Saves a user's companies as JSON strings in shared preferences under the keys user_company,
 * user_company_selected and company_name. The one-argument form also picks a default selection
 * from the first list entry, but only while the user service reports an empty or null company
 * name. The two-argument form writes the selection from an explicit model whatever name is stored.
 * Each key is written only when its string is non-empty, and exceptions are printed, not thrown.
 */
package com.telneria.common.utils

import android.text.TextUtils
import com.telneria.common.serveice.SC
import com.telneria.export.mine.CompanyModel
import com.telneria.export.mine.IUserService
import com.telneria.core.ext.no

class CompanyUtils {
    companion object {
        //保存用户所有企业的信息
        fun saveCompany(staffVos: List<CompanyModel>?) {
            // A null list skips everything; the emptiness check is passed to the core `no`
            // extension that guards the block.
            staffVos?.run {
                isNullOrEmpty().no {
                    try {
                        //首次进应用保存默认选择的企业
                        if (TextUtils.isEmpty(SC.get(IUserService::class.java).userManager.userCompanyName)) {
                            // Index 0 is safe here because the enclosing guard has already
                            // excluded an empty list.
                            val selected = GxUtils.gson.toJson(staffVos[0])
                            if (!TextUtils.isEmpty(selected)) {
                                SPreference.preference.edit().putString("user_company_selected", selected).apply()

                            }
                            val companyName = staffVos[0].companyName
                            if (!TextUtils.isEmpty(companyName)) {
                                SPreference.preference.edit().putString("company_name", companyName).apply()
                            }
                        }

                        // The whole list is stored after the default selection, each with its own
                        // separate edit and apply.
                        val companies = GxUtils.gson.toJson(staffVos)
                        if (!TextUtils.isEmpty(companies)) { SPreference.preference?.edit()?.putString("user_company", companies)?.apply() }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        //保存用户所有企业的信息
        fun saveCompany(staffVos: List<CompanyModel>?, staffInfoVo: CompanyModel?) {
            // The list and the selection are handled independently, so either argument may be null
            // without affecting the other.
            staffVos?.run {
                isNullOrEmpty().no {
                    try {
                        val companies = GxUtils.gson.toJson(staffVos)
                        if (!TextUtils.isEmpty(companies)) { SPreference.preference?.edit()?.putString("user_company", companies)?.apply() }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            staffInfoVo?.let {
                try {
                    SC.get(IUserService::class.java).userManager.userCompanyName
                    val selected = GxUtils.gson.toJson(staffInfoVo)
                    // The selection is overwritten on every call with a non-null model, unlike the
                    // first-run-only seeding in the one-argument form.
                    if (!TextUtils.isEmpty(selected)) { SPreference.preference.edit().putString("user_company_selected", selected).apply() }
                    val companyName = staffInfoVo.companyName
                    if (!TextUtils.isEmpty(companyName)) {
                        SPreference.preference.edit().putString("company_name", companyName).apply()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
