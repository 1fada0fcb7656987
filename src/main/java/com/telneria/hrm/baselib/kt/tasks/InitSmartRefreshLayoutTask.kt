/*
 * Launch task that installs global default header and footer factories for SmartRefreshLayout, so
 * layouts that set no header or footer of their own get these. Each header creation also
 * configures the layout that asked for it: content stays still during a pull, and theme colors
 * come from resources.
 */
package com.telneria.hrm.baselib.kt.tasks

import android.content.Context

import com.telneria.common.R
import com.telneria.common.launchstarter.task.Task
import com.telneria.common.view.GalaxyRefreshHeader
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator

class InitSmartRefreshLayoutTask : Task() {

    override fun run() {
        // 设置全局头部创建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(object : DefaultRefreshHeaderCreator {
            // Called whenever a layout needs a default header, so these layout settings are
            // applied again for each such layout.
            override fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
                // 下拉时内容不跟随头部平移
                layout.setEnableHeaderTranslationContent(false)
                // 全局设置主题颜色
                layout.setPrimaryColorsId(R.color.bg_gray_normal, R.color.text_normal_gray)

                return GalaxyRefreshHeader(context)
            }
        })

        // 全局设置默认刷新加载组件创建器。
        SmartRefreshLayout.setDefaultRefreshFooterCreator(object : DefaultRefreshFooterCreator {
            override fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
                // setDrawableSize returns the footer itself, which allows this chained return; 20f
                // sets the size of its arrow and progress icons.
                return ClassicsFooter(context).setDrawableSize(20f)
            }
        })
    }
}
