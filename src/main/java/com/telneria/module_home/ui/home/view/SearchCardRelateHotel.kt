/*
 * Builds LastAdapter row types for hotel search results: getHotelCard binds one hotel row, with
 * its own horizontal tag list, and opens the hotel page on tap, while getRelateHotelCard binds a
 * group card whose inner vertical list reuses getHotelCard for each entry. Rows read the keyword
 * from the shared SearchViewModel when bound, and the fragment serves as Glide's scope and the
 * ticket LiveData's lifecycle owner.
 */
package com.telneria.module_home.ui.home.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.utils.HighLightUtils
import com.telneria.module_home.BR
import com.telneria.module_home.R
import com.telneria.module_home.databinding.ItemSearchFragmentAllHotelBinding
import com.telneria.module_home.databinding.ItemSearchHotelBinding
import com.telneria.module_home.databinding.ItemSearchHotelTagBinding
import com.telneria.module_home.model.SearchDataModel
import com.telneria.module_home.viewmodels.SearchViewModel
import com.bumptech.glide.Glide
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.clickDelay

/** Hotel cards of the search: one hotel, and the "相关酒店" group of the merged results. */
class SearchCardRelateHotel {

    fun getHotelCard(fragment: Fragment, viewModel: SearchViewModel): Type<ItemSearchHotelBinding> {
        return Type<ItemSearchHotelBinding>(R.layout.item_search_hotel)
            .onBind { v ->
                v.binding.item?.apply {
                    when (shopPositionType) {
                        1 -> v.binding.rlBg.setBackgroundResource(R.drawable.shape_top_ffffff_12)
                        3 -> v.binding.rlBg.setBackgroundResource(R.drawable.shape_bottom_ffffff_12)
                        else -> v.binding.rlBg.setBackgroundResource(R.drawable.shape_item_ffffff_12)
                    }
                    // Only the first picture is shown, and only when its url is non-empty.
                    pictures?.firstOrNull()?.url?.takeIf { it.isNotEmpty() }?.let {
                        Glide.with(fragment).load(it).into(v.binding.imvImage)
                    }
                    v.binding.tvTitle.text = HighLightUtils.getHLSearch(hotelName, viewModel.keyword)
                    // With an average of 4.7 and 1200 comments this reads "4.7分 1200条点评"; no score
                    // info leaves the text empty.
                    v.binding.tvScore.text = scoreInfo?.let { "${it.hotelScoreAvg}分 ${it.ctripCommentNum}条点评" } ?: ""
                    v.binding.tvStar.text = startRating ?: ""
                    v.binding.tvDistance.text = distance ?: ""
                    // The lowest of the daily prices, shown without its fraction.
                    v.binding.tvAmount.text = dailyLowPrice?.minByOrNull { it.price }?.let { "¥${it.price.toInt()}起" } ?: ""
                    // A fresh tag adapter is set on each bind; a null feature list maps to an
                    // empty one, so a recycled row loses the previous hotel's tags.
                    LastAdapter(hotelFeatures ?: emptyList<String>(), BR.item)
                        .map<String>(Type<ItemSearchHotelTagBinding>(R.layout.item_search_hotel_tag)
                            .onBind { tag -> tag.binding.tvTag.text = tag.binding.item })
                        .into(v.binding.recycler.apply {
                            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        })
                }
            }
            .onClick { holder ->
                holder.binding.item?.apply {
                    var url = businessApplyUrl
                    // Once the module's ticket arrives, {#ticket} and, when present, {#primaryId}
                    // are filled into the template and the page opens in the web view titled with
                    // the hotel name.
                    viewModel.getTicket(moduleCode).observe(fragment, Observer<String> {
                        url = url.replace("{#ticket}", it)
                        primaryId?.let { id -> url = url.replace("{#primaryId}", id) }
                        ARouterLauncher.launcherWebView(
                            DynamicsAppSample.Builder().setUrl(url).setTitle(hotelName).builder(), 0
                        )
                    })
                }
            }
    }

    fun getRelateHotelCard(fragment: Fragment, viewModel: SearchViewModel): Type<ItemSearchFragmentAllHotelBinding> {
        return Type<ItemSearchFragmentAllHotelBinding>(R.layout.item_search_fragment_all_hotel)
            .onBind {
                it.binding.apply {
                    tvTitle.text = item?.cardTitle
                    tvMore.text = item?.cardBottomTitle
                    // Only a non-empty data list gets an inner adapter.
                    item?.data?.takeIf { it.isNotEmpty() }?.let {
                        LastAdapter(it, BR.item)
                            .map(SearchDataModel::class.java, getHotelCard(fragment, viewModel))
                            .into(rvData.apply { layoutManager = LinearLayoutManager(rvData.context) })
                    }
                    // Page 5 of the search pager is the hotel tab.
                    llMore.clickDelay { LiveEventBus.get<Any>("search_navigate_to_page").post(5) }
                }
            }
    }
}
