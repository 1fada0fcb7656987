/*
 * Application subclass whose onCreate runs the core initRecruit setup with the test package name
 * and a false flag.
 */
package com.telneria.core.base.config

import androidx.multidex.MultiDexApplication
import com.telneria.core.initRecruit
import com.telneria.core.network.config.Const

open class RecruitApplication : MultiDexApplication() {
    override fun onCreate() {
        super.onCreate()
        //初始化核心配置参数
        initRecruit(this,false, Const.PACKAGENAME_TEST)
    }
}
