/*
 * Builds a binding type for a pushed-video card. When the bound item is non-null, it wires two
 * click handlers: tapping the image opens a video preview if the item carries a video URL, and
 * tapping the "more" text hands the whole item to CardJumpUtil.
 */
package com.telneria.module_card.view

import android.content.Context
import com.telneria.common.router.ARouterLauncher
import com.telneria.module_card.R
import com.telneria.module_card.databinding.ItemPushVideoBinding
import com.telneria.module_card.utils.CardJumpUtil
import com.github.nitrico.lastadapter.Type
import org.koin.core.KoinComponent

class CardPushVideoView : KoinComponent {

    fun getCardPushVideo(
        context: Context,
    ) = Type<ItemPushVideoBinding>(
        R.layout.item_push_video
    ).onBind {

        // With a null item no listeners are attached on this bind.
        it.binding.item?.let { item ->
            val ivItemPushVideoImg = it.binding.ivItemPushVideoImg

            ivItemPushVideoImg.setOnClickListener {
                // A null videoUrl makes the tap do nothing.
                item.moduleInfoDate.videoUrl?.let { videoUrl ->
                    ARouterLauncher.launcherPreviewVideoActivity(videoUrl)
                }
            }

            val tvItemPushVideoMore = it.binding.tvItemPushVideoMore
            tvItemPushVideoMore.setOnClickListener {
                CardJumpUtil.jumpLinkClick(item)
            }
        }

    }

}
