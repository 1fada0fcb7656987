/*
 * Builds the LastAdapter item types that show contacts in search results and turn taps into
 * LiveEventBus posts. getRelateContactCard draws a section card with a nested RecyclerView that
 * lists its item's data using the per-contact type from getContactCard. Both take the same
 * SearchViewModel, so names and company lines highlight viewModel.keyword. Each contact action
 * copies userId, userName, avatar and phoneNumber into a new Contact and posts it under a key that
 * names the action. Whatever observes that key decides the response. getCommonContactCard is a
 * lighter row that highlights only the name.
 */
package com.telneria.module_home.ui.home.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.telneria.common.utils.HighLightUtils
import com.telneria.module_home.BR
import com.telneria.module_home.R
import com.telneria.module_home.databinding.ItemSearchCommonContactBinding
import com.telneria.module_home.databinding.ItemSearchContactBinding
import com.telneria.module_home.databinding.ItemSearchFragmentAllBinding
import com.telneria.module_home.model.SearchDataModel
import com.telneria.module_home.viewmodels.SearchViewModel
import com.telneria.xinyoulib.common.bean.Contact
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telneria.core.ext.OtherWise
import com.telneria.core.ext.Success
import unnamed.clickDelay
import unnamed.isQuickClick

class SearchCardContact {
    /**
     * Binds one section card. Its item's data list feeds a nested adapter, and the more link posts
     * 1 on search_navigate_to_page.
     */
    fun getRelateContactCard(viewModel: SearchViewModel) =
            Type<ItemSearchFragmentAllBinding>(R.layout.item_search_fragment_all)
                    .onBind {
                        with(it.binding) {
                            tvTitle.text = "联系人"
                            tvMore.text = "更多联系人"
                            // When item or its data is null, nothing is attached to rvData. An
                            // empty list yields OtherWise, and no adapter is built.
                            item?.data?.let { data ->
                                if (data.isNotEmpty()) {
                                    // A new LastAdapter is built on every bind and maps
                                    // SearchDataModel rows to the contact type, so nested rows
                                    // highlight the same viewModel keyword.
                                    Success(LastAdapter(data, BR.item)
                                            .map<SearchDataModel, ItemSearchContactBinding>(getContactCard(viewModel))
                                            .into(rvData.apply {
                                                // The nested list needs its own LinearLayoutManager,
                                                // created from the RecyclerView's own context.
                                                layoutManager = LinearLayoutManager(context)
                                            }))
                                } else {
                                    OtherWise
                                }
                            }
                            // Set on each bind, so a recycled card carries the listener from its
                            // latest bind.
                            llMore.clickDelay {
                                LiveEventBus.get<Any>("search_navigate_to_page").post(1)
                            }
                        }
                    }

    /**
     * Per-contact row that highlights the keyword in the name and company line. Call, info and
     * whole-row taps are posted as separate events.
     */
    fun getContactCard(viewModel: SearchViewModel) = Type<ItemSearchContactBinding>(R.layout.item_search_contact)
            .onBind {
                it.binding.item?.let { item ->
                    val position = item.positionName?.takeIf { name -> name.isNotEmpty() }?.let { name -> "($name)" } ?: ""
                    it.binding.tvName.text = HighLightUtils.getHLSearch(item.userName, viewModel.keyword)
                    // position is positionName in parentheses, or blank when it is null or empty.
                    // For example, compName Acme with positionName Manager gives "Acme (Manager)",
                    // while an empty positionName gives "Acme " with a trailing space.
                    it.binding.tvInfo.text = HighLightUtils.getHLSearch(item.compName + " " + position, viewModel.keyword)
                    // The listeners read binding.item at tap time, not the item captured at bind,
                    // so a recycled row posts whichever model is bound when tapped.
                    it.binding.ivCall.clickDelay { _ ->
                        it.binding.item?.let {
                            val contact = Contact()
                            contact.apply {
                                contactId = it.userId
                                name = it.userName
                                avatar = it.avatar
                                phoneNumber = it.phoneNumber
                            }
                            // The Contact goes to observers of search_contacts_call, and nothing
                            // else is done here.
                            LiveEventBus.get<Any>("search_contacts_call").post(contact)
                        }
                    }
                    it.binding.ivInfo.clickDelay { _ ->
                        it.binding.item?.let {
                            //用户详情
                            val contact = Contact()
                            contact.apply {
                                contactId = it.userId
                                name = it.userName
                                avatar = it.avatar
                                phoneNumber = it.phoneNumber
                            }
                            // Same Contact fields as the call action, posted under
                            // search_contacts_info for user details.
                            LiveEventBus.get<Any>("search_contacts_info").post(contact)
                        }
                    }

                }
            }
            .onClick {
                // A tap for which isQuickClick(1000) returns true is dropped, so only accepted
                // taps post search_contacts_click.
                if (it.binding.root.isQuickClick(1000)) return@onClick
                it.binding.item?.let {
                    val contact = Contact()
                    contact.apply {
                        contactId = it.userId
                        name = it.userName
                        avatar = it.avatar
                        phoneNumber = it.phoneNumber
                    }
                    LiveEventBus.get<Any>("search_contacts_click").post(contact)
                }
            }

    /**
     * Common-contact row: only the name is highlighted, and an accepted tap posts its Contact
     * under search_common_contacts_click.
     */
    fun getCommonContactCard(viewModel: SearchViewModel) = Type<ItemSearchCommonContactBinding>(R.layout.item_search_common_contact)
            .onBind {
                it.binding.item?.let { item ->
                    it.binding.tvName.text = HighLightUtils.getHLSearch(item.userName, viewModel.keyword)
                }
            }
            .onClick {
                if (it.binding.root.isQuickClick(1000)) return@onClick
                it.binding.item?.let {
                    val contact = Contact()
                    contact.apply {
                        contactId = it.userId
                        name = it.userName
                        avatar = it.avatar
                        phoneNumber = it.phoneNumber
                    }
                    LiveEventBus.get<Any>("search_common_contacts_click").post(contact)
                }
            }

}
