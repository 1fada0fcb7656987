/*
 * Builds the shop-recommendation row type for a LastAdapter list: binding the row fills a banner
 * from the item's recommended shops, and clicking a page opens that shop. The banner's gallery
 * spacing is set once for the first page and then reset on every page selection, so the outer
 * pages and the middle pages get different spacing. BannerShopAdapter inflates each shop card and
 * gives it a background picked by its position.
 */
package com.telneria.module_card.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.telneria.common.view.RoundedImageView
import com.telneria.module_card.R
import com.telneria.module_card.databinding.ItemShopCardLayoutBinding
import com.telneria.module_card.model.RecommendedInfo
import com.telneria.module_card.utils.CardJumpUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.nitrico.lastadapter.Type
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener

class CardShopView {
    fun getShop(context: FragmentActivity): Type<ItemShopCardLayoutBinding> {

        return Type<ItemShopCardLayoutBinding>(R.layout.item_shop_card_layout)
            .onBind {
                val item = it.binding.item
                if (item != null) {
                    // A null recommendation list becomes an empty list, so the banner still gets
                    // an adapter, just with no pages.
                    val adapter = BannerShopAdapter(item.moduleInfoDate.recommendedInfo ?: mutableListOf())
                    // The adapter, auto-looping and indicator are set together on the banner, and
                    // looping is disabled. This keeps page positions at 0..size-1, which the
                    // selection checks below depend on.
                    it.binding.bannerShop.addBannerLifecycleObserver(context).setAdapter(adapter, false)
                        .isAutoLoop(false).setIndicator(it.binding.indicator, false)
                    // This matches the position-0 branch below, because the first page is the one
                    // shown right after binding.
                    it.binding.bannerShop.setBannerGalleryEffect(3, 57, 13, 1.0f)
                    it.binding.bannerShop.addOnPageChangeListener(object : OnPageChangeListener {
                        override fun onPageScrolled( position: Int,  positionOffset: Float, positionOffsetPixels: Int) {
                        }

                        // First and last pages get asymmetric gallery margins, middle pages symmetric ones
                        override fun onPageSelected( position: Int) {
                            if (position == 0) {
                                it.binding.bannerShop.setBannerGalleryEffect(3, 57, 13, 1.0f)
                            } else
                                if (position == (item.moduleInfoDate.recommendedInfo?.size ?:0) - 1) {
                                    it.binding.bannerShop.setBannerGalleryEffect(57, 3, 13, 1.0f)
                                } else {
                                    it.binding.bannerShop.setBannerGalleryEffect(30, 30, 13, 1.0f)
                                }

                        }

                        override fun onPageScrollStateChanged(state: Int) {
                        }

                    })
                    // The banner passes each page's data untyped, so it is cast back to the
                    // RecommendedInfo that this adapter was built with.
                    it.binding.bannerShop.setOnBannerListener { data, position ->
                        CardJumpUtil.jumpLinkH5NeedTicketShop(data as RecommendedInfo)
                    }
                }
            }
    }
    class BannerShopAdapter(datas: List<RecommendedInfo>) :
        BannerAdapter<RecommendedInfo, BaseViewHolder>(datas) {
        /**
         * Each card shows the logo loaded through Glide, the shop name and the per-consumption
         * amount. A null data leaves the texts null.
         */
        override fun onBindView(holder: BaseViewHolder?, data: RecommendedInfo?, positionp: Int, size: Int) {
            if (holder != null) {
                Glide.with(holder.itemView.context) .load(data?.shopLogo) .into(holder.itemView.findViewById<RoundedImageView>(R.id.iv_shop_image))
                holder.itemView.findViewById<TextView>(R.id.tv_shop_name).text = data?.shopName
                holder.itemView.findViewById<TextView>(R.id.tv_per_consum_amount).text = data?.perConsumAmount
                // Backgrounds go by position: page 0 uses bg_red, page 1 uses bg_yellow, and every
                // later page uses bg_blue.
                when(positionp) {
                    0 -> {
                        holder.itemView.findViewById<ConstraintLayout>(R.id.cl_layout).setBackgroundResource(R.mipmap.bg_red)
                    }
                    1 -> {
                        holder.itemView.findViewById<ConstraintLayout>(R.id.cl_layout).setBackgroundResource(R.mipmap.bg_yellow)
                    }
                    else->{
                        holder.itemView.findViewById<ConstraintLayout>(R.id.cl_layout).setBackgroundResource(R.mipmap.bg_blue)
                    }
                }
            }
        }

        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
            val inflate =
                LayoutInflater.from(parent?.context).inflate(R.layout.item_banquet_view_layout, parent, false)
            return BaseViewHolder(inflate)
        }
    }
}
