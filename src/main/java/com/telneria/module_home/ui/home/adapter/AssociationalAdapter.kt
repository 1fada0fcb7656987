/*
 * Drives the associated-search suggestion list. After `init`, a LastAdapter binds each
 * `AssociationalWrap` in `listData` to one of several row layouts, chosen from the wrap's numeric
 * type, and exposes it to the layout as the `BR.item` variable. Most rows highlight the adapter's
 * keyword in their title text. Keyword-like rows report a search term and a category code through
 * `OnAssociationalItemClickListener`, and first hide the list when it was opened from the main
 * search. Shop and hotel rows instead fetch a ticket from the view model, fill it into a URL and
 * open a web page, while app rows open a function page through `ComFuncHelper`.
 */
package com.telneria.module_home.ui.home.adapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SpanUtils
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.utils.HighLightUtils
import com.telneria.common.utils.ScreenUtils
import com.telneria.module_home.BR
import com.telneria.module_home.R
import com.telneria.module_home.databinding.ItemAssociationalAppBinding
import com.telneria.module_home.databinding.ItemAssociationalApprovalBinding
import com.telneria.module_home.databinding.ItemAssociationalContactsBinding
import com.telneria.module_home.databinding.ItemAssociationalGoodsBinding
import com.telneria.module_home.databinding.ItemAssociationalHotelDetailBinding
import com.telneria.module_home.databinding.ItemAssociationalHotelPoiBinding
import com.telneria.module_home.databinding.ItemAssociationalLifeBinding
import com.telneria.module_home.databinding.ItemAssociationalModuleTitleBinding
import com.telneria.module_home.databinding.ItemAssociationalReportBinding
import com.telneria.module_home.databinding.ItemAssociationalShopBinding
import com.telneria.module_home.databinding.ItemAssociationalWordBinding
import com.telneria.module_home.helper.ComFuncHelper
import com.telneria.module_home.model.AssociationalWrap
import com.telneria.module_home.model.CardJumpModel
import com.telneria.module_home.ui.home.activity.search.view.SearchCardContactsView
import com.telneria.module_home.viewmodels.BaseCommonlyUsedViewModel
import com.github.nitrico.lastadapter.AbsType
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.github.nitrico.lastadapter.TypeHandler

import unnamed.clickDelay
import unnamed.isQuickClick

/**
 *  @说明 :关联搜索适配器
 */
class AssociationalAdapter(
    private val isFormMainSearch: Boolean,
    val keyword: String,
    private val listData: MutableList<AssociationalWrap>,
    val recyclerView: RecyclerView,
    val listener: OnAssociationalItemClickListener
) {
    /**
     * Lifecycle owner that the ticket LiveData is observed against, so those observers follow its
     * lifecycle; like the other lateinit fields it is set only in init, and reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var context: LifecycleOwner
    /**
     * Used for the layout manager, for ComFuncHelper and as the host passed to each contacts row.
     */
    private lateinit var activity: Activity
    private lateinit var viewModel: BaseCommonlyUsedViewModel
    /**
     * Built in init from the same three objects; app rows send their clicks through it.
     */
    private lateinit var comFuncHelper: ComFuncHelper
    /**
     * The shared fields are assigned before the adapter is attached because bind and click
     * callbacks read them; each call builds a new ComFuncHelper and a new LastAdapter over the
     * same list and RecyclerView.
     */
    fun init(
        context: LifecycleOwner,
        activity: Activity,
        viewModel: BaseCommonlyUsedViewModel
    ) {
        this.viewModel = viewModel
        this.context = context
        this.activity = activity
        comFuncHelper = ComFuncHelper(context, activity, viewModel)
        // listData is handed over as is, so the caller's list is what the rows show, and each
        // row's binding receives its wrap through the BR.item variable.
        LastAdapter(listData, BR.item)
            .handler(object : TypeHandler {
                // The type is read from listData[position] rather than the item argument; type 3,
                // for instance, yields the module title row, and any code outside 1 to 10 falls
                // back to the plain keyword row.
                override fun getItemType(item: Any, position: Int): AbsType<*> {
                    return when (listData[position].type) {
                        1 -> getAssociationalAppType()//应用
                        2 -> getAssociationalWordType()//搜索词
                        3 -> getAssociationalModuleTitleType()//模块标题
                        4 -> getAssociationalShopType()//商家
                        5 -> getAssociationalGoodsType()//商品
                        6 -> getAssociationalHotelDetailType()//酒店详情
                        7 -> getAssociationalHotelPoiType()//酒店poi
                        8 -> getAssociationalReportType()//汇报
                        9 -> getAssociationalApprovalType()//审批
                        10 -> getAssociationalContactsType()//联系人
                        else -> getAssociationalWordType()
                    }
                }

            })
            .into(recyclerView.apply {
                // A vertical LinearLayoutManager is installed, replacing any manager the
                // RecyclerView already had.
                layoutManager = LinearLayoutManager(activity)
            })
    }


    //搜索词
    private fun getAssociationalWordType(): Type<ItemAssociationalWordBinding> {
        // Plain suggestion row: the title is item.keyWord with the adapter's keyword highlighted
        // by HighLightUtils.
        return Type<ItemAssociationalWordBinding>(R.layout.item_associational_word)
            .onBind {
                it.binding.item?.apply {
                    val item = it.binding.tvTitle
                    item.setText(HighLightUtils.getHLSearch(keyWord, keyword))
                }
            }
            .onClick {
                // Taps that isQuickClick flags are ignored; every click handler in this adapter
                // starts with the same guard.
                if (it.binding.root.isQuickClick()) return@onClick
                // From the main search the suggestion list is hidden before the search runs;
                // elsewhere it stays visible. The goods, hotel POI, module title, report and
                // approval rows repeat this step.
                recyclerView.visibility = if (isFormMainSearch) View.GONE else View.VISIBLE
                // Category code 0 marks a plain keyword, and a null keyWord is sent as an empty
                // string.
                listener.onAssociationalKeywordItemClick(it.binding.item?.keyWord ?: "", 0)
            }
    }

    /**
     * App row: the title is comUsedFoldModel.name with the keyword highlighted.
     */
    private fun getAssociationalAppType(): Type<ItemAssociationalAppBinding> {
        return Type<ItemAssociationalAppBinding>(R.layout.item_associational_app)
            .onBind {
                it.binding.item?.apply {
                    val item = it.binding.tvTitle
                    item.setText(
                        HighLightUtils.getHLSearch(
                            comUsedFoldModel?.name,
                            keyword
                        )
                    )
                }
            }
            .onClick {
                if (it.binding.root.isQuickClick()) return@onClick
                // Nothing happens when the row has no comUsedFoldModel; the app id is passed on as
                // text via toString.
                it.binding.item?.comUsedFoldModel?.let { app ->
                    var param: CardJumpModel? = null
                    // param stays null when the app has no ticketParameters, and nothing opens
                    // then.
                    app.ticketParameters?.let { ticketParameters ->
                        param = CardJumpModel(
                            id = app.id.toString(),
                            name = app.name ?: "",
                            titleStyle = app.titleStyle,
                            requestType = app.requestType,
                            requestUrl = app.requestUrl ?: "",
                            businessId = app.businessId,
                            ticketParameters = ticketParameters
                        )
                    }
                    param?.let { comFuncHelper.startFunctionActviy(it) }
                }
            }
    }

    /**
     * The row builds a shop URL from the ticket in the same way as the shop row, and hides the
     * price when there is none.
     */
    private fun getAssociationalLifeType(): Type<ItemAssociationalLifeBinding> {
        // Bound like the shop row except that the tvShop label is never touched here.
        return Type<ItemAssociationalLifeBinding>(R.layout.item_associational_life)
            .onBind {
                it.binding.ivIcon.setImageResource(R.drawable.ic_search_shop_grey)
                it.binding.item?.shopDataModel?.let { shopDataModel ->
                    val shopName = it.binding.tvTitle
                    shopName.setText(HighLightUtils.getHLSearch(shopDataModel.shopName, keyword))
                    it.binding.tvPrice.visibility = View.GONE
                    shopDataModel.perConsumAmount?.takeIf { it.isNotEmpty() }
                        ?.let { perConsumAmount ->
                            val price = perConsumAmount.toDouble().toInt()//人均
                            // The amount string is parsed as a double and truncated, so "35.9"
                            // shows as 人均¥35起.
                            it.binding.tvPrice.text = "人均¥${price}起"
                            it.binding.tvPrice.visibility = View.VISIBLE
                        }
                }
            }
            .onClick {
                if (it.binding.root.isQuickClick()) return@onClick
                it.binding.item?.shopDataModel?.let { shopDataModel ->
                    var url: String = shopDataModel.businessApplyUrl ?: ""
                    // galaxyType defaults to 9 when the wrap is null at click time; the ticket
                    // arrives as LiveData, and the page opens inside the observer, once for each
                    // value it delivers while context is active.
                    viewModel.getTicketForSdk(it.binding.item?.galaxyType ?: 9)
                        .observe(context, Observer {
                            url = url.replace("{#ticket}", it)
                            shopDataModel.shopId?.let { id -> url = url.replace("{#shopId}", id) }
                            val style =
                                if (shopDataModel.businessLineId.equals("3")) 2 else 0
                            ARouterLauncher.launcherWebView(
                                DynamicsAppSample.Builder()
                                    .setUrl(url)
                                    .setStyle(style)
                                    .setTitle(shopDataModel.shopName ?: "")
                                    .builder(),
                                style
                            )
                        })
                }
            }
    }

    /**
     * Shop row: the grey shop icon and the tvShop label are set on every bind, and the price label
     * starts hidden and appears only for a non-empty perConsumAmount, so a recycled row never
     * keeps an old price.
     */
    private fun getAssociationalShopType(): Type<ItemAssociationalShopBinding> {
        return Type<ItemAssociationalShopBinding>(R.layout.item_associational_shop)
            .onBind {
                it.binding.ivIcon.setImageResource(R.drawable.ic_search_shop_grey)
                it.binding.tvShop.visibility = View.VISIBLE
                it.binding.item?.shopDataModel?.let { shopDataModel ->
                    val shopName = it.binding.tvTitle
                    shopName.setText(HighLightUtils.getHLSearch(shopDataModel.shopName, keyword))
                    it.binding.tvPrice.visibility = View.GONE
                    shopDataModel.perConsumAmount?.takeIf { it.isNotEmpty() }
                        ?.let { perConsumAmount ->
                            val price = perConsumAmount.toDouble().toInt()//人均
                            it.binding.tvPrice.text = "人均¥${price}起"
                            it.binding.tvPrice.visibility = View.VISIBLE
                        }
                }
            }
            .onClick {
                if (it.binding.root.isQuickClick()) return@onClick
                it.binding.item?.shopDataModel?.let { shopDataModel ->
                    var url: String = shopDataModel.businessApplyUrl ?: ""
                    // The ticket is requested only after the tap, so the web page opens
                    // asynchronously once the view model delivers a value.
                    viewModel.getTicketForSdk(it.binding.item?.galaxyType ?: 9)
                        .observe(context, Observer {
                            // The {#ticket} and {#shopId} placeholders in businessApplyUrl are
                            // replaced; when shopId is null its placeholder is left in the URL.
                            url = url.replace("{#ticket}", it)
                            shopDataModel.shopId?.let { id -> url = url.replace("{#shopId}", id) }
                            // businessLineId "3" selects style 2 and any other value, null
                            // included, selects 0, because equals on a nullable String in Kotlin
                            // is null-safe.
                            val style =
                                if (shopDataModel.businessLineId.equals("3")) 2 else 0
                            // The same style value goes into the page model and into the launcher
                            // call.
                            ARouterLauncher.launcherWebView(
                                DynamicsAppSample.Builder()
                                    .setUrl(url)
                                    .setStyle(style)
                                    .setTitle(shopDataModel.shopName ?: "")
                                    .builder(),
                                style
                            )
                        })
                }
            }
    }

    /**
     * Goods row: the title is the highlighted word, followed by a strip of tappable tags built on
     * each bind.
     */
    private fun getAssociationalGoodsType(): Type<ItemAssociationalGoodsBinding> {
        return Type<ItemAssociationalGoodsBinding>(R.layout.item_associational_goods)
            .onBind {
                it.binding.item?.shopDataModel?.let { shopDataModel ->
                    val word = it.binding.tvTitle
                    word.setText(HighLightUtils.getHLSearch(shopDataModel.word, keyword))

                    // At most the first three tags are shown, in reverse order. For example,
                    // ["a","b","c","d"] is cut to ["a","b","c"] and shown as c, b, a. Rows are
                    // recycled, so the tag views from an earlier bind are cleared first.
                    it.binding.llTab.removeAllViews()
                    shopDataModel.tag?.takeIf { it.isNotEmpty() }?.let { tags ->
                        var tepTags = tags
                        if (tepTags.size > 3) tepTags = tags.subList(0, 3)
                        tepTags = tepTags.reversed()//反序
                        for (i in tepTags.indices) {
                            // Each tag is a fresh TextView inflated from layout_associational_tab
                            // without a parent, so the LinearLayout params below decide its size.
                            val tagView = LayoutInflater.from(recyclerView.context)
                                .inflate(R.layout.layout_associational_tab, null) as TextView
                            val params = LinearLayout.LayoutParams(
                                WRAP_CONTENT,
                                WRAP_CONTENT
                            )
                            // Only tags after the first get an 8 dp left gap; three tags, for
                            // example, get gaps before the second and the third.
                            if (i != 0) {
                                params.leftMargin = ScreenUtils.dp2px(8f)
                            }
                            tagView.text = tepTags[i]
                            it.binding.llTab.addView(tagView, params)
                            // Tapping a tag searches for the word and the tag joined by a space,
                            // with category 4; for example, word "tea" and tag "green" send "tea
                            // green". tepTags is the shortened, reversed list, so index i matches
                            // the tag that is shown.
                            tagView.clickDelay {
                                listener.onAssociationalKeywordItemClick(
                                    "${shopDataModel.word ?: ""} ${tepTags[i]}",
                                    4
                                )
                            }
                        }
                    }
                }
            }
            .onClick {
                if (it.binding.root.isQuickClick()) return@onClick
                // A tap on the row sends only the word, also with category 4.
                recyclerView.visibility = if (isFormMainSearch) View.GONE else View.VISIBLE
                it.binding.item?.let { item ->
                    listener.onAssociationalKeywordItemClick(
                        item.shopDataModel?.word ?: "",
                        4
                    )
                }
            }
    }

    /**
     * Hotel detail row: the title is hotelName with the keyword highlighted, and the price label
     * is shown only when a price is present.
     */
    private fun getAssociationalHotelDetailType(): Type<ItemAssociationalHotelDetailBinding> {
        return Type<ItemAssociationalHotelDetailBinding>(R.layout.item_associational_hotel_detail)
            .onBind {
                it.binding.ivIcon.setImageResource(R.drawable.ic_search_shop_grey)
                it.binding.item?.shopDataModel?.let { shopDataModel ->
                    val shopName = it.binding.tvTitle
                    shopName.setText(HighLightUtils.getHLSearch(shopDataModel.hotelName, keyword))
                    // Visibility is decided from price before the text is set, so a row without a
                    // price hides the label but leaves its old text in place.
                    it.binding.tvPrice.visibility =
                        if (shopDataModel.price.isNullOrEmpty()) View.GONE else View.VISIBLE
                    shopDataModel.price?.takeIf { it.isNotEmpty() }?.let { amount ->
                        val price = amount.toDouble().toInt()//最低价
                        it.binding.tvPrice.text = "¥${price}起"
                    }
                }
            }
            .onClick {
                if (it.binding.root.isQuickClick()) return@onClick
                it.binding.item?.shopDataModel?.let { shopDataModel ->
                    var url: String = shopDataModel.businessApplyUrl ?: ""
                    // Hotel clicks default galaxyType to 5 and fill {#primaryId} rather than
                    // {#shopId}; a null primaryId leaves that placeholder in the URL.
                    viewModel.getTicketForSdk(it.binding.item?.galaxyType ?: 5)
                        .observe(context, Observer {
                            url = url.replace("{#ticket}", it)
                            shopDataModel.primaryId?.let { id ->
                                url = url.replace("{#primaryId}", id)
                            }
                            val style = 2
                            ARouterLauncher.launcherWebView(
                                DynamicsAppSample.Builder()
                                    .setUrl(url)
                                    .setStyle(1)
                                    .setTitle(shopDataModel.hotelName ?: "")
                                    .builder(),
                                style
                            )
                        })
                }

            }
    }

    /**
     * Hotel POI row: the title is the highlighted poiName, with an optional type name beside it.
     */
    private fun getAssociationalHotelPoiType(): Type<ItemAssociationalHotelPoiBinding> {
        return Type<ItemAssociationalHotelPoiBinding>(R.layout.item_associational_hotel_poi)
            .onBind {
                it.binding.item?.shopDataModel?.let { shopDataModel ->
                    val keyWord = it.binding.tvTitle
                    keyWord.setText(HighLightUtils.getHLSearch(shopDataModel.poiName, keyword))
                    it.binding.tvTypeName.visibility =
                        if (shopDataModel.typeName.isNullOrEmpty()) View.GONE else View.VISIBLE
                    // typeName is written even when hidden, as an empty string when null, so a
                    // recycled row never shows a stale type.
                    it.binding.tvTypeName.text = shopDataModel.typeName ?: ""
                }
            }
            .onClick {
                if (it.binding.root.isQuickClick()) return@onClick
                recyclerView.visibility = if (isFormMainSearch) View.GONE else View.VISIBLE
                // POI rows send the POI name with category 5, the same code the module title 酒店
                // maps to.
                listener.onAssociationalKeywordItemClick(
                    it.binding.item?.shopDataModel?.poiName ?: "",
                    5
                )
            }
    }

    /**
     * Module title row heads a group of results and carries a count text.
     */
    private fun getAssociationalModuleTitleType(): Type<ItemAssociationalModuleTitleBinding> {
        return Type<ItemAssociationalModuleTitleBinding>(R.layout.item_associational_module_title)
            .onBind {
                it.binding.item?.apply {
                    // The title reads as the keyword, a dash and the module title; for example,
                    // keyword "tea" with module 商品 gives "tea-商品", where the keyword is bold blue
                    // and the rest is dark grey.
                    SpanUtils.with(it.binding.tvTitle)
                        .append(keyword)
                        .setForegroundColor(Color.parseColor("#FF3770EB"))
                        .setBold()
                        .append("-${moduleTitle}")
                        .setForegroundColor(Color.parseColor("#FF34363B"))
                        .create()
                    // totalCountContent is shown exactly as it arrives in the model.
                    it.binding.tvCount.text = totalCountContent
                }
            }
            .onClick {
                if (it.binding.root.isQuickClick()) return@onClick
                recyclerView.visibility = if (isFormMainSearch) View.GONE else View.VISIBLE
                // This row sends the adapter's keyword, not any row text, with a code picked by
                // title: 联系人 1, 汇报 2, 审批 3, 商品 4, 酒店 5, 本地生活 6, 宴请 7, and any other title 0.
                it.binding.item?.let { item ->
                    listener.onAssociationalKeywordItemClick(
                        keyword, when (item.moduleTitle) {
                            "联系人" -> 1
                            "汇报" -> 2
                            "审批" -> 3
                            "本地生活" -> 6
                            "商品" -> 4
                            "酒店" -> 5
                            "宴请" -> 7
                            else -> 0
                        }
                    )
                }
            }
    }

    /**
     * The contacts row has no click handler of its own; on bind, a new SearchCardContactsView
     * fills rvContacts from the contacts list, and nothing is done when that list is null or
     * empty.
     */
    private fun getAssociationalContactsType(): Type<ItemAssociationalContactsBinding> {
        return Type<ItemAssociationalContactsBinding>(R.layout.item_associational_contacts)
            .onBind {
                it.binding.item?.contacts?.takeIf { it.isNotEmpty() }?.let { contracts ->
                    SearchCardContactsView().initView(activity, contracts, it.binding.rvContacts, keyword)
                }
            }
    }

    /**
     * Report row: the title is the highlighted word, and a tap sends that word with category 2.
     */
    private fun getAssociationalReportType(): Type<ItemAssociationalReportBinding> {
        return Type<ItemAssociationalReportBinding>(R.layout.item_associational_report)
            .onBind {
                it.binding.item?.shopDataModel?.let { shopDataModel ->
                    val word = it.binding.tvTitle
                    word.setText(HighLightUtils.getHLSearch(shopDataModel.word, keyword))
                }
            }
            .onClick {
                if (it.binding.root.isQuickClick()) return@onClick
                recyclerView.visibility = if (isFormMainSearch) View.GONE else View.VISIBLE
                it.binding.item?.let { item ->
                    listener.onAssociationalKeywordItemClick(
                        item.shopDataModel?.word ?: "",
                        2
                    )
                }
            }
    }

    /**
     * Approval row: built like the report row, except that a tap sends the word with category 3.
     */
    private fun getAssociationalApprovalType(): Type<ItemAssociationalApprovalBinding> {
        return Type<ItemAssociationalApprovalBinding>(R.layout.item_associational_approval)
            .onBind {
                it.binding.item?.shopDataModel?.let { shopDataModel ->
                    val word = it.binding.tvTitle
                    word.setText(HighLightUtils.getHLSearch(shopDataModel.word, keyword))
                }
            }
            .onClick {
                if (it.binding.root.isQuickClick()) return@onClick
                recyclerView.visibility = if (isFormMainSearch) View.GONE else View.VISIBLE
                it.binding.item?.let { item ->
                    listener.onAssociationalKeywordItemClick(
                        item.shopDataModel?.word ?: "",
                        3
                    )
                }
            }
    }


    /**
     * Despite its name, the second argument carries a category code, not a list position: 0 for
     * plain keywords, 2 for reports, 3 for approvals, 4 for goods and their tags, 5 for hotel
     * POIs, and 0 to 7 from module titles.
     */
    interface OnAssociationalItemClickListener {
        fun onAssociationalKeywordItemClick(keyWord: String, position: Int)
    }
}
