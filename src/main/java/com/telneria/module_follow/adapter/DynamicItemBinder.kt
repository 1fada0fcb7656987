/*
 * Binds one dynamic row by setting the row's views from its item. It first detaches any nested
 * list adapter. It then shows the delete icon only on the owner's shelf page, where a tap posts
 * the item on the "f_delete_dynamic" event bus channel. Finally it chooses which of the title,
 * image, player and multi-image list to show from the first moduleInfo entry's resourceType. If
 * moduleInfo is null or empty, no branch runs and those views keep the visibility from the
 * holder's previous bind.
 */
package com.telneria.module_follow.adapter

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.github.nitrico.lastadapter.Holder
import com.telneria.module_follow.databinding.DynamicItemBinding
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 动态item绑定
 */
internal class DynamicItemBinder(private val adapter: DynamicAdapter) : (Holder<DynamicItemBinding>) -> Unit {
    override fun invoke(it: Holder<DynamicItemBinding>) {
        with(it.binding) {
            // A recycled holder may still carry the adapter from an earlier multi-image bind, so
            // it is detached before the new row's views are set.
            if (dynamicItemRcv.adapter != null) dynamicItemRcv.adapter = null

            ivDelete.isVisible = adapter.isMyShelfPage
            // The listener captures this row's item, so a tap posts the item that was bound here.
            item?.let { item ->
                ivDelete.setOnClickListener {
                    //删除动态回调
                    LiveEventBus.get<Any>("f_delete_dynamic").post(item)
                }
            }

            // 多媒体类型(1单文档 2图片 3视频 4app样本) 单个图片也会在数据类型返回图片数组
            item?.moduleInfo?.takeIf { it.isNotEmpty() }?.let { info ->

                when (info[0].resourceType) {
                    1 -> {
                        tvTitle.isVisible = false       //标题
                        dynamicImg.isVisible = false    //文档图片
                        dynamicPlayer.isVisible = false //文档视频
                        dynamicItemRcv.isVisible = false//多图列表
                    }
                    2 -> {//图片列表
                        tvTitle.isGone = true
                        // For example, three URLs go to the multi-image list, while one URL (or
                        // none) takes the single-image branch.
                        if (info[0].resourceUrl.size > 1) {
                            tvTitle.isGone = true
                            dynamicImg.isGone = true
                            dynamicPlayer.isGone = true
                            dynamicItemRcv.isVisible = true//多图列表
                            //多图适配器
                            adapter.DynamicImagItemAdapter(info[0], dynamicItemRcv)
                        } else {//单图
                            tvTitle.isGone = true
                            dynamicImg.isVisible = true
                            // The image is enabled for taps here, unlike in the video case below.
                            dynamicImg.isEnabled = true //可以点击
                            dynamicPlayer.isVisible = false //文档视频
                            dynamicItemRcv.isVisible = false//多图列表
                            info[0].run {
                                // A null or empty URL list skips loading, so the single-image
                                // branch with zero URLs loads nothing.
                                resourceUrl.takeIf { !it.isNullOrEmpty() }?.let { it ->
                                    dynamicImg.use(it) {
                                        imageListener = ImageListAction(it, this@DynamicItemBinder)
                                    }
                                }
                            }
                        }
                    }
                    3 -> {
                        tvTitle.isGone = true
                        dynamicImg.isVisible = true     //文档图片
                        // The image stays visible beside the player but does not take taps.
                        dynamicImg.isEnabled = false
                        dynamicPlayer.isVisible = true  //文档视频
                        dynamicItemRcv.isVisible = false//多图列表
                        info[0].run {
                            resourceUrl.takeIf { !it.isNullOrEmpty() }?.run {
                                dynamicImg.use(this) {
                                    imageListener = ImageListAction(this@run, this@DynamicItemBinder)
                                }
                            }
                        }
                    }
                    // App samples show only the title; tapping opens them through
                    // DynamicItemOpener.
                    4 -> {
                        tvTitle.isVisible = true
                        dynamicImg.isVisible = false
                        dynamicPlayer.isVisible = false
                        dynamicItemRcv.isVisible = false
                    }
                    else -> {
                        // Any other type hides all four views.
                        tvTitle.isVisible = false
                        dynamicImg.isVisible = false
                        dynamicPlayer.isVisible = false
                        dynamicItemRcv.isVisible = false
                    }
                }
            }
        }
    }
}
