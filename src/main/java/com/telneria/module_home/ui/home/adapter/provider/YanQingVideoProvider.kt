/*
 * Binds a recommended-video card: convert shows the preview image and shop name of the first
 * moduleInfo entry plus the card icon, a tap on the row opens that entry's videoUrl in the preview
 * video screen, and a tap on the "more" text passes the whole card to CardJumpUtil. Both click
 * handlers return first when isQuickClick() is true, so neither navigation runs then.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.view.View
import android.widget.ImageView

import com.telneria.common.router.ARouterLauncher
import com.telneria.common.utils.XGlideUtils
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.module_home.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import unnamed.isQuickClick

class YanQingVideoProvider : BaseItemProvider<CardListModel>() {

    /**
     * The adapter picks this provider for rows whose item type is 43, so no other provider in the
     * same adapter can use that value.
     */
    override val itemViewType: Int = 43

    override val layoutId: Int = R.layout.home_item_recommend_yan_qing_video

    init {
        // Without this registration onChildClick would never be called for the "more" text.
        addChildClickViewIds(R.id.tv_item_push_video_more)
    }

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        // Only the first moduleInfo entry is shown. A null or empty list clears the image and shop
        // name on this recycled holder.
        item.moduleInfo?.takeIf { it.isNotEmpty() }?.let {
            val singleVideo = it[0]
            XGlideUtils.load(context, helper.getView<ImageView>(R.id.iv_item_push_video_img), singleVideo.previewImg)
            helper.setText(R.id.tv_item_push_video_shopName, singleVideo.shopName)
        } ?: run {
            helper.setImageDrawable(R.id.iv_item_push_video_img, null)
            helper.setText(R.id.tv_item_push_video_shopName, "")
        }
        // The icon is loaded on every bind, whether or not moduleInfo has entries.
        XGlideUtils.load(context, helper.getView<ImageView>(R.id.iv_icon), item.icon, R.drawable.home_food)
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: CardListModel, position: Int) {
        super.onClick(helper, view, data, position)
        if (view.isQuickClick()) return
        // Nothing opens when moduleInfo is null or empty or the first entry's videoUrl is null;
        // later entries are never checked.
        data.moduleInfo?.takeIf { it.isNotEmpty() }?.let {
            it[0].videoUrl?.let {
                ARouterLauncher.launcherPreviewVideoActivity(it)
            }
        }

    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: CardListModel, position: Int) {
        super.onChildClick(helper, view, data, position)
        if (view.isQuickClick()) return
        when (view.id) {
            R.id.tv_item_push_video_more -> {
                //跳转事件
                CardJumpUtil.jumpLinkClick(data)
            }

        }
    }
}
