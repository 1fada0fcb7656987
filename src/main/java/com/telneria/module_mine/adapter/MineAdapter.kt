/*
 * Binds a list of channel rows into a grid and turns a tap on a row into opening an H5 page in
 * BrowserActivity. Most openings follow one chain. The fragment's loading UI is shown, and a
 * ticket is fetched from the injected TicketResitory flow for the row's InnerLink. The ticket goes
 * to H5RegisterHelper.refreshToken with a business type, and the callback launches a
 * BrowserActivity route and hides the loading UI. A tap first goes through openOwnPage, which
 * handles two function codes itself; other rows with an inner link open the gift card exchange
 * page. The public methods repeat this chain for fixed routes, and some take a ticket response the
 * caller has already fetched.
 */
package com.telneria.module_mine.adapter

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrenex.slwebview.view.BrowserActivity
import com.telneria.base.H5RegisterHelper
import com.telneria.base.RefreshTokenCallback
import com.telneria.common.base.fragment.BaseVMFragment
import com.telneria.common.model.ChannelModel
import com.telneria.common.model.InnerLink
import com.telneria.common.network.HttpResponse
import com.telneria.common.network.handleExceptionWithMain
import com.telneria.common.public_business.ticket.TicketResitory
import com.telneria.common.utils.LogUtil
import com.telneria.module_mine.BR
import com.telneria.module_mine.R
import com.telneria.module_mine.databinding.MineItemMineBodyBinding
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import org.koin.core.KoinComponent
import org.koin.core.inject

class MineAdapter(
    internal val fragment: BaseVMFragment,
    private val mListData: ArrayList<ChannelModel>,
    private val mRecyclerView: RecyclerView,
    internal val mContext: Context = fragment.mActivity,
) : KoinComponent {
    /**
     * Resolved lazily through Koin on first use, so a TicketResitory must be registered in the
     * Koin graph before any ticket is requested.
     */
    val repository: TicketResitory by inject()

    /**
     * Handles a tap on a grid cell through the ChannelModel bound as item. openOwnPage runs first,
     * and a true result ends the handler. Otherwise a row with an inner link goes through the
     * ticket and token chain with its businessType and opens the gift card exchange route, titled
     * with the row's name. A row without an inner link does nothing, since openOwnPage returns
     * false and the safe call skips it.
     */
    private val body = Type<MineItemMineBodyBinding>(R.layout.mine_item_mine_body)
        .onClick {
            it.binding.item?.let { it1 ->
                if (it1.openOwnPage()) return@let
                it1.innerLink?.jumpForXCL_or_XBX(it1.businessType)
                {
                    BrowserActivity.Builder()
                        .setTitleStatus(2)
                        .setLoadType(1)
                        .setTitle(it1.name)
                        .setPackageNameAndRouteParams(
                            "com.telneria.h5.xxf.mall#/giftCardExchange"
                        )
                        .launch(mContext)
                }
            }
        }.onLongClick { }

    /**
     * Opens the rows that have a page of their own, by function code as the home grid does: the
     * wallet (sdk:58) opens the wallet home with the row's ticket, the mall address (sdk:42) opens
     * after the token refresh. Returns false for every other row.
     */
    private fun ChannelModel.openOwnPage(): Boolean {
        // Without an inner link there is no ticket to fetch, so the row is reported as not
        // handled.
        val link = innerLink ?: return false
        // Example: requestUrl "sdk:42" shows loading and starts ticketChangeMall on a background
        // coroutine, and "sdk:58" starts WalletTicketLoader. Any other value returns false before
        // reaching the true below.
        when (requestUrl) {
            "sdk:58" -> GlobalScope.launch { WalletTicketLoader(this@MineAdapter, link, this@MineAdapter).load() }
            "sdk:42" -> {
                // Loading is shown before the coroutine starts; ticketChangeMall hides it again on
                // a failed request or in either token callback.
                fragment.showLoadingUI(true)
                GlobalScope.launch { ticketChangeMall(link, businessType, this@openOwnPage) }
            }
            else -> return false
        }
        // True tells the click handler not to run the default gift card path as well.
        return true
    }

    private val bodyHead: Type<MineItemMineBodyBinding>
        get() = body

    /**
     * Maps every ChannelModel in the list to the body layout and binds it to the item variable,
     * which the click handler reads back. Both init methods target the same RecyclerView, so the
     * one called last decides the layout manager and adapter.
     */
    fun initBottomRecyclerView() {
        val adapter = LastAdapter(mListData, BR.item)
            .map(ChannelModel::class.java, bodyHead)
        mRecyclerView.apply {
            // Four columns here, against three in initTopRecyclerView.
            layoutManager = GridLayoutManager(mContext, 4)
            // Adding the decoration only when none exists keeps repeated init calls from stacking
            // decorations on the view.
            if (itemDecorationCount == 0) {
                mRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
            }
        }
        adapter.into(mRecyclerView)
    }

    fun initTopRecyclerView() {
        val adapter = LastAdapter(mListData, BR.item)
            .map(ChannelModel::class.java, bodyHead)
        mRecyclerView.apply {
            layoutManager = GridLayoutManager(mContext, 3)
            if (itemDecorationCount == 0) {
                mRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
            }
        }
        adapter.into(mRecyclerView)
    }

    /**
     * Runs the ticket request on GlobalScope, so it is not tied to the fragment's lifecycle. Each
     * emitted response's data goes to callBack. On a request error, the error is passed to
     * handleExceptionWithMain, the loading UI is hidden and no callback runs. The catch operator
     * covers only the upstream request, not exceptions thrown inside callBack.
     */
    private inline fun InnerLink.getTicketForChange(crossinline callBack: (String) -> Unit) {
        GlobalScope.launch {
            repository.getTicketForRequest(businessId, ticketParameters).catch {
                it.handleExceptionWithMain()
                fragment.showLoadingUI(false)
            }.collectLatest {
                callBack(it.data)
            }
        }
    }

    /**
     * Shows loading, then hands the fetched ticket to refreshToken with type as the business type.
     * On success, callBackSuccess runs before loading is hidden, so the page launch happens while
     * the loading UI is still up. On failure, loading is hidden and the message is logged, with a
     * fallback text when msg is null.
     */
    private inline fun InnerLink.jumpForXCL_or_XBX(
        type: String,
        crossinline callBackSuccess: () -> Unit,
    ) {
        fragment.showLoadingUI(true)
        getTicketForChange { ticket ->
            H5RegisterHelper.getInstance()
                .refreshToken(type, ticket, object : RefreshTokenCallback {
                    override fun onSuccess(businessType: String?, msg: String?) {
                        callBackSuccess()
                        fragment.showLoadingUI(false)
                    }

                    override fun onFailure(businessType: String?, msg: String?) {
                        fragment.showLoadingUI(false)
                        LogUtil.d(
                            "msg---->",
                            "商城、商旅获取接口信息失败：${msg ?: "mag参数为空"}"
                        )
                    }
                })
        }
    }

    // The entries' own page openings.

    suspend fun refreshH5Token(link: InnerLink, type: String) {
        // Same ticket and token chain as the page-opening methods below, but success opens no page
        // and only hides the loading UI; this method does not show the loading UI itself.
        val flow = repository.getTicketForRequest(link.businessId, link.ticketParameters)
            .catch {
                handleExceptionWithMain(it)
                fragment.showLoadingUI(false)
            }
        // collectLatest suspends until the flow completes, so this call returns only after the
        // ticket request finishes; the token result arrives only through the callback.
        flow.collectLatest {
            H5RegisterHelper.getInstance().refreshToken(
                type,
                it.data,
                object : RefreshTokenCallback {
                    override fun onSuccess(businessType: String?, msg: String?) {
                        fragment.showLoadingUI(false)
                    }

                    override fun onFailure(businessType: String?, msg: String?) {
                        fragment.showLoadingUI(false)
                        LogUtil.d("msg---->", "商城、商旅获取接口信息失败：" + (msg ?: "mag参数为空"))
                    }
                })
        }
    }

    /**
     * Opens the travel commonlyMessage route with query model=0, titled with model.name, once the
     * token refresh succeeds.
     */
    suspend fun travelCommonInfo(link: InnerLink, type: String, model: ChannelModel) {
        val flow = repository.getTicketForRequest(link.businessId, link.ticketParameters)
            .catch {
                handleExceptionWithMain(it)
                fragment.showLoadingUI(false)
            }
        flow.collectLatest {
            H5RegisterHelper.getInstance().refreshToken(
                type,
                it.data,
                object : RefreshTokenCallback {
                    override fun onSuccess(businessType: String?, msg: String?) {
                        BrowserActivity.Builder().setTitleStatus(2).setLoadType(1)
                            .setTitle(model.name)
                            .setPackageNameAndRouteParams("com.telneria.h5.xxf.travel#/commonlyMessage?model=0")
                            .launch(mContext)
                        fragment.showLoadingUI(false)
                    }

                    override fun onFailure(businessType: String?, msg: String?) {
                        fragment.showLoadingUI(false)
                        LogUtil.d("msg---->", "商城、商旅获取接口信息失败：" + (msg ?: "mag参数为空"))
                    }
                })
        }
    }

    /**
     * Like travelCommonInfo, but opens the mall myTracks route and sets no title on the builder.
     */
    suspend fun mallTracks(link: InnerLink, type: String) {
        val flow = repository.getTicketForRequest(link.businessId, link.ticketParameters)
            .catch {
                handleExceptionWithMain(it)
                fragment.showLoadingUI(false)
            }
        flow.collectLatest {
            H5RegisterHelper.getInstance().refreshToken(
                type,
                it.data,
                object : RefreshTokenCallback {
                    override fun onSuccess(businessType: String?, msg: String?) {
                        BrowserActivity.Builder().setTitleStatus(2).setLoadType(1)
                            .setPackageNameAndRouteParams("com.telneria.h5.xxf.mall#/myTracks")
                            .launch(mContext)
                        fragment.showLoadingUI(false)
                    }
                    override fun onFailure(businessType: String?, msg: String?) {
                        fragment.showLoadingUI(false)
                        LogUtil.d("msg---->", "商城、商旅获取接口信息失败：" + (msg ?: "mag参数为空"))
                    }
                })
        }
    }

    /**
     * Same chain for the mall groupOrder route, titled with the channel name; businessId and
     * ticketParameters are read from innerLink once, before the request.
     */
    suspend fun groupOrder(innerLink: InnerLink, type: String, channel: ChannelModel) {
        val businessId = innerLink.businessId
        val parameters = innerLink.ticketParameters
        repository.getTicketForRequest(businessId,parameters)
            .catch {
                handleExceptionWithMain(it)
                fragment.showLoadingUI(false)
            }
            .collectLatest { value ->
				H5RegisterHelper.getInstance().refreshToken(
					type, value.data,
					object : RefreshTokenCallback {
						override fun onSuccess(businessType: String?, msg: String?) {
							BrowserActivity.Builder()
								.setTitleStatus(2)
								.setLoadType(1)
								.setTitle(channel.name)
								.setPackageNameAndRouteParams("com.telneria.h5.xxf.mall#/groupOrder")
								.launch(mContext)
							fragment.showLoadingUI(false)
						}
						override fun onFailure(businessType: String?, msg: String?) {
							fragment.showLoadingUI(false)
							LogUtil.d("msg---->", "商城、商旅获取接口信息失败：${msg ?: "mag参数为空"}")
						}
					})
		    }
    }

	/**
	 * Takes a ticket response the caller already fetched, so no request or request error handling
	 * happens here, only the token refresh and the afterOrder route launch. Loading is hidden in
	 * both callbacks but never shown here.
	 */
	fun afterOrder(response: HttpResponse<String>, type: String, channel: ChannelModel) {
		H5RegisterHelper.getInstance().refreshToken(
			type, response.data,
			object : RefreshTokenCallback {
	override fun onSuccess(businessType: String?, msg: String?) {
		BrowserActivity.Builder()
			.setTitleStatus(2)
			.setLoadType(1)
			.setTitle(channel.name)
			.setPackageNameAndRouteParams("com.telneria.h5.xxf.mall#/afterOrder")
			.launch(mContext)
		fragment.showLoadingUI(false)
	}
	override fun onFailure(businessType: String?, msg: String?) {
		fragment.showLoadingUI(false)
		LogUtil.d("msg---->", "商城、商旅获取接口信息失败：${msg ?: "mag参数为空"}")
	}
			}
		)
	}

    /**
     * Same as afterOrder, but opens the travel standard route.
     */
    fun standardToken(data: HttpResponse<String>, type: String, channel: ChannelModel) {
        H5RegisterHelper.getInstance().refreshToken(
            type, data.data,
            object : RefreshTokenCallback {
                override fun onSuccess(businessType: String?, msg: String?) {
                    BrowserActivity.Builder().setTitleStatus(2).setLoadType(1)
                        .setTitle(channel.name)
                        .setPackageNameAndRouteParams("com.telneria.h5.xxf.travel#/standard")
                        .launch(mContext)
                    fragment.showLoadingUI(false)
                }
                override fun onFailure(businessType: String?, msg: String?) {
                    fragment.showLoadingUI(false)
                    LogUtil.d("msg---->", "商城、商旅获取接口信息失败：" + (msg ?: "mag参数为空"))
                }
            })
    }

    /** Refreshes the H5 token with the received ticket and opens today's travel bill page. */
    fun travelBill(response: HttpResponse<String>, type: String, channel: ChannelModel, formatter: SimpleDateFormat) {
        // The ticket is passed on as a nullable String, whatever data holds.
        val ticket = response.data as String?
        H5RegisterHelper.getInstance().refreshToken(type, ticket, object : RefreshTokenCallback {
            override fun onSuccess(businessType: String?, msg: String?) {
                BrowserActivity.Builder()
                    .setTitleStatus(2)
                    .setLoadType(1)
                    .setTitle(channel.name)
                    .setPackageNameAndRouteParams("com.telneria.h5.xxf.travel#/bill?date=" + formatter.format(System.currentTimeMillis()))
                    .launch(mContext)
                fragment.showLoadingUI(false)
            }
            override fun onFailure(businessType: String?, msg: String?) {
                fragment.showLoadingUI(false)
                LogUtil.d("msg---->", "商城、商旅获取接口信息失败：" + (msg ?: "mag参数为空"))
            }
        })
    }

    /** Fetches a ticket, refreshes the H5 token with it and opens the mall address page. */
    suspend fun ticketChangeMall(link: InnerLink, type: String, channel: ChannelModel) {
        // Reached from openOwnPage for sdk:42 after loading is shown. A request error hides
        // loading here, and a successful token refresh opens the mall myAddress route titled with
        // the channel name.
        repository.getTicketForRequest(link.businessId, link.ticketParameters)
            .catch {
                handleExceptionWithMain(it)
                fragment.showLoadingUI(false)
            }
            .collectLatest {
                // The response data is cast to a nullable String before it goes to refreshToken,
                // as in travelBill.
                val ticket = it.data as String?
                H5RegisterHelper.getInstance().refreshToken(type, ticket,object :RefreshTokenCallback{
                    override fun onSuccess(businessType: String?, msg: String?) {
                        Log.e("seven"," run sdk 42")
                        BrowserActivity.Builder()
                            .setTitleStatus(2)
                            .setLoadType(1)
                            .setTitle(channel.name)
                            .setPackageNameAndRouteParams("com.telneria.h5.xxf.mall#/myAddress")
                            .launch(mContext)
                        fragment.showLoadingUI(false)
                    }
                    override fun onFailure(businessType: String?, msg: String?) {
                        fragment.showLoadingUI(false)
                        LogUtil.d("msg---->", "商城、商旅获取接口信息失败：" + (msg ?: "mag参数为空"))
                    }
                })
            }
    }
}
