/*
 * Holds broadcast and action keys, package names and a document folder path in one object so every
 * caller reads the same values; const vals are inlined where used, while the other properties are
 * created when the object is first accessed.
 */
package com.telneria.social.base

import android.os.Environment
import java.io.File

object SCConstant {
    //广播示例
    const val UPDATE_SALARY_INFO = "update_salary_info"

    /**
     * 更改密码
     */
    const val LOGIN_PWD = "lpwd"

    /**
     * 登录成功
     */
    const val LOGIN_SUCCESS = "L_SS"

    /**
     * 训练 Token
     */
    const val TRAINING_TOKEN = "TRAINING_TOKEN"

    /**
     * 刷新消息列表
     */
    const val REFRESH_MESSAGE = "re_msg"
    const val ALL_READ_MESSAGE = "arsts_M"
    //通知公告//
    const val REFRESH_NOTICE = "re_N"
    const val ALL_READ_NOTICE = "arsts_N"

    /**
     * These four are vars, so any code may reassign them at runtime, and later readers see the new
     * value.
     */
    var PACKAGENAME_ONLINE = "com.telneria.hrm"
    var PACKAGENAME_BETA = "com.telneria.hrm.beta"
    var PACKAGENAME_TEST = "com.telneria.hrm.test"
    var PACKAGENAME_DEV = "com.telneria.hrm.dev"

    /**
     * 刷新 Web 按钮
     * */
    const val REFRESH_WEB_BUTTON = "refresh_web_botton"

    /**
     * 清除缓存
     */
    const val CLEAR_CACHE = "clear_cache"

    /**
     * Built once, on first access, from the external storage root, and it ends in a separator so a
     * file name can be appended directly.
     */
    val FEIL_PATH = Environment.getExternalStorageDirectory().absolutePath + File.separator + "office_documents" + File.separator

    /**
     * 切换公司 Action
     * */
    const val CHANGE_COMPANY = "cgpy"

    // 社保
    const val CHOOSE_SOCIAL_SECURITY = "social_security_item" //选择参保项
    const val SOCIAL_SECURITY_TYPE_1 = "0"
    const val SOCIAL_SECURITY_TYPE_2 = "2"

    const val INSURED_RECORD = "insured_record" //参保缴费

}
