/*
 * Handles a tap on a dynamic row. It opens a web view only when the first moduleInfo entry has
 * resourceType 4, building the page from that entry's title and HTML content. Types 1 to 3, and a
 * null or empty moduleInfo, do nothing.
 */
package com.telneria.module_follow.adapter

import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.router.ARouterLauncher
import com.telneria.module_follow.databinding.DynamicItemBinding
import com.github.nitrico.lastadapter.Holder

/**
 * 动态item绑定
 * 打开
 */
internal object DynamicItemOpener : (Holder<DynamicItemBinding>) -> Unit {
    override fun invoke(it: Holder<DynamicItemBinding>) {
        with(it.binding) {
            // 多媒体类型(1单文档 2图片 3视频 4app样本) 单个图片也会在数据类型返回图片数组
            item?.moduleInfo?.takeIf { it.isNotEmpty() }?.let { info ->
                info.takeIf { info[0].resourceType == 4 }?.let {
                    ARouterLauncher.launcherWebView(
                        DynamicsAppSample.Builder()
                                .setUrl("")
                                .setTitle(info[0]?.title)
                                .setHtmlContent(info[0]?.htmlContent)
                                .builder(), 1)
                }
            }
        }
    }
}
