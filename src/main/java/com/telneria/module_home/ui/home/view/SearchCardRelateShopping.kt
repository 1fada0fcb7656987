/*
 * Builds the goods group card of the merged search results: a three-column grid whose cells come
 * from the private getShoppingCard, plus a more link that switches the search pager. Unlike the
 * hotel and shop rows, a tapped goods cell opens its address outside the in-app web view, through
 * an ACTION_VIEW intent.
 */
package com.telneria.module_home.ui.home.view

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.telneria.common.utils.HighLightUtils
import com.telneria.module_home.BR
import com.telneria.module_home.R
import com.telneria.module_home.databinding.ItemSearchFragmentAllShopBinding
import com.telneria.module_home.databinding.ItemSearchRelatShoppingBinding
import com.telneria.module_home.model.SearchDataModel
import com.telneria.module_home.viewmodels.SearchViewModel
import com.bumptech.glide.Glide
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.clickDelay

/** The "相关商品" group of the merged search results. */
class SearchCardRelateShopping {

    fun getRelateShoppingCard(fragment: Fragment, viewModel: SearchViewModel): Type<ItemSearchFragmentAllShopBinding> {
        return Type<ItemSearchFragmentAllShopBinding>(R.layout.item_search_fragment_all_shop)
            .onBind {
                it.binding.apply {
                    tvTitle.text = item?.cardTitle
                    tvMore.text = item?.cardBottomTitle
                    item?.data?.takeIf { it.isNotEmpty() }?.let {
                        LastAdapter(it, BR.item)
                            .map(SearchDataModel::class.java, getShoppingCard(fragment, viewModel))
                            .into(rvData.apply { layoutManager = GridLayoutManager(rvData.context, 3) })
                    }
                    // Page 4 of the search pager is the goods tab.
                    llMore.clickDelay { LiveEventBus.get<Any>("search_navigate_to_page").post(4) }
                }
            }
    }

    /**
     * Used only by getRelateShoppingCard; on tap it fetches the goods ticket and appends it
     * directly to the detail address, with no placeholder replaced.
     */
    private fun getShoppingCard(fragment: Fragment, viewModel: SearchViewModel): Type<ItemSearchRelatShoppingBinding> {
        return Type<ItemSearchRelatShoppingBinding>(R.layout.item_search_relat_shopping)
            .onBind { v ->
                v.binding.item?.apply {
                    imageUrl?.takeIf { it.isNotEmpty() }?.let { Glide.with(fragment).load(it).into(v.binding.imvImage) }
                    v.binding.tvTitle.text = HighLightUtils.getHLSearch(skuName, viewModel.keyword)
                    // customPrice is shown in its own text form after the currency sign, without
                    // formatting.
                    v.binding.tvPrice.text = "¥$customPrice"
                }
            }
            .onClick { holder ->
                // As on the goods tab: the goods ticket is appended to the detail address.
                holder.binding.item?.let { goods ->
                    viewModel.getTicket("goods").observe(fragment, Observer<String> { ticket ->
                        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("${goods.businessApplyUrl}$ticket")))
                    })
                }
            }
    }
}
