/*
 * Routes into the follow module: one call returns the follow list fragment built with the given
 * context, the other opens the search screen.
 */
package com.telneria.common.router

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter

object FollowARouterLauncher {

    fun launcherFollowListFragment(mContext: Context): Fragment {
        return ARouter.getInstance().build("/module_follow/FollowFragment")
            .navigation(mContext) as Fragment
    }

    fun launcherFollowSearchActivity() {
        ARouter.getInstance().build("/module_follow/FollowSearchActivity").navigation()

    }
}
