package com.telneria.common.router

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter

import android.content.Context

object TodoARouterLauncher {

    /**
     * 返回todofragment
     */
    fun launcherTodoListFragment(mContext: Context): Fragment {
        // The cast throws if navigation yields null or a non-Fragment.
        return ARouter.getInstance().build("/module_todo/TodoListFragment")
            .navigation(mContext) as Fragment
    }

    /**
     * 打开下拉的筛选复选框
     */
    fun launcherScreenDialogActivity(): Unit {
        ARouter.getInstance().build("/module_todo/ScreenDialogActivity")
            .navigation()
    }

}
