/*
 * Navigation helpers for home-module screens and the image dynamic publisher, each building an
 * ARouter path, adding optional extras and calling navigation().
 */
package com.telneria.common.router

import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.entity.LocalMedia

object HomeARouterLauncher {
    /**
     * 新增首页频道
     */
    fun launcherAddChannelActivity(pos: Int) {
        // The position is sent as the Int extra selectPos.
        ARouter.getInstance().build("/module_home/AddHomeChannelActivity")
            .withInt("selectPos", pos).navigation()
    }

    /**
     * 编辑常用
     */
    fun launcherEditCommonActivity() {
        ARouter.getInstance().build("/module_home/EditCommonlyUsedActivity").navigation()

    }
    /**
     * 全部常用
     */
    fun launcherAllCommonActivity() {
        ARouter.getInstance().build("/module_home/AllCommonlyUsedActivity").navigation()
    }
    /**
     * 最近使用全部
     */
    fun launcherLastActivity() {
        ARouter.getInstance().build("/module_home/AllLastUseActivity").navigation()

    }
    /**
     * 发布功能
     */
    fun launcherReleaseFucActivity(type : String?) {
        // type may be null and is sent as the string extra bgType.
        ARouter.getInstance().build("/module_home/ReleaseFunctionActivity ")
            .withString("bgType",type)
            .navigation()

    }
    /**
     * 动态发图片
     */
    fun launcherImageDynamicActivity(localMedia: LocalMedia? = null) {
        // localMedia defaults to null, so the page can be opened with no media; when given it goes
        // as a Parcelable extra.
        ARouter.getInstance().build("/module_publish/ImageDynamicActivity")
            .withParcelable("localMedia", localMedia)
            .navigation()
    }

    fun launcherCommonActivity(type: String) {
        // The fragment kind is sent as fgType.
        ARouter.getInstance().build("/module_home/CommonFragmentActivity")
            .withString("fgType", type)
            .navigation()
    }

}
