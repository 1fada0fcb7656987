/*
 * Defines a LastAdapter row type that shows the bound item's moduleInfo entries as an image
 * banner. Each bind gives the row's banner a new adapter, ties it to the activity lifecycle when
 * it can, and sets a rectangle indicator.
 */
package com.telneria.module_card.view

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.telneria.module_card.R
import com.telneria.module_card.databinding.HomeLayoutCardBanner2Binding
import com.telneria.module_card.model.ModuleInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.nitrico.lastadapter.Type
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator

class CardBannerView(mContext: Context) {
    val cardBannerView = Type<HomeLayoutCardBanner2Binding>(
        R.layout.home_layout_card_banner2
    ).onBind {
        val item = it.binding.item
        if(item===null)return@onBind
        // Without moduleInfo the banner is not set up at all.
        val moduleInfo = item.moduleInfo?:return@onBind

        val banner = it.binding.banner.setAdapter(object : BannerImageAdapter<ModuleInfo>(moduleInfo) {
            override fun onBindView(holder: BannerImageHolder?, data: ModuleInfo?, position: Int, size: Int) {
                //图片加载自己实现
                holder?.imageView?.let {
                    // Each page loads its entry's icon, with the default avatar shown as the
                    // placeholder.
                    Glide.with(it.context)
                        .load(data?.icon)
                        .apply(
                            RequestOptions()
                                .placeholder(it.context.getDrawable(com.telneria.common.R.drawable.default_avatar))
                        )
                        .into(it)
                }
            }
        })
        // Only an AppCompatActivity context gets the lifecycle observer; other contexts skip it.
        if (mContext is AppCompatActivity){
            banner.addBannerLifecycleObserver(mContext)
        }
        banner.setIndicator(RectangleIndicator(mContext))
    }
}
