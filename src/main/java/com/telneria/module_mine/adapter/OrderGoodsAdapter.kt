/*
 * Renders a list of order items in a RecyclerView through LastAdapter and opens the matching web
 * page when a row is clicked. Each row's bind step sets status, pay-button and price views from
 * the bound ModuleInfo. Clicks on order types "108" and "104" fetch a ticket from TicketResitory,
 * append it to the item's requestUrl, resolve the final page address over HTTP with the shared
 * OkHttp client, and then open a web view. Every other order type opens an H5 channel page
 * directly. Callers must construct the adapter and then call initRecyclerView before any rows
 * appear.
 */
package com.telneria.module_mine.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.telneria.common.binding.bindingadapter.imageview.setShapeBackground
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.network.handleExceptionWithMain
import com.telneria.common.network.obtainOkHttpClientBuilder
import com.telneria.common.public_business.ticket.TicketResitory
import com.telneria.common.router.ARouterLauncher
import com.telneria.module_mine.BR
import com.telneria.module_mine.R
import com.telneria.module_mine.databinding.MineItemOrderBinding
import com.telneria.module_mine.model.ModuleInfo
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.koin.core.KoinComponent
import org.koin.core.inject
import com.telneria.core.ext.no
import java.io.IOException

data class OrderGoodsAdapter(
    private val mContext: Context,
    private val mListData: List<ModuleInfo>,
    private val cardType: String,
    private val mRecyclerView: RecyclerView
) : KoinComponent {
    /**
     * LastAdapter  github类库
     */
    var adapter: LastAdapter? = null

    /**
     * Result callback for fetchNewUrl and fetchNewUrlFor108; it is invoked from the OkHttp
     * Callback, so it runs on OkHttp's worker thread rather than the caller's.
     */
    interface OnFetcherNewUrlListener {
        fun onFetchSuccess(data: String)
        fun onFetchFailed(msg: String)
    }


    /**
     * Builder from the shared factory; the single client built from it below is reused for every
     * address lookup this adapter makes.
     */
    val builder: OkHttpClient.Builder = obtainOkHttpClientBuilder()

    private val okHttpClient = builder.build()

    /**
     * Resolved lazily by Koin on first access, which is the first click or ticket request.
     */
    val repository: TicketResitory by inject()

    /**
     * LastAdapter 适配器Type 声明
     */
    private  val body = Type<MineItemOrderBinding>(R.layout.mine_item_order)
        .onBind {
            val data = it.binding.item
            data?.run {
                val orderStatusName = orderStatusName
                when (orderStatusName) {
                    "已完成" -> orderStatusName == "已完成"
                    "待付款" -> orderStatusName == "待付款"
                    "待支付" -> orderStatusName == "待支付"
                    else -> false
                }

                val payStatus = payStatus
                // Only the exact string "1" shows the pay button; null or any other value hides it
                // with GONE.
                val booleanValue = payStatus == "1"
                it.binding.tvPay.visibility = if (booleanValue) View.VISIBLE else View.GONE

                // The status label and the pay button share the same colour; the final flag
                // differs between them, and both are reapplied on every bind.
                setShapeBackground(it.binding.tvOrderStatus, "#FF3770EB", "#FF3770EB", false)
                setShapeBackground(it.binding.tvPay, "#FF3770EB", "#ffffff", true)
                with(it.binding) {
                    tvOrderStatus.visibility =
                        if (orderStatusName.isNullOrBlank()) View.GONE else View.VISIBLE
                    // For channel "hyqy" the points views replace the plain price and count;
                    // INVISIBLE keeps those two views' layout space, while GONE in the other
                    // branch drops it.
                    if (this.item!!.channelCode == "hyqy") {
                        tvXbeansPrice.visibility = View.VISIBLE
                        tvXbeans.visibility = View.VISIBLE
                        tvPrice.visibility = View.INVISIBLE
                        tvNumber.visibility = View.INVISIBLE
                        // Only null, "0.00" or "0.0" count as zero points, so "0" still shows the
                        // points view; e.g. orderPoints "0.00" and orderAmount "12.50" hide
                        // tvXbeans and show "￥12.50".
                        if (this.item!!.orderPoints == null || this.item!!.orderPoints == "0.00" || this.item!!.orderPoints == "0.0") {
                            tvXbeans.visibility = View.GONE
                            tvXbeansPrice.text = "￥" + this.item!!.orderAmount
                        }
                        // Runs after the points check, so a zero amount hides the price label even
                        // when text was just set on it.
                        if (this.item!!.orderAmount == null || this.item!!.orderAmount == "0.00" || this.item!!.orderAmount == "0.0") tvXbeansPrice.visibility =
                            View.GONE
                    } else {
                        tvXbeansPrice.visibility = View.GONE
                        tvXbeans.visibility = View.GONE
                        // Outside "hyqy", price and count are shown only when non-blank, and a
                        // count of exactly "0" is hidden too.
                        tvPrice.visibility =
                            if (data.orderAmount.isNullOrBlank()) View.GONE else View.VISIBLE
                        tvNumber.visibility =
                            if (data.goodsNum.isNullOrBlank() || data.goodsNum == "0") View.GONE else View.VISIBLE
                    }
                }
            }
        }
        .onClick {
            val data = it.binding.item
            data?.let {
                // Rows without a requestUrl ignore the click entirely.
                if (!data.requestUrl.isNullOrEmpty()) {
                    val titleStyle = data.titleStyle
                    // An empty titleStyle defaults to 2; non-numeric text makes toInt throw inside
                    // the click handler.
                    val style: Int =
                        if (titleStyle.isNullOrEmpty()) 2 else titleStyle.toInt()

                    when (data.orderType) {
                        "108" -> {
                            GlobalScope.launch {
                                // Requests a ticket keyed by the item's businessId; flow errors go
                                // to handleExceptionWithMain, so nothing is launched on failure.
                                repository.getTicketForSdk(data.businessId)
                                    .catch { handleExceptionWithMain(it) }
                                    .collectLatest { ticketBean ->
                                        val tempNewUrl = ticketBean.data
                                        // The ticket is appended only when the URL already has a
                                        // query; a separator is added unless it ends in '?' or
                                        // '&'. For example "p?a=1" becomes "p?a=1&ticket=T", while
                                        // "p?" becomes "p?ticket=T".
                                        if (data.requestUrl?.contains("?") == true) {
                                            (data.requestUrl?.lastOrNull() == '?').no {
                                                (data.requestUrl?.lastOrNull() == '&').no {
                                                    // Writes back into the shared item, so a later click
                                                    // finds the trailing '&' and does not add another.
                                                    data.requestUrl = data.requestUrl + "&"
                                                }
                                            }
                                            val newUrl = data.requestUrl + "ticket=" + tempNewUrl
                                            // The ticketed URL is resolved through the "data"
                                            // string field of the response, and the result opens
                                            // in a web view with the same style.
                                            fetchNewUrlFor108(
                                                newUrl,
                                                object : OnFetcherNewUrlListener {
                                                    override fun onFetchSuccess(data: String) {
                                                        ARouterLauncher.launcherWebView(
                                                            DynamicsAppSample.Builder().setStyle(
                                                                style
                                                            ).setUrl(data).builder(), style
                                                        )
                                                    }

                                                    override fun onFetchFailed(msg: String) {
                                                        TODO("Not yet implemented")
                                                    }
                                                })
                                        } else {
                                            data.requestUrl
                                        }
                                    }

                            }
                            // Stops here so the generic H5 launch below does not also fire for
                            // this order type.
                            return@onClick
                        }
                        "104" -> {
                            GlobalScope.launch {
                                repository.getTicketForSdk(data.businessId)
                                    .catch { handleExceptionWithMain(it) }
                                    .collectLatest { ticketBean ->
                                        val tempNewUrl = ticketBean.data
                                        if (data.requestUrl?.contains("?") == true) {
                                            (data.requestUrl?.lastOrNull() == '?').no {
                                                (data.requestUrl?.lastOrNull() == '&').no {
                                                    data.requestUrl = data.requestUrl + "&"
                                                }
                                            }
                                            val newUrl = data.requestUrl + "ticket=" + tempNewUrl
                                            // Same ticket step as the "108" branch, but the page
                                            // address is read from data.noLoginUrl in the
                                            // response.
                                            fetchNewUrl(newUrl, object : OnFetcherNewUrlListener {
                                                override fun onFetchSuccess(data: String) {
                                                    ARouterLauncher.launcherWebView(
                                                        DynamicsAppSample.Builder().setStyle(style)
                                                            .setUrl(data).builder(), style
                                                    )
                                                }

                                                override fun onFetchFailed(msg: String) {
                                                    TODO("Not yet implemented")
                                                }
                                            })
                                        } else {
                                            data.requestUrl
                                        }
                                    }

                            }
                            // Keeps "104" rows from falling through to the generic H5 launch.
                            return@onClick
                        }
                        else -> {

                        }
                    }
                    // Reached by every order type except "108" and "104"; the item's requestUrl is
                    // used unchanged.
                    GlobalScope.launch {
                        // Only orders 201 to 204 get a page title; any other type passes an empty
                        // title.
                        val title: String = when (data.orderType) {
                            "201" -> "机票"
                            "202" -> "火车票"
                            "203" -> "酒店"
                            "204" -> "打车"
                            else -> ""
                        }

                        val sample = DynamicsAppSample.Builder()
                            .setUrl(data.requestUrl)
                            .setStyle(style)
                            .setTitle(title)
                            .builder()

                        // Passes the whole item along with its businessId so the channel page
                        // receives the order's data.
                        ARouterLauncher.launcherH5ChannelActivity(
                            sample,
                            style,
                            data.businessId,
                            data,
                            null
                        )
                    }
                }
            }
        }

    /**
     * Returns the same Type instance each time, so initRecyclerView maps ModuleInfo to one shared
     * bind/click definition.
     */
    private  val bodyData: Type<MineItemOrderBinding>
        get() = body
    /**
     * 初始化简易适配器
     */
    fun initRecyclerView() {
        // LastAdapter binds each ModuleInfo to the layout's "item" variable, which is the value
        // onBind and onClick read back through binding.item.
        adapter = LastAdapter(mListData, BR.item)
        adapter?.map(ModuleInfo::class.java, bodyData)
            ?.into(mRecyclerView.apply {
                layoutManager = LinearLayoutManager(mContext)
            })
    }

    /**
     * Fetches a ticket by numeric type and hands its data string to callBack; on error the
     * callback never runs.
     */
    private fun getTicketForChange(type: Int, callBack: (ticket: String) -> Unit) {
        GlobalScope.launch {
            repository.getTicketForSdk(type)
                .catch { handleExceptionWithMain(it) }
                .collectLatest { ticketBean ->
                    val ticket = ticketBean.data
                    // collectLatest can cancel an unfinished callback if the flow emits again.
                    callBack.invoke(ticket)
                }
        }
    }


    /**
     * 获取h5跳转地址(108接口)
     */
    fun fetchNewUrlFor108(url: String, listener: OnFetcherNewUrlListener) {
        val request = Request.Builder()
            .get()
            .url(url)
            .build()
        // enqueue runs the request asynchronously, and both callbacks below run on OkHttp's
        // dispatcher thread.
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                // Network failures report the exception text; no retry is attempted.
                listener.onFetchFailed(e.toString())
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val map = try {
                    // Unparseable JSON reports the parse exception and returns before any lookup.
                    JSON.parseObject(response.body()?.string(), MutableMap::class.java)
                } catch (e: Exception) {
                    listener.onFetchFailed(e.toString())
                    return
                }
                if (map != null) {
                    // Expects a top-level string under "data"; when it is missing or empty,
                    // neither listener method is called.
                    val u = map["data"] as String?
                    if (!TextUtils.isEmpty(u)) {
                        listener.onFetchSuccess(u!!)
                    }
                }
            }
        })
    }

    /**
     * 获取h5跳转地址
     */
    fun fetchNewUrl(url: String, listener: OnFetcherNewUrlListener) {
        val request = Request.Builder()
            .get()
            .url(url)
            .build()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                listener.onFetchFailed(e.toString())
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val map = try {
                    JSON.parseObject(response.body()?.string(), MutableMap::class.java)
                } catch (e: Exception) {
                    listener.onFetchFailed(e.toString())
                    return
                }
                if (map != null) {
                    val data = try {
                        // "data" must be a JSON object here; any other type raises
                        // ClassCastException, which is reported as a failure.
                        map["data"] as JSONObject?
                    } catch (e: ClassCastException) {
                        listener.onFetchFailed(e.toString())
                        return
                    }
                    if (data != null) {
                        // An absent or empty noLoginUrl ends the call quietly, with neither
                        // success nor failure reported.
                        val u = data["noLoginUrl"] as String?
                        if (!TextUtils.isEmpty(u)) {
                            listener.onFetchSuccess(u!!)
                        }
                    }
                }
            }
        })
    }
}
