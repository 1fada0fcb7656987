/*
 * Builds LastAdapter row types for local-life search results: getLifeCard binds one shop row and
 * opens its page on tap, and getRelateLifeCard binds a group card whose inner list reuses
 * getLifeCard for every entry of its data. Both read the search keyword from the shared
 * SearchViewModel at bind time, and use the fragment both for Glide and as the lifecycle owner of
 * the ticket LiveData.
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
import com.telneria.module_home.databinding.ItemSearchFragmentAllLifeBinding
import com.telneria.module_home.databinding.ItemSearchRelatedLifeBinding
import com.telneria.module_home.model.SearchDataModel
import com.telneria.module_home.viewmodels.SearchViewModel
import com.bumptech.glide.Glide
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.clickDelay

/** Local-life shop cards of the search: one shop, and the "本地生活" group of the merged results. */
class SearchCardLife {

    fun getLifeCard(fragment: Fragment, viewModel: SearchViewModel): Type<ItemSearchRelatedLifeBinding> {
        return Type<ItemSearchRelatedLifeBinding>(R.layout.item_search_related_life)
            .onBind { v ->
                v.binding.item?.apply {
                    // Position type 1 gets the top background and 3 the bottom one, so rows
                    // stacked in a group read as one block; any other value gets the plain item
                    // background.
                    when (shopPositionType) {
                        1 -> v.binding.rlBg.setBackgroundResource(R.drawable.shape_top_ffffff_12)
                        3 -> v.binding.rlBg.setBackgroundResource(R.drawable.shape_bottom_ffffff_12)
                        else -> v.binding.rlBg.setBackgroundResource(R.drawable.shape_item_ffffff_12)
                    }
                    shopLogo?.takeIf { it.isNotEmpty() }?.let {
                        Glide.with(fragment).load(it).into(v.binding.imvImage)
                    }
                    v.binding.tvTitle.text = HighLightUtils.getHLSearch(shopName, viewModel.keyword)
                    // The per-person amount is cut to whole units, not rounded: 58.9 shows as
                    // ¥58/人.
                    v.binding.tvAmount.text = "¥${perConsumAmount.toDouble().toInt()}/人"
                    // Null parts are dropped before joining, so with only a district there is no
                    // trailing space, and with neither the text is empty.
                    v.binding.tvAddress.text = listOfNotNull(districtName, secondClassifyName).joinToString(" ")
                    // Set even when absent so a recycled row doesn't keep another shop's distance.
                    v.binding.tvDistance.text = distance ?: ""
                }
            }
            .onClick { holder ->
                holder.binding.item?.apply {
                    var url = businessApplyUrl
                    // The ticket arrives through a LiveData observed for the fragment's lifecycle;
                    // when it does, {#ticket} is filled into the template, {#shopId} too when the
                    // shop has an id, and the page opens in the web view titled with the shop
                    // name.
                    viewModel.getTicket(moduleCode).observe(fragment, Observer<String> {
                        url = url.replace("{#ticket}", it)
                        shopId?.also { id -> url = url.replace("{#shopId}", id) }
                        ARouterLauncher.launcherWebView(
                            DynamicsAppSample.Builder().setUrl(url).setTitle(shopName).builder(), 0
                        )
                    })
                }
            }
    }

    fun getRelateLifeCard(fragment: Fragment, viewModel: SearchViewModel): Type<ItemSearchFragmentAllLifeBinding> {
        return Type<ItemSearchFragmentAllLifeBinding>(R.layout.item_search_fragment_all_life)
            .onBind {
                it.binding.apply {
                    tvTitle.text = item?.cardTitle
                    tvMore.text = item?.cardBottomTitle
                    item?.data?.takeIf { it.isNotEmpty() }?.let {
                        // Only a non-empty list is bound; each entry becomes a vertical row drawn
                        // by getLifeCard.
                        LastAdapter(it, BR.item)
                            .map(SearchDataModel::class.java, getLifeCard(fragment, viewModel))
                            .into(rvData.apply { layoutManager = LinearLayoutManager(rvData.context) })
                    }
                    // Page 6 of the search pager is the local-life tab.
                    llMore.clickDelay { LiveEventBus.get<Any>("search_navigate_to_page").post(6) }
                }
            }
    }
}
