/*
 * Configures the social module once per call to init. It stores the application Context, picks the
 * server base address from the domain name, and hands the context to SpDelegates and SocialUtils.
 * It can optionally start background startup tasks. mApplication stays null until init runs. A
 * single SocialSDK object is created and returned on every later call. The ticket methods build a
 * fresh presenter each time and leave the login work to it.
 */
package com.telneria.social

import android.content.Context

import androidx.appcompat.app.AppCompatDelegate

import com.telneria.social.init.InitSocialSecurityTask
import com.telneria.common.launchstarter.TaskDispatcher as SCTaskDispatcher
import com.telneria.social.login.LoginPresenter
import com.telneria.social.login.LoginPresenterTest
import com.telneria.social.util.SocialUtils
import com.telneria.social.util.SpDelegates

open class SocialSDK {
    companion object {

        private var instance: SocialSDK? = null
        var mApplication: Context? = null
            private set


        /** 初始化sdk */
        @Synchronized
        fun init(context: Context, isInit: Boolean = true, domain: String?): SocialSDK? {
            // These steps run on every call, even when the instance already exists. A second init
            // with another domain therefore switches the base address and replaces the stored
            // context.
            mApplication = context
            SocialDomain.setDomain(domain)
            SpDelegates.setContext(context)
            initTask(context, isInit)
            SocialUtils.init(context)
            // The object is created only on the first call; later calls return that same instance.
            if (instance == null) {
                synchronized(SocialSDK::class.java) {
                    if (instance == null) {
                        instance = SocialSDK()
                    }
                }
            }
            return instance
        }



        private fun initTask(context: Context, isInit: Boolean) {
            // When isInit is false, the task dispatcher is not started and the night mode is left
            // unchanged.
            if (isInit) {
                SCTaskDispatcher.init(context)
                SCTaskDispatcher.createInstance()
                    .addTask(InitSocialSecurityTask())
                    .start()
                //深色模式
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                )
            }
        }

        /**
         * 通过ticket获取用户
         */
        fun getUserByTicket(context: Context, ticket: String) {
            // A new presenter is built per call, so no login state is shared between calls here.
            val loginPresenter = LoginPresenter(context)
            loginPresenter.getUserByTicket(ticket)
        }


        /**
         * 通过ticket获取用户(测试)
         */
        fun getUserByTicketTest(context: Context, ticket: String) {
            val loginPresenter = LoginPresenterTest(context)
            loginPresenter.getUserByTicket(ticket)
        }
    }
}
