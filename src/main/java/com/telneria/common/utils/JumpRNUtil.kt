/*
 * Builds the Intent that opens a process screen by combining the selected company model and user
 * ids from the user service with values read through SPreference delegates. The result carries
 * top-level extras plus a nested "userInfo" Bundle, and setJumpRNData keeps no state between
 * calls.
 */
package com.telneria.common.utils

import android.content.Intent
import android.os.Bundle

import com.telneria.common.serveice.SC
import com.telneria.export.mine.CompanyModel
import com.telneria.export.mine.IUserService

class JumpRNUtil {
    /**
     * Each property reads through SPreference under the given key, falling back to the given
     * default.
     */
    private var mUserToken: String by SPreference("info_user_token", "")
    private var mUserId: String by SPreference("user_id", "")
    private var mUserName: String by SPreference("user_name", "")
    private var mUserAvatar: String by SPreference("user_avatar", "")
    private val env: Int by SPreference("evn", 0)

    /**
     * 设置跳转所需的用户id等必备数据
     */
    fun setJumpRNData(procInstId: String, extraMap: Map<String, String>? = null): Intent {
        val model: CompanyModel = SC.get(IUserService::class.java).getUserManager().getSelectedCompanyModel()
        val userId =  SC.get(IUserService::class.java).getUserManager().pushAndCircleUserId
        val intent = Intent()
        intent.apply {
            // env is sent as text, so a stored 2 arrives as "2".
            putExtra(
                "env",
                env.toString()
            )
            putExtra("ticket", "");
            putExtra("token", mUserToken);
            // putExtra returns its receiver, so this inner intent is the same object as the outer
            // one and every extra lands in the returned Intent.
            val intent = putExtra("procInstId", procInstId)

            // Caller extras are written after env, ticket, token and procInstId, so an extraMap
            // key such as "token" replaces the built-in value.
            extraMap?.let {
                it.forEach {
                    intent.putExtra(it.key,it.value)
                }
            }
            var bundle = Bundle()
            bundle.putString("companyId", model.companyId);
            bundle.putString("companyOpenId", model.companyOpenId);
            bundle.putString("userId", userId);
            bundle.putString("staffId", model.staffId);
            bundle.putString("userName", mUserName);
            bundle.putString("avatar", mUserAvatar);
            bundle.putString("departmentName", model.departmentName);
            bundle.putString("positionName", model.positionName);
            // openId repeats the pushAndCircleUserId value already stored as userId, while
            // platformOpenId comes from the user_id preference.
            bundle.putString("openId", userId);
            bundle.putString("platformOpenId", mUserId);
            intent.putExtra("userInfo", bundle)
        }
        return intent
    }
}
