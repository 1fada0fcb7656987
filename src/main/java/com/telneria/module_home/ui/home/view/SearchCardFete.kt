/*
 * Builds the LastAdapter item types for shop rows in the search results and for a section card
 * that nests those rows in its own list. Each shop row fills in its background, logo, per-person
 * amount, highlighted name and district from the bound item. A click on a row asks the view model
 * for a ticket, fills the ticket and shop id into the row's URL, and opens that URL in a web view.
 * The section card reuses getFeteCard for every nested row, so both paths share the same binding
 * and click handling.
 */
package com.telneria.module_home.ui.home.view

import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.utils.HighLightUtils
import com.blankj.utilcode.util.SpanUtils
import com.telneria.module_home.BR
import com.telneria.module_home.R
import com.telneria.module_home.databinding.ItemSearchFeteBinding
import com.telneria.module_home.databinding.ItemSearchFragmentAllFeteBinding
import com.telneria.module_home.model.SearchDataModel
import com.telneria.module_home.viewmodels.SearchViewModel
import com.bumptech.glide.Glide
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.clickDelay

class SearchCardFete {

    /**
     * Returns a type for item_search_fete rows; the fragment is the Glide and LiveData lifecycle
     * owner, and viewModel supplies the search keyword and the ticket lookup.
     */
    fun getFeteCard(fragment: Fragment, viewModel: SearchViewModel): Type<ItemSearchFeteBinding> {
        return Type<ItemSearchFeteBinding>(R.layout.item_search_fete)
            .onBind { v ->
                v.binding.item?.apply {
                    // A value of 1 picks the top shape, 3 picks the bottom shape, and any other
                    // value, including null, picks the plain item shape.
                    when (v.binding.item?.shopPositionType) {
                        1 -> {
                            v.binding.rlBg.setBackgroundResource(R.drawable.shape_top_ffffff_12)
                        }
                        3 -> {
                            v.binding.rlBg.setBackgroundResource(R.drawable.shape_bottom_ffffff_12)
                        }
                        else -> {
                            v.binding.rlBg.setBackgroundResource(R.drawable.shape_item_ffffff_12)
                        }
                    }
                    // The logo is loaded only when it is non-null and non-empty; otherwise the
                    // image view is left unchanged.
                    shopLogo?.takeIf {
                        it.length > 0
                    }?.let {
                        Glide.with(fragment).load(shopLogo)
                            .into(v.binding.imvImage)
                    }
                    v.binding.tvAmount.text = "¥${perConsumAmount.toDouble().toInt()}/人"

                    // toString() on the span keeps only the text, so the highlight helper receives
                    // the plain shop name and the view model's current keyword.
                    v.binding.tvTitle.text = HighLightUtils.getHLSearch(
                        SpanUtils()
                            .append(shopName)
                            .setForegroundColor(Color.parseColor("#34363B"))
                            .create().toString(),
                        viewModel.keyword
                    )
                    v.binding.tvRegion.text = districtName
                }
            }
            .onClick { holder ->
                holder.binding.item?.apply {
                    var url = this.businessApplyUrl
                    // Every click starts a new ticket request and observes it with the fragment as
                    // owner; each emitted ticket launches the web view.
                    viewModel.getTicket(this.moduleCode).observe(
                        fragment,
                        Observer<String> {
                            // The "{#ticket}" placeholder is always replaced, while "{#shopId}" is
                            // replaced only when shopId is non-null and otherwise stays in the
                            // URL.
                            url = url.replace(
                                "{#ticket}",
                                it
                            );
                            shopId?.also {
                                url = url.replace(
                                    "{#shopId}",
                                    it
                                )
                            }
                            ARouterLauncher.launcherWebView(
                                DynamicsAppSample.Builder()
                                    .setUrl(url)
                                    .setTitle(
                                        shopName
                                    )
                                    .builder(), 0
                            )
                        })
                }
            }
    }

    /**
     * Returns the section card type, which holds a fixed title, a "more" link and a nested list of
     * shop rows.
     */
    fun getRelateFeteCard(
        fragment: Fragment,
        viewModel: SearchViewModel
    ): Type<ItemSearchFragmentAllFeteBinding> {
        //相关宴请
        return Type<ItemSearchFragmentAllFeteBinding>(R.layout.item_search_fragment_all_fete)
            .onBind {
                it.binding.apply {
                    tvTitle.text = "宴请"
                    tvMore.text = "更多宴请推荐"
                    // The nested list gets a new LastAdapter and LinearLayoutManager on every
                    // bind, and only when data is non-null and non-empty; an empty section keeps
                    // whatever the RecyclerView already had.
                    item?.data?.takeIf { it.isNotEmpty() }?.let {
                        LastAdapter(it, BR.item)
                            .map(SearchDataModel::class.java, getFeteCard(fragment, viewModel))
                            .into(rvData.apply {
                                layoutManager = LinearLayoutManager(rvData.context)
                            })
                    }
                    llMore.clickDelay {
                        // Posts 7 on the "search_navigate_to_page" bus, so any observer of that
                        // key handles the navigation.
                        LiveEventBus.get<Any>("search_navigate_to_page").post(7)
                    }
                }
            }
    }

}
