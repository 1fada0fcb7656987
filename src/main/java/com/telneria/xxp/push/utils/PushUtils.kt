/*
 * Binds the current user to the shared push agent and unbinds them again. The user id is
 * registered as an alias of type "userIds", and each company id is added as a tag. clearUserAlias
 * reverses addUserAlias and also cancels all notifications. Every callback ignores its result, so
 * failures pass silently.
 */
package com.telneria.xxp.push.utils

import android.app.NotificationManager
import android.content.Context
import android.text.TextUtils
import com.telneria.common.serveice.SC
import com.telneria.export.mine.IUserService
import com.telneria.xxp.GalaxyApplication
import com.umeng.message.PushAgent
import com.umeng.message.api.UPushAliasCallback
import com.umeng.message.common.inter.ITagManager
import com.umeng.message.tag.TagManager

object PushUtils {

    /**
     * This is created on first access to PushUtils, so the application instance must be set by
     * then.
     */
    private val pushAgent = PushAgent.getInstance(GalaxyApplication.mGalaxyApplication)

    fun addUserAlias() {
        val userId = SC.get(IUserService::class.java).userManager.pushAndCircleUserId
        val userCompany = SC.get(IUserService::class.java).userManager.userCompany

        pushAgent.setAlias(userId, "userIds", object : UPushAliasCallback{
            override fun onMessage(isSuccess: Boolean, message: String?) {}
        })
        if (!userCompany.isEmpty()){
            // Each company adds its own tag, so a user in two companies triggers two addTags
            // calls.
            for (i in userCompany){
                pushAgent.tagManager.addTags(object : TagManager.TCallBack{
                    override fun onMessage(isSuccess: Boolean, result: ITagManager.Result?) {}
                },i.companyId)
            }
        }
    }

    fun clearUserAlias(){
        val userId = SC.get(IUserService::class.java).userManager.pushAndCircleUserId
        val userCompany = SC.get(IUserService::class.java).userManager.userCompany
        // Notifications are cancelled before the user id check, so they are cleared even when no
        // id is stored.
        val notificationManager = GalaxyApplication.mGalaxyApplication.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // 清除所有通知
        notificationManager.cancelAll()

        // With no user id, the method returns here, and any company tags are left in place.
        if (TextUtils.isEmpty(userId))
            return
        pushAgent.deleteAlias(userId, "userIds", object : UPushAliasCallback{
            override fun onMessage(isSuccess: Boolean, message: String?) {}
        })
        if (!userCompany.isEmpty()){
            for (i in userCompany){
                // Removes the per-company tags that addUserAlias added, one call per company.
                pushAgent.tagManager.deleteTags(object : TagManager.TCallBack{
                    override fun onMessage(isSuccess: Boolean, result: ITagManager.Result?) {}
                },i.companyId)
            }
        }
    }
}
