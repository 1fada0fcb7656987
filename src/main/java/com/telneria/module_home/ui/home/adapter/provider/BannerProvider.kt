/*
 * Shows the card's moduleInfo entries as a banner of images. convert wraps a copy of the list in a
 * new BannerImageAdapter on every bind. Each page loads its entry's icon with Glide and shows
 * default_avatar as a placeholder. The adapter is then attached with a rectangle indicator. No
 * child click views are registered.
 */
package com.telneria.module_home.ui.home.adapter.provider

import androidx.core.content.ContextCompat

import com.telneria.common.view.Banner2
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.model.ModuleInfo
import com.telneria.module_home.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator

/**
 * Banner
 * itemViewType=40
 */
class BannerProvider : BaseItemProvider<CardListModel>() {

    override val itemViewType: Int
        get() = 40

    override val layoutId: Int
        get() = R.layout.home_item_recommend_banner

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        // The banner is typed to nullable ModuleInfo pages shown through BannerImageAdapter.
        var banner = helper.getView<Banner2<ModuleInfo?, BannerImageAdapter<ModuleInfo?>>>(R.id.banner)
        item.moduleInfo?.let {
            val mData = it
            val adapter: BannerImageAdapter<ModuleInfo?> =
                object : BannerImageAdapter<ModuleInfo?>(ArrayList<ModuleInfo?>(mData)) {
                    override fun onBindView(
                        holder: BannerImageHolder?,
                        data: ModuleInfo?,
                        position: Int,
                        size: Int
                    ) {
                       // The placeholder is shown while the icon loads; context here is the
                       // provider's context.
                       val circle = ContextCompat.getDrawable(context, R.drawable.default_avatar)
                        if (holder?.imageView != null) {
                            Glide.with(holder!!.imageView.context).load(data?.icon)
                                .apply(RequestOptions().placeholder(circle))
                                .into((holder.imageView))
                        }
                    }
                }
            // A null moduleInfo skips this block, so the banner keeps whatever adapter it had
            // before.
            banner.setAdapter(adapter)
                .setIndicator(RectangleIndicator(context))
        }
    }
}
