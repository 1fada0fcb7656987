/*
 * Top-level functions that reach a customer-service module only through reflection, looking
 * classes up by name so nothing here links against them when compiling. Three functions launch
 * CustomerServerHrmActivity with an env code chosen from HttpConfig.mPackageName plus account
 * extras from TrainingSettings.Account. The other three call methods by name on an instance made
 * with newInstance. Each function keeps its reflective work in a try block, so a missing class or
 * method or a failed launch is only logged and never reaches the caller.
 */
package com.telneria.core.rn

import android.content.Context
import android.content.Intent
import android.util.Log
import com.telneria.core.base.config.TrainingSettings
import com.telneria.core.network.config.Const
import com.telneria.core.network.config.HttpConfig
import com.telneria.core.utils.LogUtil
import java.lang.reflect.Method

fun loadJumpEnterPriseCustomerServerActivity(packageContext: Context, packageName: String) {
    // The package name picks the env code: online 4, beta 3, test 2, dev 1. For example, a
    // PACKAGENAME_TEST build ends with env 2, and a package matching none of the four keeps the
    // default 3, the same as beta; both chat launchers repeat this mapping.
    var env = 3
    if (Const.PACKAGENAME_ONLINE == HttpConfig.mPackageName) {
        env = 4
    } else if (Const.PACKAGENAME_BETA == HttpConfig.mPackageName) {
        env = 3
    } else if (Const.PACKAGENAME_TEST == HttpConfig.mPackageName) {
        env = 2
    } else if (Const.PACKAGENAME_DEV == HttpConfig.mPackageName) {
        env = 1
    }
    LogUtil.e("xx", "env: $env")
    try {
        // Class.forName throws if the customer module is not packaged in the app; the catch logs
        // it, so no activity starts and the caller gets no signal.
        val clazz = Class.forName("com.telneria.customer.CustomerServerHrmActivity")
        Log.e("xx", "loadJumpEnterPriseCustomerServerActivity... ")
        val intent = Intent(packageContext, clazz)
        // Extras are keyed by plain strings, so these names must match what the target activity
        // reads.
        intent.putExtra("env", env)
        intent.putExtra("ticket", TrainingSettings.Account.userChatTicket)
        intent.putExtra("companyId", TrainingSettings.Account.companyId)
        intent.putExtra("token", TrainingSettings.Account.token)
        intent.putExtra("userPhone", TrainingSettings.Account.phone)
        packageContext.startActivity(intent)
    } catch (e: Exception) {
        Log.e("xx", "loadJumpEnterPriseCustomerServerActivity..ERROR.. ")
    }
}

/**
 * Same launch plus a nullable sid extra; the log after startActivity runs only if the launch did
 * not throw.
 */
fun loadChatActivity(packageContext: Context, sid: String?) {
    var env = 3
    if (Const.PACKAGENAME_ONLINE == HttpConfig.mPackageName) {
        env = 4
    } else if (Const.PACKAGENAME_BETA == HttpConfig.mPackageName) {
        env = 3
    } else if (Const.PACKAGENAME_TEST == HttpConfig.mPackageName) {
        env = 2
    } else if (Const.PACKAGENAME_DEV == HttpConfig.mPackageName) {
        env = 1
    }
    try {
        val clazz = Class.forName("com.telneria.customer.CustomerServerHrmActivity")
        val intent = Intent(packageContext, clazz)
        intent.putExtra("env", env)
        intent.putExtra("sid", sid)
        intent.putExtra("ticket", TrainingSettings.Account.userChatTicket)
        intent.putExtra("companyId", TrainingSettings.Account.companyId)
        intent.putExtra("token", TrainingSettings.Account.token)
        intent.putExtra("userPhone", TrainingSettings.Account.phone)
        packageContext.startActivity(intent)
        Log.e("xx", "loadChatActivity... sid: $sid ")
    } catch (e: Exception) {
        Log.e("xx", "userChatTicket..ERROR.. ")
    }
}

/**
 * This overload is chosen by argument count: fid goes out as serverId and toId as clientId instead
 * of a sid.
 */
fun loadChatActivity(packageContext: Context, fid: String?, toId: String?) {
    var env = 3
    if (Const.PACKAGENAME_ONLINE == HttpConfig.mPackageName) {
        env = 4
    } else if (Const.PACKAGENAME_BETA == HttpConfig.mPackageName) {
        env = 3
    } else if (Const.PACKAGENAME_TEST == HttpConfig.mPackageName) {
        env = 2
    } else if (Const.PACKAGENAME_DEV == HttpConfig.mPackageName) {
        env = 1
    }
    try {
        val clazz = Class.forName("com.telneria.customer.CustomerServerHrmActivity")
        val intent = Intent(packageContext, clazz)
        intent.putExtra("env", env)
        intent.putExtra("serverId", fid)
        intent.putExtra("clientId", toId)
        intent.putExtra("ticket", TrainingSettings.Account.userChatTicket)
        intent.putExtra("companyId", TrainingSettings.Account.companyId)
        intent.putExtra("token", TrainingSettings.Account.token)
        intent.putExtra("userPhone", TrainingSettings.Account.phone)
        packageContext.startActivity(intent)
        Log.e("xx", "loadChatActivity... fid: $fid    toId: $toId ")
    } catch (e: Exception) {
        Log.e("xx", "userChatTicket..ERROR.. ")
    }
}

fun switchTagsCallback(mTag: Int, isCollect: Int, hasChangePhone: Int) {
    try {
        val clazz = Class.forName("com.telneria.customer.CustomerServerHrmActivity")
        clazz.newInstance()
        // The method is matched by name and three primitive int parameters, so the Int arguments
        // are unboxed to fit; invoke runs it on a newly constructed instance, not on an activity
        // already shown.
        val method: Method? = clazz.getMethod("CustomerHrmSwitchTabsResult", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
        method?.invoke(clazz.newInstance(), mTag, isCollect, hasChangePhone)
        Log.e("xx", "switchTagsCallback...success ")
    } catch (e: Exception) {
        Log.e("xx", "switchTagsCallback..ERROR.. " + e.message)
    }
}

fun invokeBadgeNum() {
    try {
        val clazz = Class.forName("com.telneria.customer.CustomerServerHrmActivity")
        clazz.newInstance()
        // Resolves a no-argument CustomerHrmSwitchTabsResult and invokes it on another new
        // instance.
        val method: Method? = clazz.getMethod("CustomerHrmSwitchTabsResult")
        method?.invoke(clazz.newInstance())
        Log.e("xx", "getBadgeNum... ")
    } catch (e: Exception) {
        Log.e("xx", "getBadgeNum..ERROR.. ")
    }
}

fun invokeExchangePhone(msg: String, code: Int) {
    try {
        // Targets CustomerHrmActivity, not the class the other functions use; exchangePhone is
        // matched by a String and a primitive int parameter.
        val clazz = Class.forName("com.telneria.customer.CustomerHrmActivity")
        val method: Method? = clazz.getMethod("exchangePhone", String::class.java, Int::class.javaPrimitiveType)
        method?.invoke(clazz.newInstance(), msg, code)
    } catch (e: Exception) {
        Log.e("xx", "ExchangePhone..ERROR.. " + e.message)
    }
}
