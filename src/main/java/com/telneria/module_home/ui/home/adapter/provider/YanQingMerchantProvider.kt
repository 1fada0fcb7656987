/*
 * Shows a horizontal, non-looping carousel of shops taken from the card's first module entry.
 * convert builds a BannerShopAdapter over that entry's nested recommendedInfo list and attaches it
 * to the Banner together with a separate indicator view. A page-change listener then widens or
 * narrows the side previews depending on whether the first, the last or a middle page is selected.
 * Tapping a page hands that page's shop item to CardJumpUtil. Each page's background colour is
 * chosen from its position in the adapter.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.telneria.common.utils.XGlideUtils
import com.telneria.common.view.CustomIndicator
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.model.RecommendedInfo
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.module_home.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener

class YanQingMerchantProvider : BaseItemProvider<CardListModel>() {
    override val itemViewType: Int = 56

    override val layoutId: Int = R.layout.home_item_recommend_yan_qing_merchant

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        // The banner and the indicator come from the same row layout; the indicator is passed to
        // the banner rather than created by it.
        val bannerShop: Banner<RecommendedInfo, BannerShopAdapter> = helper.getView(R.id.banner_shop)
        val indicate: CustomIndicator = helper.getView(R.id.indicator)
        val moduleInfo = item.moduleInfo
        if (!moduleInfo.isNullOrEmpty())  {
            val recommendedInfo = moduleInfo.get(0)
            // A null shop list becomes an empty list, so the adapter always has a list to show.
            val bannerAdapter = BannerShopAdapter(
                context, recommendedInfo.recommendedInfo
                    ?: mutableListOf()
            )
                // Auto-loop is turned off, so the first and last pages are real ends; the page
                // listener's checks for position 0 and size minus one rely on this.
                bannerShop.isAutoLoop(false)
                    .setIndicator(indicate, false)
                    .setAdapter(bannerAdapter,false)

            // The first page is selected at start, so the initial effect matches the position-0
            // case in onPageSelected.
            bannerShop.setBannerGalleryEffect(3,57, 13,1f)
            bannerShop.addOnPageChangeListener(object : OnPageChangeListener{
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // For example, with 4 shops, position 0 gets 3 and 57, position 3 gets 57 and
                    // 3, and positions 1 and 2 get 30 and 30. With a single shop, position 0
                    // matches the first check.
                    if (position == 0){
                        bannerShop.setBannerGalleryEffect(3,57, 13,1f)
                    }else if (position == (recommendedInfo.recommendedInfo?.size?:0) -1){
                        bannerShop.setBannerGalleryEffect(57,3, 13,1f)
                    }else{
                        bannerShop.setBannerGalleryEffect(30,30, 13,1f)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            bannerShop.setOnBannerListener(object : OnBannerListener<RecommendedInfo> {
                override fun OnBannerClick(data: RecommendedInfo?, position: Int) {
                    // The item of the tapped page is handed to the shop jump.
                    CardJumpUtil.jumpLinkH5NeedTicketShop(data as RecommendedInfo)
                }
            })
        }

    }
    /**
     * The adapter keeps the provider's context so Glide can load each shop logo into its page.
     */
    private class BannerShopAdapter(private val context: Context,data: List<RecommendedInfo> ) :
        BannerAdapter<RecommendedInfo, BaseViewHolder>(data) {

        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
            // The page is inflated without attaching it to the parent, leaving the banner to add
            // it itself.
            return BaseViewHolder(
                LayoutInflater.from(parent?.context)
                    .inflate(R.layout.item_banquet_view_layout, parent, false)
            )
        }

        override fun onBindView(holder: BaseViewHolder?, data: RecommendedInfo?, position: Int, size: Int) {
            holder?.let {
                val ivShop = it.getView<ImageView>(R.id.iv_shop_image)
                XGlideUtils.load(context, ivShop, data?.shopLogo)
                it.setText(R.id.tv_shop_name, data?.shopName)
                    .setText(R.id.tv_per_consum_amount, data?.perConsumAmount)

                // Colour depends only on position, not on the shop: 5 shops give red, yellow,
                // blue, blue, blue.
                when(position){
                    0 -> {
                        it.setBackgroundResource(R.id.cl_layout,R.mipmap.bg_red)
                    }
                    1 -> {
                        it.setBackgroundResource(R.id.cl_layout,R.mipmap.bg_yellow)
                    }
                        else -> {
                        it.setBackgroundResource(R.id.cl_layout,R.mipmap.bg_blue)
                    }
                 }
            }
        }
    }

}
